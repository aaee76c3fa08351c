/*
 * Receives a user record and, if it is not null, logs the decrypted mail, the first and last use
 * dates, and the VIP, rating and subscription flags. It then queries the Firestore events
 * collection for documents whose owner equals the stored uid. The result goes to
 * OwnedEventsListener on the main thread, which continues the report. A null user logs nothing and
 * starts no event query.
 */
package app.admin.hooks;

import androidx.lifecycle.Observer;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.Query;
import com.google.firebase.firestore.QuerySnapshot;
import app.core.common.utils.MailCrypto;
import com.dorvarex.atcloud.admin.AdminFragment;
import com.dorvarex.atcloud.database.model.ATCUser;

import app.intent.DateUtilsKt;

import org.joda.time.LocalDate;

public final class UserDetailsObserver implements Observer<ATCUser> {
  public final com.dorvarex.atcloud.admin.AdminFragment fragment;

  /**
   * Owner value matched in the events query. It comes from the creator and is not read from the
   * user record.
   */
  public final String uid;

  public UserDetailsObserver(final com.dorvarex.atcloud.admin.AdminFragment fragment, final String uid) {
    this.fragment = fragment;
    this.uid = uid;
  }

  @Override
  public final void onChanged(final ATCUser user) {
    if (user != null) {
      fragment.appendLog("--- User details for " + MailCrypto.decrypt(user.getMail()), false, true, false);
      LocalDate dateOfFirstUse = DateUtilsKt.parseDate(user.getDateOfFirstUse());
      LocalDate dateOfLastUse = DateUtilsKt.parseDate(user.getDateOfLastUse());
      fragment.appendLog(" - First use : " + dateOfFirstUse + ", Last use: " + dateOfLastUse, false, false, false);
      fragment.appendLog(" - VIP: " + user.isVip(), false, false, false);
      fragment.appendLog(" - Rated app: " + user.getAppRateOk(), false, false, false);
      fragment.appendLog(" - Subscription: " + user.getSubscriptionActive(), false, false, false);
      CollectionReference events = FirebaseFirestore.getInstance().collection("events");
      // Matches on the stored uid, so the event search runs even if the user record carries a
      // different id.
      Query query = events.whereEqualTo("owner", uid);
      Task<QuerySnapshot> task = query.get();
      OwnedEventsListener listener = new OwnedEventsListener(fragment);
      task.addOnCompleteListener(TaskExecutors.MAIN_THREAD, listener);
    }
  }
}
