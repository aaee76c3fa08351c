/*
 * Makes a floating action button in a CoordinatorLayout follow vertical nested scrolling. It
 * subscribes only to vertical scrolls, then hides the button when a scroll consumes positive dy
 * and shows it again on negative dy.
 */
package com.dorvarex.common.guielems

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat
import com.google.android.material.floatingactionbutton.FloatingActionButton
import app.ui.decoration.FabHideListener

class ScrollAwareFABBehavior(context: Context, attrs: AttributeSet) : FloatingActionButton.Behavior(context, attrs) {

    override fun onStartNestedScroll(coordinatorLayout: CoordinatorLayout, child: FloatingActionButton, directTargetChild: View, target: View, nestedScrollAxes: Int, @ViewCompat.NestedScrollType type: Int): Boolean {
        // This is an equality test, not a bit test, so a scroll reporting both axes is not
        // followed.
        return nestedScrollAxes == ViewCompat.SCROLL_AXIS_VERTICAL
    }

    override fun onNestedScroll(
        coordinatorLayout: CoordinatorLayout,
        child: FloatingActionButton,
        target: View,
        dxConsumed: Int,
        dyConsumed: Int,
        dxUnconsumed: Int,
        dyUnconsumed: Int,
        @ViewCompat.NestedScrollType type: Int,
        consumed: IntArray,
    ) {
        // The base behavior runs first, and only then does the button react to the consumed
        // distance.
        super.onNestedScroll(coordinatorLayout, child, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type, consumed)
        // A zero consumed dy, as at a list edge, leaves the button as it is.
        if (dyConsumed > 0) {
            child.hide(FabHideListener())
        } else if (dyConsumed < 0) {
            child.show()
        }
    }
}
