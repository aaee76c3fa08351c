/*
 * Rebuilds the event tabs screen's arguments from a Bundle, and directToInstances falls back to
 * false when its key is missing, matching the constructor default.
 */
package app.event.ui

import android.os.Bundle
import androidx.navigation.NavArgs

data class EventTabsMainFragmentArgs(
    val directToInstances: Boolean = false
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): EventTabsMainFragmentArgs {
            var directToInstances: Boolean = false
            bundle.setClassLoader(EventTabsMainFragmentArgs::class.java.getClassLoader())
            if (bundle.containsKey("directToInstances")) {
                directToInstances = bundle.getBoolean("directToInstances")
            }
            return EventTabsMainFragmentArgs(directToInstances)
        }
    }
}
