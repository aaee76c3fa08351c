/*
 * Holds the Uri of the spreadsheet passed to the worksheet picker and reads it back from a Bundle.
 * It throws when the key is missing or its value is null. The generated data class equality is
 * enough here, because it compares Uri values with Uri.equals.
 */
package app.participants.ui

import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

data class PickWorksheetFragmentArgs(
    val xlsxFile: Uri
) : NavArgs {
    override fun toString(): String {
        return "SpreadsheetPickWorksheetFragmentArgs(xlsxFile=$xlsxFile)"
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PickWorksheetFragmentArgs {
            bundle.setClassLoader(PickWorksheetFragmentArgs::class.java.classLoader)
            val __xlsxFile : Uri?
            if (bundle.containsKey("xlsxFile")) {
                // Uri implements Parcelable, so for this type the check passes and the else branch
                // is not reached.
                if (Parcelable::class.java.isAssignableFrom(Uri::class.java) ||
                    Serializable::class.java.isAssignableFrom(Uri::class.java)) {
                    // bundle.get returns an untyped value; the cast to Uri? lets a stored null
                    // through to the check below, while a value of another type throws
                    // ClassCastException.
                    __xlsxFile = bundle.get("xlsxFile") as Uri?
                } else {
                    throw UnsupportedOperationException(Uri::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"xlsxFile\" is missing and does " +
                        "not have an android:defaultValue")
            }

            if (__xlsxFile == null) {
                throw IllegalArgumentException("Argument \"xlsxFile\" is marked as non-null but was " +
                        "passed a null value.")
            }

            return PickWorksheetFragmentArgs(__xlsxFile)
        }
    }
}
