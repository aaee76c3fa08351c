/*
 * Builds the fixed list of help sections, each with a title read from the app's string resources,
 * the numbers of its related FAQ questions and an optional Intent. Titles are looked up again on
 * every createSections call, so each call returns new section objects.
 */
package app.help

import android.content.Intent
import com.dorvarex.atcloud.R
import com.dorvarex.atcloud.application.ATCApplication
import com.dorvarex.atcloud.features.tutorial.AppTutorial

object HelpSections {

    class HelpSection(val title: String,
                      val mRelatedFaqQuestions: IntArray,
                      intent: Intent?) {
        /**
         * Returning the title lets any list that renders its items with toString show the section
         * name directly.
         */
        override fun toString(): String {
            return title
        }
    }

    /**
     * The question numbers keep the order given here and are not sorted. The last two sections
     * have no related questions, and only the last one is given an Intent.
     */
    fun createSections(): Array<HelpSection>{
        return arrayOf(
            HelpSection(ATCApplication.applicationContext().getString(R.string.title_help_section_basic_use),
                intArrayOf(1, 9, 11, 12, 16),
                null
            ),
            HelpSection(ATCApplication.applicationContext().getString(R.string.title_help_section_export_and_metrics),
                intArrayOf(4, 13),
                null
            ),
            HelpSection(ATCApplication.applicationContext().getString(R.string.title_help_section_importing_data),
                intArrayOf(8, 6, 7),
                null
            ),
            HelpSection(ATCApplication.applicationContext().getString(R.string.title_help_section_subscriptions),
                intArrayOf(14, 3, 5, 15),
                null
            ),
            HelpSection(ATCApplication.applicationContext().getString(R.string.title_help_section_working_with_multiple_persons),
                intArrayOf(2, 10),
                null
            ),
            HelpSection(ATCApplication.applicationContext().getString(R.string.title_help_app_icons),
                intArrayOf(),
                null
            ),
            HelpSection(ATCApplication.applicationContext().getString(R.string.title_short_intro),
                intArrayOf(),
                AppTutorial.newIntent(2)
            ),
        )
    }
}
