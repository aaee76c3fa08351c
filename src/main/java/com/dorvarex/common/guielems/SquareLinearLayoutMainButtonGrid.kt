/*
 * Measures a LinearLayout as a square. It picks one side length from the incoming specs, caps it
 * at the max_size_button_box_main_screen dimension, and passes that length as an exact spec for
 * both width and height.
 */
package com.dorvarex.common.guielems

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.dorvarex.atcloud.R
import kotlin.math.roundToInt

class SquareLinearLayoutMainButtonGrid(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs) {
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val widthSpecMode = MeasureSpec.getMode(widthMeasureSpec)
        var widthMeasureSpec = widthMeasureSpec
        var widthSpecSize = MeasureSpec.getSize(widthMeasureSpec)
        val heightSpecMode = MeasureSpec.getMode(heightMeasureSpec)
        val heightSpec = MeasureSpec.getSize(heightMeasureSpec)
        // Side length: exact width if given, else exact height, else the smaller of both
        if (widthSpecMode == MeasureSpec.EXACTLY && widthSpecSize > 0) {
        } else if (heightSpecMode == MeasureSpec.EXACTLY && heightSpec > 0) {
            widthSpecSize = heightSpec
        } else {
            // Example: AT_MOST 700 wide and AT_MOST 500 high give a 500 side.
            widthSpecSize = if (widthSpecSize < heightSpec) widthSpecSize else heightSpec
        }
        // getDimension returns pixels, which are rounded here before any larger side is cut down
        // to them.
        val maxSize = resources.getDimension(R.dimen.max_size_button_box_main_screen).roundToInt()
        widthSpecSize = if (widthSpecSize > maxSize) maxSize else widthSpecSize
        widthMeasureSpec = MeasureSpec.makeMeasureSpec(widthSpecSize, MeasureSpec.EXACTLY)
        // Passing the same exact spec for both axes makes the height equal to the width.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec)
    }
}
