@file:JvmName("IntentUtils")

package app.core.common.utils

import android.content.Intent
import android.net.Uri
import android.view.View
import app.intent.MailIntentBuilder
import app.intent.UrlOpenClickListener
import com.dorvarex.atcloud.application.ATCApplication
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

/**
 * The app's page in the Play Store, at the link the app reads from Remote Config.
 */
fun getPlayStoreIntent(): Intent = Intent(Intent.ACTION_VIEW,
    Uri.parse(FirebaseRemoteConfig.getInstance().getString("play_link_without_package") + ATCApplication.appContext.packageName))

/**
 * A mail draft to one address with the subject.
 */
fun mailIntent(subject: String, address: String): Intent = MailIntentBuilder().addTo(listOf(address)).subject(subject).build()

/**
 * A click on view opens url in a browser.
 */
fun openUrlOnClick(view: View, url: String) = view.setOnClickListener(UrlOpenClickListener(view, url))
