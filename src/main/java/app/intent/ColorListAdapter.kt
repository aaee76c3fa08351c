/*
 * Shows an array of color ints as list rows. Each row is the inflated circle layout with its
 * background set to the color at that position, and the item id is just the position.
 */
package app.intent

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import com.dorvarex.atcloud.R
import com.dorvarex.common.exceptions.UnexpectedBehavior
import timber.log.Timber

class ColorListAdapter(val colors: IntArray) : BaseAdapter() {

    override fun getCount(): Int {
        return colors.size
    }

    override fun getItem(pos: Int) = colors[pos]

    override fun getItemId(pos: Int) = pos.toLong()

    override fun getView(pos: Int, convertView: View?, parent: ViewGroup?): View {
        // Inflating needs the parent's context, so a null parent is logged and raised as
        // UnexpectedBehavior.
        if (parent == null) {
            Timber.e("Parent null in getView method of ColorListAdapter")
            throw UnexpectedBehavior()
        }
        val listItem = LayoutInflater.from(parent!!.getContext())
                .inflate(R.layout.item_color_chooser_cirlce, parent, false)

        listItem.setBackgroundColor(colors[pos])

        return listItem
    }



}
