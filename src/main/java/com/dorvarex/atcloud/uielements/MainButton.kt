/*
 * Builds a compound button by inflating btn_main into this ConstraintLayout, then filling its
 * title and icon from the MainButton XML attributes. The icon must load as a vector drawable, and
 * it is tinted white_active before being shown.
 */
package com.dorvarex.atcloud.uielements

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat
import com.dorvarex.atcloud.R
import com.dorvarex.common.exceptions.WrongDataException

class MainButton(
    context: Context,
    attrs: AttributeSet,
) : ConstraintLayout(context, attrs) {

    init {
        View.inflate(context, R.layout.btn_main, this)
        // Children never take focus, so the whole button is focused as one unit.
        descendantFocusability = FOCUS_BLOCK_DESCENDANTS

        val title = findViewById<TextView>(R.id.title)
        val icon = findViewById<ImageView>(R.id.icon)

        val a = context.theme.obtainStyledAttributes(attrs, R.styleable.MainButton, 0, 0)

        val titleText = a.getString(1)
        // Without an icon attribute, ic_event is used.
        val iconResource = a.getResourceId(0, R.drawable.ic_event)
        // recycle() returns the typed array to its pool, so every value must be read before this
        // call.
        a.recycle()

        title.text = titleText

        val resources = resources

        // A resource that does not load as a vector drawable stops construction with
        // WrongDataException.
        val i =
            VectorDrawableCompat.create(resources, iconResource, null) ?: throw WrongDataException()

        val icn = DrawableCompat.wrap(i)!!
        icn.setTint(ResourcesCompat.getColor(resources, R.color.white_active, null))
        icon.setImageDrawable(icn)
    }
}
