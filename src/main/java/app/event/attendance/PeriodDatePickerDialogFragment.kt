package app.event.attendance

import android.app.DatePickerDialog
import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import app.core.common.utils.checkArguments
import com.dorvarex.common.exceptions.CannotHappenException

/**
 * Shows a date picker for the year, month and day passed in the arguments,
 * optionally limited by a minimum and maximum date.
 */
class PeriodDatePickerDialogFragment : DialogFragment() {
    companion object {
        /**
         * A single listener is shared by every instance and is read when the dialog is built.
         */
        var dateSetListener: DatePickerDialog.OnDateSetListener? = null
    }
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        if (arguments == null) throw CannotHappenException()
        checkArguments(arguments, arrayListOf("YEAR", "MONTH", "DAY"))
        val year = requireArguments().getInt("YEAR")
        // MONTH is 1-based. DatePickerDialog counts months from 0, hence month - 1.
        val month = requireArguments().getInt("MONTH")
        val day = requireArguments().getInt("DAY")
        val minDate = requireArguments().getLong("MIN_DATE", -1L)
        val maxDate = requireArguments().getLong("MAX_DATE", -1L)
        return if (activity == null)  throw CannotHappenException()
        else {
            // Create a date picker dialog to express the user's choice
            val picker = DatePickerDialog(requireActivity(), dateSetListener, year, month - 1, day)
            // -1 means no limit. A missing key reads as -1, so it sets no limit.
            if (minDate.toInt() != -1) {
                picker.datePicker.minDate = minDate
            }
            if (maxDate.toInt() != -1) {
                picker.datePicker.maxDate = maxDate
            }
            picker
        }
    }
}
