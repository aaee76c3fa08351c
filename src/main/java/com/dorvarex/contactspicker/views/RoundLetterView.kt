/*
 * A custom view that draws a text label centered on a filled circle. XML attributes set the
 * initial text, colors and size in init. onMeasure picks the circle's diameter as the smaller
 * measured side, and onDraw centers both the circle and the text inside the view. Setters update
 * the reused paints.
 */
package com.dorvarex.contactspicker.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Typeface
import android.text.TextPaint
import android.util.AttributeSet
import android.view.View
import com.dorvarex.atcloud.R

/**
 * Draws the title text centered on a filled circle.
 */
class RoundLetterView(context: Context, attrs: AttributeSet) : View(context, attrs) {
    private val textPaint = TextPaint()
    private val backgroundPaint = Paint()
    private val bounds = RectF()

    /**
     * Stays 0 until onMeasure runs, and onDraw depends on it.
     */
    private var diameter = 0
    private var backgroundColor = Color.CYAN
    private var titleColor = Color.WHITE

    var titleText: String? = "A"
        set(v) {
            field = v
            invalidate()
        }

    /**
     * The setter only refreshes the paint without invalidating, so a new size shows on the next
     * redraw.
     */
    var titleSize = 25f
        set(value) {
            field = value
            updateTextPaint()
        }

    private var textTypeface: Typeface = Typeface.defaultFromStyle(Typeface.BOLD)

    init {
        val arr = context.obtainStyledAttributes(attrs, R.styleable.RoundLetterView, 0, 0)
        // The default "A" is replaced only when the attribute is present.
        if (arr.hasValue(R.styleable.RoundLetterView_title)) {
            titleText = arr.getString(R.styleable.RoundLetterView_title)
        }
        titleColor = arr.getColor(R.styleable.RoundLetterView_title_text_color, titleColor)
        backgroundColor = arr.getColor(R.styleable.RoundLetterView_background_color, backgroundColor)
        titleSize = arr.getDimension(R.styleable.RoundLetterView_title_text_size, titleSize)
        arr.recycle()
        textPaint.flags = Paint.ANTI_ALIAS_FLAG
        textPaint.typeface = textTypeface
        textPaint.textAlign = Paint.Align.CENTER
        textPaint.isLinearText = true
        textPaint.color = titleColor
        textPaint.textSize = titleSize
        backgroundPaint.flags = Paint.ANTI_ALIAS_FLAG
        backgroundPaint.style = Paint.Style.FILL
        backgroundPaint.color = backgroundColor
    }

    private fun updateTextPaint() {
        textPaint.typeface = textTypeface
        textPaint.textSize = titleSize
        textPaint.color = titleColor
    }

    /**
     * Returns the circle's fill color, not any drawable set as the view's background.
     */
    fun getBackgroundColor(): Int = backgroundColor

    fun setTitleColor(color: Int) {
        titleColor = color
        updateTextPaint()
    }

    fun setTextTypeface(font: Typeface) {
        textTypeface = font
        updateTextPaint()
    }

    override fun onDraw(canvas: Canvas) {
        // Sets bounds to (0, 0, d, d), then shifts it to the center. For example, a 200 by 96 view
        // gives d = 96 and an offset of (52, 0).
        bounds[0f, 0f, diameter.toFloat()] = diameter.toFloat()
        bounds.offset((width - diameter) / 2f, (height - diameter) / 2f)
        val centerX = bounds.centerX()
        val centerY = bounds.centerY()
        val x = centerX.toInt()
        // The ascent is negative and the descent positive, so subtracting half their sum moves the
        // baseline down to center the glyphs. For example, ascent -20 and descent 5 give centerY +
        // 7.5.
        val y = (centerY - (textPaint.descent() + textPaint.ascent()) / 2).toInt()
        // Draw the background to the canvas
        canvas.drawOval(bounds, backgroundPaint)
        // Draw the text to the canvas
        canvas.drawText(titleText!!, x.toFloat(), y.toFloat(), textPaint)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // resolveSize keeps 96 px when the spec is unconstrained, uses the spec size when it is
        // exact, and takes the smaller value under an at-most limit.
        val preferredDimension = 96
        val width = resolveSize(preferredDimension, widthMeasureSpec)
        val height = resolveSize(preferredDimension, heightMeasureSpec)
        diameter = width.coerceAtMost(height)
        setMeasuredDimension(width, height)
    }

    /**
     * Overrides the View method so only the circle paint changes, not the view background. Without
     * an invalidate, the new color appears on the next redraw.
     */
    override fun setBackgroundColor(color: Int) {
        backgroundColor = color
        backgroundPaint.color = backgroundColor
    }
}
