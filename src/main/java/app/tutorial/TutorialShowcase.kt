/*
 * Shows a MaterialShowcaseView pointing at a target view, taking its content text either from a
 * string resource or as a string. Both branches build a single-use showcase that dismisses on
 * touch, waits 750 ms and renders over the navigation bar, then hide its skip and title views.
 * ShowcaseTexts maps showcaseTextId to the id passed to singleUse, which keeps that showcase from
 * being shown again. The branches differ only in shape.
 */
package app.tutorial

import android.app.Activity
import android.view.View
import com.dorvarex.atcloud.R
import app.navigation.listeners.ShowcaseTexts
import uk.co.deanwild.materialshowcaseview.MaterialShowcaseView
import uk.co.deanwild.materialshowcaseview.shape.RectangleShape

object TutorialShowcase
{
    // The resource text becomes the showcase's content text. focus only selects the highlight
    // shape.
    fun showTutorialFromResource(activity: Activity, targetView: View,
                                 stringResId: Int, showcaseTextId: Int, focus: Boolean)
    {
        val text = activity.getString(stringResId)
        showTutorial(activity, targetView, text, showcaseTextId, focus)
    }
    
    fun showTutorial(activity: Activity, targetView: View,
                     title: String, showcaseTextId: Int, focus: Boolean)
    {
            // When true, the library's default shape is drawn around the target. When false, a
            // rectangle covering the whole target is used.
            if (focus){
                // Uses the default shape around the target.
                val showcaseText = ShowcaseTexts.getShowcaseText(showcaseTextId)
                val showcase = MaterialShowcaseView.Builder(activity)
                    .setDismissOnTouch(true)
                    .setTarget(targetView)
                    .setDismissOnTargetTouch(true)
                    .setTargetTouchable(true)
                    .setContentText(title)
                    .renderOverNavigationBar()
                    .setDelay(750)
                    .singleUse(showcaseText)
                    .show()

                // Hide the skip button and the title.
                val view: View = showcase.findViewById(R.id.tv_skip)
                // findViewById's result is typed non-null here, so a layout without tv_skip or
                // tv_title would throw.
                view.visibility = View.GONE

                val view2: View = showcase.findViewById(R.id.tv_title)
                view2.visibility = View.GONE
            }
            else {
                // Rectangle shape around the whole target.
                val showcaseText = ShowcaseTexts.getShowcaseText(showcaseTextId)
                val showcase = MaterialShowcaseView.Builder(activity)
                    .setDismissOnTouch(true)
                    .setTarget(targetView)
                    .setDismissOnTargetTouch(true)
                    .setTargetTouchable(true)
                    .setContentText(title)
                    .renderOverNavigationBar()
                    .setDelay(750)
                    .singleUse(showcaseText)
                    .setShape(RectangleShape(targetView.width + 2, targetView.height + 2))
                    .show()

                // Hide the skip button and the title.
                val view: View = showcase.findViewById(R.id.tv_skip)
                view.visibility = View.GONE

                val view2: View = showcase.findViewById(R.id.tv_title)
                view2.visibility = View.GONE
            }
    }
}
