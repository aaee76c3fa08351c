/*
 * Draws one stacked bar per event instance, in the order given by getSortedInstances. Each bar
 * stacks the instance's present, out and pending counts. bindViewHolder builds a list of date
 * labels in parallel with the bars, and InstanceNameFormatter uses the bar index to turn x-axis
 * values back into those labels. Axis label counts are capped using the participant count and the
 * screen width. createView must run before bindViewHolder, because it creates and configures the
 * chart.
 */
package com.dorvarex.atcloud.features.metrics.data

import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import app.event.attendance.AttendanceTable
import app.intent.formatShortDateTime
import app.intent.parseDateTime
import app.ui.util.EmptyValueFormatter
import com.dorvarex.atcloud.R
import com.dorvarex.atcloud.application.ATCApplication
import com.dorvarex.atcloud.features.metrics.MetricsDataImpl
import com.dorvarex.common.exceptions.CannotHappenException
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.components.Description
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.formatter.DefaultAxisValueFormatter
import com.github.mikephil.charting.formatter.ValueFormatter
import kotlin.math.roundToInt

class InstancesBarChart : MetricsDataImpl() {
    lateinit var mBarChart: BarChart

    override val title: String
        get() {
            return ATCApplication.applicationContext().getString(R.string.title_metrics_type_instances_bar_chart)
        }

    override fun bindViewHolder(emo: AttendanceTable) {

        val xAxisLabels = ArrayList<String>(emo.instances.size)
        val values = ArrayList<BarEntry>()
        val instances = emo.getSortedInstances()
        // The list index becomes the bar's x-value, which lets InstanceNameFormatter look up the
        // matching label.
        instances.forEachIndexed { index, instance ->
            xAxisLabels.add(
                formatShortDateTime(parseDateTime(instance.startDateTime))
            )
            // The stack order (present, out, pending) must match the colors and stackLabels arrays
            // below.
            val summary = emo.buildInstanceSummary(instance)
            values.add(
                BarEntry(
                    index.toFloat(),
                    floatArrayOf(
                        summary.presentCount.toFloat(),
                        summary.outCount.toFloat(),
                        summary.pendingCount.toFloat()
                    )
                )
            )
        }

        val barDataSet = BarDataSet(values, "")
        barDataSet.colors =
            listOf(
                ContextCompat.getColor(ATCApplication.applicationContext(), R.color.color_in),
                ContextCompat.getColor(ATCApplication.applicationContext(), R.color.color_out),
                ContextCompat.getColor(ATCApplication.applicationContext(), R.color.color_unset)
            )
        barDataSet.stackLabels =
            arrayOf(
                ATCApplication.applicationContext().getString(R.string.short_in),
                ATCApplication.applicationContext().getString(R.string.short_out),
                ATCApplication.applicationContext().getString(R.string.short_not_set)
            )

        val data = BarData(barDataSet)
        // This formatter is applied to the values drawn on the bars.
        data.setValueFormatter(EmptyValueFormatter())

        val axisLeft = mBarChart.axisLeft
        // The left-axis label count follows the participant count, capped at 25 and at least 2.
        // For example, 40 participants give 25 labels and 1 participant gives 2.
        var maxParticipants = emo.participants.size

        if (maxParticipants > 25) {
            maxParticipants = 25
        }
        axisLeft.setLabelCount(
            if (maxParticipants < 2) 2 else maxParticipants, false)  // at least two labels

        val displayMetrics: DisplayMetrics =
            ATCApplication.applicationContext().getResources().getDisplayMetrics()

        // The label count comes from screen width in dp. For example, 1080 px at density 2.625 is
        // about 411 dp, and 411 / 70 rounds to 6 labels. With 10 instances that gives 6 labels,
        // and with 3 instances it gives 3. The result is then capped to the range 2 to 25.
        val dpWidth = displayMetrics.widthPixels / displayMetrics.density
        val dateLabels = (dpWidth / 70).roundToInt()   // Force a label each 70 dp wide approx
        var labelCount = xAxisLabels.size
        if (dateLabels <= labelCount)
            labelCount = dateLabels
        val xAxis = mBarChart.xAxis
        if (labelCount > 25)
            labelCount = 25
        // Passing false lets the chart place labels near this count instead of forcing exact
        // spacing.
        xAxis.setLabelCount(if (labelCount < 2) 2 else labelCount, false)

        val xAxis1 = mBarChart.xAxis
        xAxis1.position = XAxis.XAxisPosition.TOP
        xAxis1.setValueFormatter(InstanceNameFormatter(xAxisLabels))

        with(mBarChart) {
            setData(data)
            animateXY(1000, 1000)
            invalidate()
        }
    }

    override fun createView(inflater: LayoutInflater, container: ViewGroup): View {

        mBarChart = BarChart(container.context)
        mBarChart.setNoDataText(ATCApplication.applicationContext().getString(R.string.fui_progress_dialog_loading))
        mBarChart.setNoDataTextColor(
            ContextCompat.getColor(
                ATCApplication.applicationContext(),
                R.color.colorAccent
            )
        )
        mBarChart.layoutParams = ViewGroup.MarginLayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        // Touch is disabled, so the chart is display-only.
        mBarChart.setTouchEnabled(false)

        val yAxis2 = mBarChart.axisRight
        yAxis2.setDrawLabels(false)

        val yAxis = mBarChart.axisLeft
        // Whole-number labels starting at 0 suit attendance counts.
        yAxis.setValueFormatter(DefaultAxisValueFormatter(0))
        yAxis.setAxisMinimum(0F)

        val desc = Description()
        desc.text = ""
        mBarChart.setDescription(desc)

        return mBarChart
    }

    /**
     * Maps an x-axis value to the label at its truncated index, so 2.0 shows the third instance's
     * date. Any index past the end of the list throws CannotHappenException.
     */
    class InstanceNameFormatter(val instanceNames: ArrayList<String>) : ValueFormatter() {
        override fun getFormattedValue(value: Float): String {
            if (value.toInt() > instanceNames.size - 1) {
                throw CannotHappenException()
            }
            return instanceNames[value.toInt()]
        }
    }

}
