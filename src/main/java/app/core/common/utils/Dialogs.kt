@file:JvmName("Dialogs")

package app.core.common.utils

import android.content.Context
import android.widget.EditText
import android.widget.NumberPicker
import androidx.annotation.StringRes
import app.intent.NegativeButtonListener
import app.intent.NegativeCallbackListener
import app.intent.NumberPickerClickListener
import app.intent.PositiveDismissListener
import app.intent.StringPickerClickListener
import com.dorvarex.atcloud.R
import com.google.android.material.dialog.MaterialAlertDialogBuilder

/**
 * Asks for a text, prefilled with startText: OK hands the trimmed text to positiveAction, Cancel
 * runs negativeAction.
 */
fun Context.editNoteDialog(@StringRes hint: Int, startText: String, positiveAction: (String) -> Unit, negativeAction: () -> Unit) {
    val editText = EditText(this)
    editText.id = android.R.id.text1
    editText.setHint(hint)
    editText.setText(startText)
    MaterialAlertDialogBuilder(this).setTitle(hint).setView(editText)
        .setPositiveButton(android.R.string.ok, StringPickerClickListener(positiveAction))
        .setNegativeButton(android.R.string.cancel, NegativeCallbackListener(negativeAction))
        .show()
}

/**
 * Asks for a number from 1 on, starting at value; OK hands it to onPicked.
 */
fun numberPickerDialog(context: Context, value: Int, @StringRes title: Int, onPicked: (Int) -> Unit) {
    val picker = NumberPicker(context)
    picker.id = R.id.nr_picker_id
    picker.minValue = 1
    picker.maxValue = maxOf(value, 100)
    picker.value = value
    MaterialAlertDialogBuilder(context).setTitle(title).setView(picker)
        .setPositiveButton(android.R.string.ok, NumberPickerClickListener(onPicked))
        .setNegativeButton(android.R.string.cancel, null)
        .show()
}

/**
 * Asks to confirm message: OK runs onConfirm, Cancel runs onCancel.
 */
fun confirmDialog(context: Context, message: String, @StringRes title: Int, onConfirm: () -> Unit, onCancel: () -> Unit) {
    MaterialAlertDialogBuilder(context).setTitle(title).setMessage(message)
        .setPositiveButton(android.R.string.ok, PositiveDismissListener(onConfirm))
        .setNegativeButton(android.R.string.cancel, NegativeButtonListener(onCancel))
        .show()
}
