/*
 * Navigation arguments for the restore screen: the ids of the selected events and the flattened
 * thumbnail names, written by ContinueClickListener under the same keys. fromBundle checks the
 * keys in order and throws IllegalArgumentException at the first one that is missing or null.
 */
package app.restore.parse

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * The generated equals and hashCode compare these arrays by identity, not content.
 */
data class RestoreFragmentArgs(
    val selectedEventIdList: LongArray,
    val selectedEventThumbnails: Array<String>
) : NavArgs {

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        fun fromBundle(bundle: Bundle): RestoreFragmentArgs {
            bundle.setClassLoader(RestoreFragmentArgs::class.java.classLoader)
            // Checking containsKey first separates an absent key from one stored as null, and each
            // case gets its own message.
            if (!bundle.containsKey("selectedEventIdList"))
                throw IllegalArgumentException("Required argument \"selectedEventIdList\" is missing and does not have an android:defaultValue")

            // getLongArray also returns null when the key holds a value of another type, so that
            // case reports as null too.
            val selectedEventIdList = bundle.getLongArray("selectedEventIdList")
                ?: throw IllegalArgumentException("Argument \"selectedEventIdList\" is marked as non-null but was passed a null value.")

            if (!bundle.containsKey("selectedEventThumbnails"))
                throw IllegalArgumentException("Required argument \"selectedEventThumbnails\" is missing and does not have an android:defaultValue")

            val selectedEventThumbnails = bundle.getStringArray("selectedEventThumbnails")
                ?: throw IllegalArgumentException("Argument \"selectedEventThumbnails\" is marked as non-null but was passed a null value.")

            return RestoreFragmentArgs(selectedEventIdList, selectedEventThumbnails)
        }
    }
}
