@file:JvmName("ViewUtils")

package app.core.common.utils

import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.ToggleButton
import com.dorvarex.atcloud.R
import com.google.android.material.snackbar.Snackbar

/**
 * A weekday toggle that shows label whether on or off and reports changes to listener.
 */
fun setupDayToggle(toggle: ToggleButton, label: String, listener: CompoundButton.OnCheckedChangeListener) {
    toggle.textOn = label
    toggle.textOff = label
    toggle.text = label
    toggle.setOnCheckedChangeListener(listener)
}

/**
 * Full opacity when checked, dimmed to 0.54 when not.
 */
fun dimIfUnchecked(button: CompoundButton) {
    button.alpha = if (button.isChecked) 1.0f else 0.54f
}

fun setChildrenEnabled(group: ViewGroup, enabled: Boolean) {
    for (i in 0 until group.childCount) group.getChildAt(i).isEnabled = enabled
}

/**
 * Shows the image of a deactivated participant in grey.
 */
fun ImageView.markDeactivated() {
    colorFilter = ColorMatrixColorFilter(ColorMatrix().apply { setSaturation(0f) })
}

/**
 * Tells that the free version's limit is reached, with an action that leads to the subscriptions.
 */
fun showSubscriptionSnackbar(view: View, action: View.OnClickListener) {
    Snackbar.make(view, "The free version's limit is reached", Snackbar.LENGTH_LONG)
        .setAction(R.string.title_unlock_features, action)
        .show()
}
