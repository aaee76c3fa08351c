/*
 * Adapter observer that scrolls the list to the first newly inserted position.
 */
package app.ui.click

import androidx.recyclerview.widget.RecyclerView

class ScrollOnInsertObserver(val recyclerView: RecyclerView) : RecyclerView.AdapterDataObserver() {

    override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
        recyclerView.scrollToPosition(positionStart)
    }
}
