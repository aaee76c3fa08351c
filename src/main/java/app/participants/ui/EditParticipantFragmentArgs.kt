/*
 * Holds the navigation argument for editing one participant. fromBundle rebuilds it from a Bundle
 * and accepts only a non-null participantKey string, throwing IllegalArgumentException in every
 * other case.
 */
package app.participants.ui

import android.os.Bundle
import androidx.navigation.NavArgs

data class EditParticipantFragmentArgs(
    val participantKey: String
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): EditParticipantFragmentArgs {
            // The class loader is set before any value is read, so the bundle unparcels its
            // contents with this class's loader.
            bundle.setClassLoader(EditParticipantFragmentArgs::class.java.classLoader)
            val __participantKey : String?
            if (bundle.containsKey("participantKey")) {
                __participantKey = bundle.getString("participantKey")
                // A key that is present but holds null is rejected in the same way as a missing
                // key.
                if (__participantKey == null) {
                    throw IllegalArgumentException("Argument \"participantKey\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"participantKey\" is missing and does not have an android:defaultValue")
            }
            return EditParticipantFragmentArgs(__participantKey)
        }
    }
}
