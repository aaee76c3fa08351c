/*
 * Builds SMS, WhatsApp and mail intents through the application context from ATCApplication.
 * buildWhatsAppIntent falls back to buildSmsIntent when WhatsApp is not installed. sendMail starts
 * the mailto intent from MailIntentBuilder only if an activity resolves it. Lookup failures show
 * toasts, but MailIntentBuilder's IllegalArgumentException for bad addresses or subjects reaches
 * the caller.
 */
@file:JvmName("MessageIntents")

package app.intent

import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.net.Uri
import android.widget.Toast
import androidx.core.net.toUri
import com.dorvarex.atcloud.application.ATCApplication
import timber.log.Timber

fun buildSmsIntent(phoneNumbers: List<String>): Intent? {
    if (phoneNumbers.isEmpty()) {
        return null
    }

    // The numbers are joined with ";", so ["123","456"] gives sms:123;456. The sms_body extra is
    // fixed text.
    val uri: Uri = Uri.parse("sms:" + phoneNumbers.joinToString(separator = ";"))
    return Intent(Intent.ACTION_SENDTO, uri).apply {
        putExtra("sms_body", "My message")
    }
}

fun buildWhatsAppIntent(chooserText: String, phoneNumbers: List<String>): Intent? {
    var intent: Intent? = null

    var isWhatsappInstalled = true
    try {
        // getPackageInfo throws NameNotFoundException for a missing package, so the catch block
        // clears the flag.
        isWhatsappInstalled = ATCApplication.appContext.packageManager.getPackageInfo("com.whatsapp", PackageManager.GET_META_DATA) != null
    } catch (e: PackageManager.NameNotFoundException) {
        e.printStackTrace()
        isWhatsappInstalled = false
    }

    if (!isWhatsappInstalled) {
        intent = buildSmsIntent(phoneNumbers)
    } else {
        val pm = ATCApplication.appContext.packageManager
        try {
            // only a single recipient is handled
            if (phoneNumbers.size == 1) {

                val waIntent: PackageInfo? = pm.getPackageInfo("com.whatsapp", PackageManager.GET_META_DATA)
                if (waIntent == null) {
                    Toast.makeText(ATCApplication.appContext, "WhatsApp not Installed", Toast.LENGTH_SHORT).show()
                } else {
                    val data = ("smsto:" + phoneNumbers[0]).toUri()
                    val waIntent = Intent(Intent.ACTION_SENDTO, data)
                    waIntent.setPackage("com.whatsapp")
                    intent = Intent.createChooser(waIntent, chooserText)
                }

            }

        } catch (e: PackageManager.NameNotFoundException) {
            Toast.makeText(ATCApplication.appContext, "WhatsApp not Installed", Toast.LENGTH_SHORT).show()
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(ATCApplication.appContext, "No SMS app Installed", Toast.LENGTH_SHORT).show()
        }

    }

    // This is null when WhatsApp is installed but the list does not hold exactly one number, or
    // when a caught exception occurs. It is also null when falling back to SMS with an empty list.
    return intent
}

fun sendMail(mailAddresses: List<String>, defaultString: String?) {
    if (mailAddresses.isEmpty()) {
        Timber.d("Do nothing")
    } else {
        val emailIntent: Intent
        if (defaultString == null) {
            emailIntent = MailIntentBuilder()
                    .addTo(mailAddresses)
                    .build()
        } else {
            emailIntent = MailIntentBuilder()
                    .addTo(mailAddresses)
                    .subject(defaultString)
                    .build()
        }
        // resolveActivity returns null when no installed app handles the mailto intent.
        if (emailIntent.resolveActivity(ATCApplication.appContext.packageManager) == null) {
            Timber.e("Cannot send mail, no ic_email intent found on device")
            Toast.makeText(ATCApplication.appContext, "Uhoh", Toast.LENGTH_SHORT).show()
        } else {
            // Starting from the application context relies on the FLAG_ACTIVITY_NEW_TASK flag that
            // MailIntentBuilder.build adds.
            ATCApplication.appContext.startActivity(emailIntent)
        }
    }
}
