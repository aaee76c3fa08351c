/*
 * Draws the theme's list divider after each visible child of a RecyclerView and reserves matching
 * space for it: below each child when vertical, to the right when horizontal. The drawable is read
 * once from the application theme's listDivider attribute. getItemOffsets and onDraw must agree on
 * size, so both use the drawable's intrinsic height or width.
 */
package app.ui.decoration

import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dorvarex.atcloud.application.ATCApplication

class DividerItemDecoration : RecyclerView.ItemDecoration() {
    val divider: Drawable?
    var orientation: Int = 0

    init {
        val aa = ATCApplication.applicationContext()
                .obtainStyledAttributes(ATTRS)
        // This is null when the theme has no listDivider drawable, and each divider!! below then
        // throws.
        divider = aa.getDrawable(0)
        // The styled attributes are recycled once the drawable has been read, as TypedArray
        // requires.
        aa.recycle()
        // Vertical is the default, and any other value takes the horizontal branch.
        orientation = LinearLayoutManager.VERTICAL
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        if (orientation == LinearLayoutManager.VERTICAL) {
            val left = parent.paddingLeft
            val right = parent.width - parent.paddingRight

            val childCount = parent.childCount
            for (i in 0 until childCount) {
                val child = parent.getChildAt(i)

                val params = child
                        .layoutParams as RecyclerView.LayoutParams

                // The divider starts right after the child's bottom margin; for example, bottom
                // 200, margin 8 and height 2 give a band from 208 to 210 across the padded width.
                val top = child.bottom + params.bottomMargin
                val bottom = top + divider!!.intrinsicHeight

                divider!!.setBounds(left, top, right, bottom)
                divider!!.draw(c)
            }
        } else {
            val top = parent.paddingTop
            val bottom = parent.height - parent.paddingBottom

            val childCount = parent.childCount
            for (i in 0 until childCount) {
                val child = parent.getChildAt(i)

                val params = child
                        .layoutParams as RecyclerView.LayoutParams

                // This mirrors the vertical case, with the band placed after the child's right
                // margin and spanning the padded height.
                val left = child.right + params.rightMargin
                val right = left + divider!!.intrinsicWidth

                divider!!.setBounds(left, top, right, bottom)
                divider!!.draw(c)
            }
        }
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {

        if (orientation == LinearLayoutManager.VERTICAL) {
            // Every item gets room for one divider, including the last.
            outRect.set(0, 0, 0, divider!!.intrinsicHeight)
        } else {
            outRect.set(0, 0, divider!!.intrinsicWidth, 0)
        }
    }

    companion object {
        val ATTRS = intArrayOf(android.R.attr.listDivider)
    }
}
