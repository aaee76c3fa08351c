/*
 * Shows an event's attendance as a three-slice pie of present, out and pending marks, summed over
 * every instance. createView must run first, because it creates the chart that bindViewHolder
 * later fills. bindViewHolder can run again for each new table, and each time it rebuilds the data
 * set and restarts the animation.
 */
package com.dorvarex.atcloud.features.metrics.data

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import app.event.attendance.AttendanceTable
import com.dorvarex.atcloud.R
import com.dorvarex.atcloud.application.ATCApplication
import com.dorvarex.atcloud.features.metrics.MetricsDataImpl
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.components.Description as ChartDescription
import com.github.mikephil.charting.formatter.PercentFormatter as PercentValueFormatter

class EventPieChart : MetricsDataImpl() {
    /**
     * This is set only in createView. Calling bindViewHolder before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mPieChart: PieChart

    override val title: String
        get() {
            return ATCApplication.applicationContext().getString(R.string.title_metrics_type_average_attendance)
        }

    override fun bindViewHolder(emo: AttendanceTable) {

        var totalIn = 0
        var totalOut = 0
        var totalUnset = 0
        // Counts are summed over all instances, so each slice is a share of all marks. For
        // example, totals of 6, 3 and 1 show as 60%, 30% and 10%. An event with no instances gives
        // three zero entries.
        for (instance in emo.instances.values) {
            val summary = emo.buildInstanceSummary(instance)
            totalIn += summary.presentCount
            totalOut += summary.outCount
            totalUnset += summary.pendingCount
        }

        with(mPieChart) {
            // Slices are drawn as shares of the total, and the percent formatter below adds the
            // sign.
            setUsePercentValues(true)
            val desc = ChartDescription()
            // An empty description keeps the chart's default description text from being drawn.
            desc.text = ""
            setDescription(desc)

            setDrawEntryLabels(false)

            //ArrayList for PieEntry.
            val yValues: MutableList<PieEntry> = ArrayList()
            // The entry order (in, out, not set) must match the color list below, because colors
            // are applied to entries by position.
            yValues.add(
                PieEntry(
                    totalIn.toFloat(),
                    ATCApplication.applicationContext().getString(R.string.short_in), 0
                )
            )
            yValues.add(
                PieEntry(
                    totalOut.toFloat(),
                    ATCApplication.applicationContext().getString(R.string.short_out), 1
                )
            )
            yValues.add(
                PieEntry(
                    totalUnset.toFloat(),
                    ATCApplication.applicationContext().getString(R.string.short_not_set),
                    2
                )
            )

            val dataSet = PieDataSet(yValues, "")

            // The 3 px gap visually separates adjacent slices.
            dataSet.sliceSpace = 3f
            dataSet.colors = listOf(
                ContextCompat.getColor(ATCApplication.applicationContext(), R.color.color_in),
                ContextCompat.getColor(ATCApplication.applicationContext(), R.color.color_out),
                ContextCompat.getColor(ATCApplication.applicationContext(), R.color.color_unset)
            )

            val data = PieData(dataSet)
            data.setValueFormatter(PercentValueFormatter())
            setData(data)

            // Touch is disabled, so the chart is display-only with no highlighting or rotation.
            setTouchEnabled(false)

            animateXY(1000, 1000)
            invalidate()
        }
    }

    override fun createView(inflater: LayoutInflater, container: ViewGroup): View {

        mPieChart = PieChart(container.context)
        mPieChart.layoutParams = ViewGroup.MarginLayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        // This text shows until the first table is bound.
        mPieChart.setNoDataText(ATCApplication.applicationContext().getString(R.string.fui_progress_dialog_loading))
        mPieChart.setNoDataTextColor(
            ContextCompat.getColor(
                ATCApplication.applicationContext(),
                R.color.colorAccent
            )
        )
        return mPieChart
    }

}
