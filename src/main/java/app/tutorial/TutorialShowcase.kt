package app.tutorial

import android.app.Activity
import android.view.View
import com.dorvarex.atcloud.R
import app.navigation.listeners.ShowcaseTexts
import ui.gesture.f_2
import ui.gesture.i

object TutorialShowcase
{
    fun showTutorialFromResource(activity: Activity, targetView: View,
                                 stringResId: Int, showcaseTextId: Int, focus: Boolean)
    {
        // Only the title is resolved here; the prompt id goes on unresolved to ShowcaseTexts.
        val text = activity.getString(stringResId)
        showTutorial(activity, targetView, text, showcaseTextId, focus)
    }
    
    fun showTutorial(activity: Activity, targetView: View,
                     title: String, showcaseTextId: Int, focus: Boolean)
    {
            // Both branches build the same showcase. Only the else branch sets a rectangle shape
            // before the defaults are applied.
            if (focus){
                // Uses the default shape around the target.
                val showcase = f_2(activity)
                f_2.e(showcase, true)
                showcase.setTarget(v.a.a.a.m.b(targetView))
                f_2.a(showcase, true)
                f_2.b(showcase, true)
                f_2.g(showcase, title)
                f_2.c(showcase, true)
                f_2.d(showcase, 750)
                val showcaseText = ShowcaseTexts.getShowcaseText(showcaseTextId)
                showcase.u1 = true
                showcase.v1 = i(showcase.context, showcaseText)
                // Default shape and animation factory when none are set.
                if (showcase.T0 == null) {
                    showcase.setShape(v.a.a.a.l.a(showcase.S0))
                }
                if (showcase.n1 == null) {
                    if (!showcase.p1) {
                        showcase.setAnimationFactory(v.a.a.a.a())
                    } else {
                        showcase.setAnimationFactory(v.a.a.a.b())
                    }
                }
                showcase.T0.a(showcase.Y0)
                showcase.k(activity)

                // Hide the skip button and the title.
                val view: View = showcase.findViewById(R.id.tv_skip)
                view.visibility = View.GONE

                val view2: View = showcase.findViewById(R.id.tv_title)
                view2.visibility = View.GONE
            }
            else {
                // Rectangle shape around the whole target.
                val showcase = f_2(activity)
                f_2.e(showcase, true)
                showcase.setTarget(v.a.a.a.m.b(targetView))
                f_2.a(showcase, true)
                f_2.b(showcase, true)
                f_2.g(showcase, title)
                f_2.c(showcase, true)
                f_2.d(showcase, 750)
                val showcaseText = ShowcaseTexts.getShowcaseText(showcaseTextId)
                showcase.u1 = true
                showcase.v1 = i(showcase.context, showcaseText)
                // The rectangle is two pixels larger than the target each way, so a 100x40 view
                // gives 102x42. Size is read now, so a view not yet laid out gives 2x2.
                showcase.setShape(v.a.a.a.l.b(targetView.width + 2, targetView.height + 2))
                // Default shape and animation factory when none are set.
                if (showcase.T0 == null) {
                    showcase.setShape(v.a.a.a.l.a(showcase.S0))
                }
                if (showcase.n1 == null) {
                    if (!showcase.p1) {
                        showcase.setAnimationFactory(v.a.a.a.a())
                    } else {
                        showcase.setAnimationFactory(v.a.a.a.b())
                    }
                }
                // Runs after the shape and animation-factory defaults are settled, because it
                // reads T0.
                showcase.T0.a(showcase.Y0)
                showcase.k(activity)

                // Hide the skip button and the title.
                val view: View = showcase.findViewById(R.id.tv_skip)
                view.visibility = View.GONE

                val view2: View = showcase.findViewById(R.id.tv_title)
                view2.visibility = View.GONE
            }
    }
}
