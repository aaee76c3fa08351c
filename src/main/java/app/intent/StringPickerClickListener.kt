/*
 * Dialog button listener that passes the trimmed text of the dialog's text1 view to the callback,
 * or does nothing when that view is absent.
 */
package app.intent

import android.content.DialogInterface
import android.widget.TextView
import androidx.appcompat.app.AlertDialog

class StringPickerClickListener(val callback: (s: String) -> Unit) : DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface?, pos: Int) {
        val text1: TextView? = (di as AlertDialog)?.findViewById(android.R.id.text1)
        text1?.let { callback(it.text.trim().toString()) }
    }
}
