/*
 * A spinner adapter over a fixed string array, built on the application context. Every row is
 * inflated fresh, convertView is ignored, and the Body1 text appearance is applied. In the closed
 * spinner, position 0 shows the instance-count title resource and every other position shows the
 * until-date title resource. In the drop-down list, getDropDownView replaces that title with the
 * array entry itself.
 */
package app.attendance.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView

import androidx.appcompat.R
import androidx.core.widget.TextViewCompat
import com.dorvarex.atcloud.application.ATCApplication

class PeriodSpinnerAdapter(val mObjects: Array<String>) :
    ArrayAdapter<String>(ATCApplication.appContext, android.R.layout.simple_list_item_1, mObjects) {

    /**
     * Reads straight from the backing array; an out-of-range position throws.
     */
    override fun getItem(position: Int) = mObjects[position]

    override fun getView(position: Int, convertView: View?, parent: ViewGroup) = createRowView(position, parent)

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): TextView {
        return (createRowView(position, parent) as TextView).apply {
            // Overwrites the title text that createRowView set with the array entry.
            text = getItem(position)
        }
    }

    fun createRowView(position: Int, parent: ViewGroup?): View {
        return LayoutInflater.from(context)
            .inflate(android.R.layout.simple_list_item_1, parent, false)
            .apply {
                val textView = this.findViewById<TextView>(android.R.id.text1)
                TextViewCompat.setTextAppearance(textView, R.style.TextAppearance_AppCompat_Body1)
                if (position == 0) {
                    // The imported R is the AppCompat one, so app strings need the fully qualified
                    // R.
                    textView.setText(com.dorvarex.atcloud.R.string.title_nr_of_instances_prefix)
                } else {
                    textView.setText(com.dorvarex.atcloud.R.string.title_until_date_prefix)
                }
            }
    }
}
