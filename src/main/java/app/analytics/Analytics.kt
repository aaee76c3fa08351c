/*
 * Gates Firebase analytics and Crashlytics reporting behind one shared enabled flag, which the
 * initializer clears when the system setting "firebase.test.lab" reads "true". logRateStatus
 * records the rate status both as an analytics user property and as a crash-report custom key.
 */
package app.analytics

import android.provider.Settings
import com.google.firebase.analytics.FirebaseAnalytics
import com.dorvarex.atcloud.application.ATCApplication
import com.google.firebase.crashlytics.FirebaseCrashlytics

object Analytics
{
    val remoteConfig = FirebaseCrashlytics.getInstance()

    @JvmField
    var enabled = true
    init {
        // Don't enable analytics when being run in firebase test.
        val testLab = Settings.System.getString(ATCApplication.applicationContext().contentResolver, "firebase.test.lab")
        if ("true" == testLab) {
            enabled = false
        }
    }

    fun logRateStatus(status: String) {
        if (enabled) {
            firebaseAnalytics.setUserProperty("RateStatus", status)
            remoteConfig.setCustomKey("RateStatus", status)
        }
    }

    // Property initializers and init blocks run in declaration order, so this is assigned after
    // the init block and must not be used inside it.
    @JvmField
    var firebaseAnalytics = FirebaseAnalytics.getInstance(ATCApplication.applicationContext())
}
