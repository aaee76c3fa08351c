/*
 * Holds the single navigation argument of the pick-event screen and rebuilds it from a Bundle.
 * fromBundle accepts the bundle only if keyOfParticipantToCopy is present and holds a non-null
 * string. If the key is absent or its value is null, it throws IllegalArgumentException with a
 * matching message.
 */
package app.event.ui

import android.os.Bundle
import androidx.navigation.NavArgs

data class PickEventFragmentArgs(
    val keyOfParticipantToCopy: String
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PickEventFragmentArgs {
            // The class loader is set before any read, so the bundle unpacks its contents with
            // this app's classes.
            bundle.setClassLoader(PickEventFragmentArgs::class.java.classLoader)
            val __keyOfParticipantToCopy : String?
            if (bundle.containsKey("keyOfParticipantToCopy")) {
                __keyOfParticipantToCopy = bundle.getString("keyOfParticipantToCopy")
                if (__keyOfParticipantToCopy == null) {
                    throw IllegalArgumentException("Argument \"keyOfParticipantToCopy\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"keyOfParticipantToCopy\" is missing and does not have an android:defaultValue")
            }
            return PickEventFragmentArgs(__keyOfParticipantToCopy)
        }
    }
}
