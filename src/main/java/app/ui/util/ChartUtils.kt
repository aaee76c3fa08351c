/*
 * Chart helpers that read colors and strings from application resources. They supply a description
 * with empty text, two three-entry color lists for data sets, and no-data styling for charts that
 * are still empty.
 */
package app.ui.util

import androidx.core.content.ContextCompat
import com.github.mikephil.charting.charts.Chart
import com.github.mikephil.charting.components.Description
import com.dorvarex.atcloud.R
import com.dorvarex.atcloud.application.ATCApplication

fun createEmptyDescription(): Description {
  val emptyDescription = Description()
  emptyDescription.text = ""
  return emptyDescription
}

/**
 * The colors come in the order in, out, unset.
 */
fun getPrimaryColors() = listOf(ContextCompat.getColor(ATCApplication.appContext, R.color.color_in),
    ContextCompat.getColor(ATCApplication.appContext, R.color.color_out), ContextCompat.getColor(ATCApplication.appContext, R.color.color_unset))

/**
 * All three entries are the "out" color.
 */
fun getSecondaryColors() = listOf(ContextCompat.getColor(ATCApplication.appContext, R.color.color_out),
    ContextCompat.getColor(ATCApplication.appContext, R.color.color_out), ContextCompat.getColor(ATCApplication.appContext, R.color.color_out))

fun setupEmptyChart(chart: Chart<*>) {
  // Until data is set, the chart shows the loading string in the accent color.
  chart.setNoDataText(ATCApplication.appContext.getString(R.string.fui_progress_dialog_loading))
  chart.setNoDataTextColor(ContextCompat.getColor(ATCApplication.appContext, R.color.colorAccent))
}
