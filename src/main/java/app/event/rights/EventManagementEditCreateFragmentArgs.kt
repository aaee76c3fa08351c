/*
 * Reads the three arguments of the manager edit screen back from a Bundle and fails fast when any
 * key is missing.
 */
package app.event.rights

import android.os.Bundle
import androidx.navigation.NavArgs

data class EventManagementEditCreateFragmentArgs(
        val mode: Int,
        val managerMail: String?,
        val managerAdminLevel: Int
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): EventManagementEditCreateFragmentArgs {
            // Setting the class loader lets the bundle unparcel its contents with this app's
            // classes.
            bundle.classLoader = EventManagementEditCreateFragmentArgs::class.java.classLoader
            val __mode : Int
            // Each key must be present, or an IllegalArgumentException is thrown. A present
            // managerMail may still hold null, which passes through as a null mail.
            if (bundle.containsKey("mode")) {
                __mode = bundle.getInt("mode")
            } else {
                throw IllegalArgumentException("Required argument \"mode\" is missing and does not have an android:defaultValue")
            }
            val __managerMail : String?
            if (bundle.containsKey("managerMail")) {
                __managerMail = bundle.getString("managerMail")
            } else {
                throw IllegalArgumentException("Required argument \"managerMail\" is missing and does not have an android:defaultValue")
            }
            // Presence is checked by key only, so a value stored under this key with another type
            // makes getInt return its default of 0.
            val __managerAdminLevel : Int
            if (bundle.containsKey("managerAdminLevel")) {
                __managerAdminLevel = bundle.getInt("managerAdminLevel")
            } else {
                throw IllegalArgumentException("Required argument \"managerAdminLevel\" is missing and does not have an android:defaultValue")
            }
            return EventManagementEditCreateFragmentArgs(__mode, __managerMail, __managerAdminLevel)
        }
    }
}
