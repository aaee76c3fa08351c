/*
 * Once the floating action button finishes hiding, this sets it INVISIBLE, so it keeps its place
 * in the layout.
 */
package app.ui.decoration

import android.view.View
import com.google.android.material.floatingactionbutton.FloatingActionButton

class FabHideListener : com.google.android.material.floatingactionbutton.FloatingActionButton.OnVisibilityChangedListener() {
    override fun onHidden(fabStandard: FloatingActionButton?) {
        fabStandard?.visibility = View.INVISIBLE
    }
}
