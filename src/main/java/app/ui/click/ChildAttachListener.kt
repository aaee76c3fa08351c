/*
 * Gives each row that attaches to the RecyclerView the shared click listener, but only once an
 * item click callback has been set. Detaching does nothing.
 */
package app.ui.click

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class ChildAttachListener(val support: ItemClickSupport) : RecyclerView.OnChildAttachStateChangeListener {
    override fun onChildViewDetachedFromWindow(view: View) {
    }

    override fun onChildViewAttachedToWindow(view: View) {
        if (support.itemClickListener != null)
            view.setOnClickListener(support.clickListener)
    }

}
