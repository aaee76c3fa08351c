/*
 * Adds item click handling to a RecyclerView. The instance stores itself as a tag on the view, so
 * addTo reuses it rather than registering a second attach listener.
 */
package app.ui.click

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dorvarex.atcloud.R

class ItemClickSupport(val recyclerView: RecyclerView) {
    /**
     * Rows attached while this is still null get no click listener.
     */
    var itemClickListener: ((Int) -> Unit)? = null
    val clickListener: View.OnClickListener = ItemClickListener(this)
    val longClickListener: View.OnLongClickListener = ItemLongClickListener(this)
    val attachListener = ChildAttachListener(this)

    init {
        recyclerView.setTag(R.id.item_click_support, this)
        recyclerView.addOnChildAttachStateChangeListener(attachListener)
    }

    companion object {
        fun addTo(view: RecyclerView) = view.getTag(R.id.item_click_support) as ItemClickSupport? ?: ItemClickSupport(view)
    }

}
