/*
 * Forces a RelativeLayout to measure as a square. One side length is chosen from the parent's
 * specs, limited to the max_size_single_button_main_screen dimension, and handed to the superclass
 * as an exact size for both axes.
 */
package com.dorvarex.common.guielems

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout
import com.dorvarex.atcloud.R
import kotlin.math.roundToInt

class SquareRelativeLayoutMainButton(
    context: Context,
    attrs: AttributeSet,
) : RelativeLayout(context, attrs) {
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val widthSpecMode = MeasureSpec.getMode(widthMeasureSpec)
        var widthMeasureSpec = widthMeasureSpec
        var widthSpecSize = MeasureSpec.getSize(widthMeasureSpec)
        val heightSpecMode = MeasureSpec.getMode(heightMeasureSpec)
        val heightSpec = MeasureSpec.getSize(heightMeasureSpec)
        // Side length: exact width if given, else exact height, else the smaller of both
        if (widthSpecMode == MeasureSpec.EXACTLY && widthSpecSize > 0) {
        } else if (heightSpecMode == MeasureSpec.EXACTLY && heightSpec > 0) {
            // Example: an UNSPECIFIED width with a height of EXACTLY 320 gives a 320 side.
            widthSpecSize = heightSpec
        } else {
            // When neither spec is exact, the smaller size wins, so a size of 0 on either axis
            // makes the side 0.
            widthSpecSize = if (widthSpecSize < heightSpec) widthSpecSize else heightSpec
        }
        // The dimension comes back in pixels and is rounded before it caps the side.
        val maxSize = resources.getDimension(R.dimen.max_size_single_button_main_screen).roundToInt()
        widthSpecSize = if (widthSpecSize > maxSize) maxSize else widthSpecSize
        widthMeasureSpec = MeasureSpec.makeMeasureSpec(widthSpecSize, MeasureSpec.EXACTLY)
        // One exact spec serves as both width and height, so the layout is always square.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec)
    }
}
