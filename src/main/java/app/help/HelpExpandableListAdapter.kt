package app.help

import android.os.Build
import android.text.Html
import android.view.View
import android.view.ViewGroup
import android.widget.SimpleExpandableListAdapter
import android.widget.TextView
import com.dorvarex.atcloud.R
import com.dorvarex.atcloud.application.ATCApplication

/**
 * Extension of {@link SimpleExpandableListAdapter} that handles the displaying of
 * html content. Checks html content of each child text view to determine if there is no
 * content and thus the text view should be set to not visible.
 */
class HelpExpandableListAdapter(
        groupData: MutableList<out MutableMap<String, *>>,
        groupFrom: Array<String>, groupTo: IntArray,
        mChildData: MutableList<out MutableList<out MutableMap<String, *>>>) :
            SimpleExpandableListAdapter(ATCApplication.applicationContext(),
                    groupData,
                    R.layout.item_question_list,
                    groupFrom, groupTo ,mChildData,
                    R.layout.item_help_answer,
                    arrayOf("ANSWER"),
                    intArrayOf(android.R.id.text1)) {

    /**
     * Unchecked cast of the constructor's child data, so getChildView can read rows directly.
     */
    val childData: MutableList<List<Map<String?, *>>> = mChildData as MutableList<List<Map<String?, *>>>
    /**
     * This array and childTo must match what is passed to super: the "ANSWER" value goes into
     * text1.
     */
    val childFrom: Array<String> = arrayOf("ANSWER")
    val childTo: IntArray = intArrayOf(android.R.id.text1)

    @Suppress("DEPRECATION")
    override fun getChildView(
            groupPosition: Int,
            childPosition: Int,
            isLastChild: Boolean,
            convertView: View?,
            parent: ViewGroup): View? {
        var newConvertView = convertView ?: newChildView(isLastChild, parent)
        // Binding happens here instead of in the superclass, so the answer is rendered as HTML
        // rather than as plain text.
        bindView(
                newConvertView,
                childData[groupPosition][childPosition],
                childFrom,
                childTo)
        return newConvertView
    }

    private fun bindView(view: View, data: Map<String?, *>, from: Array<String>, to: IntArray) {
        val count: Int = to.count()
        for (i in 0 until count) {
            val v: TextView? = view.findViewById(to[i])
            if (v != null) {
                // The value must be a String or null, otherwise the cast throws
                // ClassCastException.
                val text: String? = data[from[i]] as String?

                // Android versions less than N use fromHtml(String)
                // Android version N and newer use fromHtml(String, int)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    v.text = Html.fromHtml(text, Html.FROM_HTML_MODE_COMPACT)
                } else {
                    v.text = Html.fromHtml(text)
                }


                // Emptiness is checked on the rendered text, not on the raw HTML string.
                if (v.text.isEmpty()) {
                    // Both branches are required because views are recycled, and a reused hidden
                    // view must be shown again.
                    v.visibility = View.GONE
                } else{
                    v.visibility = View.VISIBLE
                }



            }
        }
    }

}
