/*
 * Holds the help-details screen's index argument and rebuilds it from a navigation Bundle, using 0
 * when the key is absent.
 */
package app.help

import android.os.Bundle
import androidx.navigation.NavArgs

data class HelpDetailsFragmentArgs(
    val index: Int = 0
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): HelpDetailsFragmentArgs {
            bundle.setClassLoader(HelpDetailsFragmentArgs::class.java.classLoader)
            val __index : Int
            if (bundle.containsKey("index")) {
                __index = bundle.getInt("index")
            } else {
                // This matches the constructor default, so a missing key and a default-built
                // object give the same index.
                __index = 0
            }
            return HelpDetailsFragmentArgs(__index)
        }
    }
}
