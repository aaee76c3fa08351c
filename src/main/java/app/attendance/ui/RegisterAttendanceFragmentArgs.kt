/*
 * Holds the single navigation argument instanceKey and rebuilds it from a Bundle. fromBundle
 * throws IllegalArgumentException when the key is absent or maps to null.
 */
package app.attendance.ui

import android.os.Bundle
import androidx.navigation.NavArgs

data class RegisterAttendanceFragmentArgs(
    val instanceKey: String
): NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): RegisterAttendanceFragmentArgs {
            bundle.classLoader = RegisterAttendanceFragmentArgs::class.java.getClassLoader()
            // An absent key and a key stored with null are reported with different messages; for
            // example, bundleOf("instanceKey" to null) hits the non-null error.
            return if (bundle.containsKey("instanceKey")) {
                var instanceKey: String? = bundle.getString("instanceKey")
                if (instanceKey == null) {
                    throw IllegalArgumentException("Argument \"instanceKey\" is marked as non-null but was passed a null value.")
                } else {
                    RegisterAttendanceFragmentArgs(instanceKey)
                }
            } else {
                throw IllegalArgumentException("Required argument \"instanceKey\" is missing and does not have an android:defaultValue")
            }
        }
    }
}
