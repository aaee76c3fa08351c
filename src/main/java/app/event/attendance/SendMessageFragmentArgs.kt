/*
 * Navigation arguments for the send-message screen, all optional and nullable, rebuilt from a
 * Bundle by fromBundle.
 */
package app.event.attendance

import android.os.Bundle
import androidx.navigation.NavArgs

data class SendMessageFragmentArgs(
        val eventKey: String? = null,
        val instanceKey: String? = null,
        val participantKey: String? = null
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SendMessageFragmentArgs {
            // Sets the class loader before any value is read.
            bundle.setClassLoader(SendMessageFragmentArgs::class.java.classLoader)
            var eventKey: String? = null
            // A key absent from the bundle leaves its field null.
            if (bundle.containsKey("eventKey")) {
                eventKey = bundle.getString("eventKey")
            }
            var participantKey: String? = null
            if (bundle.containsKey("participantKey")) {
                participantKey = bundle.getString("participantKey")
            }
            var instanceKey: String? = null
            if (bundle.containsKey("instanceKey")) {
                instanceKey = bundle.getString("instanceKey")
            }
            // Values are passed in constructor order: event, instance, participant.
            return SendMessageFragmentArgs(eventKey, instanceKey,participantKey)
        }
    }

}
