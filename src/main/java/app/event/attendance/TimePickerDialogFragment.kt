/*
 * Builds a time picker dialog from the HOUR, MINUTE and USED_FOR_DURATION arguments and reports
 * the chosen time through a listener held in the companion object.
 */
package app.event.attendance

import android.app.Dialog
import android.app.TimePickerDialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import app.intent.isTwelveHourLocale
import app.core.common.utils.checkArguments
import com.dorvarex.common.exceptions.CannotHappenException
import java.util.Locale

class TimePickerDialogFragment : DialogFragment() {
    companion object {
        /**
         * This listener is shared by all instances and is not kept in the fragment's arguments, so
         * it must be set before the dialog is created.
         */
        var timeSetListener: (TimePickerDialog.OnTimeSetListener)? = null
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        if (arguments == null) {
            throw CannotHappenException()
        }
        checkArguments(arguments, listOf("HOUR", "MINUTE", "USED_FOR_DURATION"))
        // A duration always uses the 24-hour view. A clock time uses it unless the default locale
        // is a twelve-hour one.
        return if (requireArguments().getBoolean("USED_FOR_DURATION")) {
            TimePickerDialog(
                activity, timeSetListener,
                requireArguments().getInt("HOUR"),
                requireArguments().getInt("MINUTE"),
                true
            )
        } else {
            TimePickerDialog(
                activity, timeSetListener,
                requireArguments().getInt("HOUR"),
                requireArguments().getInt("MINUTE"),
                !isTwelveHourLocale(Locale.getDefault())
            )
        }
    }
}
