/*
 * Navigation arguments for the parse-and-select screen, carrying the backup file's Uri. fromBundle
 * rebuilds them and throws IllegalArgumentException when the "fileUri" key is absent or holds
 * null.
 */
package app.restore.parse

import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

data class ParseAndSelectEventsFragmentArgs(
    val fileUri: Uri
) : NavArgs {

    companion object {
        @Suppress("CAST_NEVER_SUCCEEDS")
        @JvmStatic
        fun fromBundle(bundle: Bundle): ParseAndSelectEventsFragmentArgs {
            // The class loader lets the bundle unmarshal the parcelled Uri.
            bundle.setClassLoader(ParseAndSelectEventsFragmentArgs::class.java.classLoader)
            if (!bundle.containsKey("fileUri")) throw IllegalArgumentException("Required argument \"fileUri\" is missing and does not have an android:defaultValue")

            if (!Parcelable::class.java.isAssignableFrom(Uri::class.java) &&
                !Serializable::class.java.isAssignableFrom(Uri::class.java)
            ) throw UnsupportedOperationException(Uri::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")

            // The cast throws ClassCastException if the key holds a value of another type.
            val fileUri = bundle.get("fileUri") as Uri?
                ?: throw IllegalArgumentException("Argument \"fileUri\" is marked as non-null but was passed a null value.")

            return ParseAndSelectEventsFragmentArgs(fileUri)
        }
    }
}
