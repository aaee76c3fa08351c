package app.tutorial

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView

/**
 * Base for tutorials that point at a view with a showcase.
 */
abstract class TutorialBase : DefaultItemAnimator() {

    abstract val titleResId : Int
    abstract val promptResId : Int

    abstract fun prepareTutorial()

    /**
     * Shows the tutorial showcase.
     *
     * @param activity Parent activity
     * @param targetView The UI object to point at.
     */
    fun showTutorial(activity: Activity, targetView: View)
    {
        // Passing false selects the else branch of TutorialShowcase.showTutorial, which sets a
        // rectangle around the whole target.
        TutorialShowcase.showTutorialFromResource(activity, targetView,
                titleResId, promptResId, false)
    }

    /**
     * The view holder is ignored; any call just runs prepareTutorial.
     */
    override fun onAddFinished(viewHolder: RecyclerView.ViewHolder?)
    {
        prepareTutorial()
    }
}
