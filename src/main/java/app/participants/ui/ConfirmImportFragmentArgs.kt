/*
 * Carries the array of participants for the import confirmation screen as navigation arguments and
 * rebuilds it from a Bundle. Data class equality on an array field compares references. For that
 * reason equals, hashCode and toString are overridden to work on the array's contents.
 */
package app.participants.ui

import android.os.Bundle
import androidx.navigation.NavArgs
import com.dorvarex.atcloud.database.model.Participant

data class ConfirmImportFragmentArgs(
    val participants: Array<Participant>
) : NavArgs {
    /**
     * Two instances are equal when their arrays hold equal participants in the same order, even
     * when they are distinct array objects.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ConfirmImportFragmentArgs) return false

        if (!participants.contentEquals(other.participants)) return false

        return true
    }

    override fun hashCode(): Int {
        return participants.contentHashCode()
    }

    override fun toString(): String {
        return "SpreadsheetImportConfirmImportFragmentArgs(participants=${participants.contentToString()})"
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ConfirmImportFragmentArgs {
            // The class loader is set so the Participant parcelables stored in the bundle can be
            // unmarshalled.
            bundle.setClassLoader(ConfirmImportFragmentArgs::class.java.classLoader)
            val __participants : Array<Participant>?
            if (bundle.containsKey("participants")) {
                val __array = bundle.getParcelableArray("participants")
                // Each parcelable is cast to Participant, so an element of another type throws
                // ClassCastException; a null array stays null and is rejected by the check below.
                __participants = __array?.map { it as Participant }?.toTypedArray()
            } else {
                throw IllegalArgumentException("Required argument \"participants\" is missing and does not have an android:defaultValue")
            }

            if (__participants == null) {
                throw IllegalArgumentException("Argument \"participants\" is marked as non-null but was passed a null value.")
            }

            return ConfirmImportFragmentArgs(__participants)
        }
    }
}
