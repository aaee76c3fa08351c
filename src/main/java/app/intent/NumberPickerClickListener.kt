/*
 * Dialog button listener that reads the value of the number picker inside the AlertDialog and
 * passes it to the callback. The callback is skipped when there is no picker.
 */
package app.intent

import android.content.DialogInterface
import android.widget.NumberPicker
import androidx.appcompat.app.AlertDialog
import com.dorvarex.atcloud.R

class NumberPickerClickListener(val callback: (nbr: Int) -> Unit) : DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface?, pos: Int) {
        val nbrPicker: NumberPicker? = (di as AlertDialog)?.findViewById(R.id.nr_picker_id)

        val nbr = nbrPicker?.value
        if (nbr != null) {
            callback(nbr)
        }
    }

}
