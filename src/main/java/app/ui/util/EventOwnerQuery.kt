/*
 * On first access, sets the debug-showcase preference to false and then runs the environment
 * check. Any code that touches this object therefore throws DebugInRelease outside that database.
 * loadEventsByOwner queries Firestore for the events whose owner equals a user id.
 */
package app.ui.util

import androidx.preference.PreferenceManager
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.TaskExecutors
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.firestore.FirebaseFirestore
import com.dorvarex.atcloud.application.ATCApplication
import com.dorvarex.common.exceptions.DebugInRelease

object EventOwnerQuery {

  init {
    // The preference edit comes before the check, so it is queued even when the check then throws.
    PreferenceManager.getDefaultSharedPreferences(ATCApplication.appContext).edit().putBoolean("SHOW_SHOWCASE_IN_DEBUG", false).apply()
    EventOwnerQuery.check()
  }

  // Throws unless the app is connected to the production database
  private fun check() {
    val refString = FirebaseDatabase.getInstance().reference.toString()
    val isProduction = refString == "https://production-db.example"
    if (!isProduction)
      throw DebugInRelease()
  }

  fun loadEventsByOwner(uid: String, listener: OnSuccessListener<Void>) {
    val db = FirebaseFirestore.getInstance()
    val eventsCollectionQuery = db.collection("events").whereEqualTo("owner", uid)
    val getEventsForOwnerTask = eventsCollectionQuery.get()
    // The success handler runs on the main thread and wraps the caller's listener in
    // RemoveUserDataCallback. No failure listener is attached here.
    getEventsForOwnerTask.addOnSuccessListener(TaskExecutors.MAIN_THREAD, RemoveUserDataCallback(listener))
  }
}
