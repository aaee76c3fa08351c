package com.dorvarex.atcloud.features.metrics.data

import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import app.event.attendance.AttendanceTable
import app.intent.formatShortDateTime
import app.intent.parseDateTime
import app.ui.util.BarValueFormatter
import com.dorvarex.atcloud.R
import com.dorvarex.atcloud.application.ATCApplication
import com.dorvarex.atcloud.features.metrics.MetricsDataImpl
import com.dorvarex.common.exceptions.CannotHappenException
import f.f.a.a.c.a
import f.f.a.a.e.c
import f.f.a.a.e.g
import f.f.a.a.f.d
import kotlin.math.abs
import kotlin.math.roundToInt

class InstancesBarChart : MetricsDataImpl() {
    lateinit var mBarChart: a

    override val title: String
        get() {
            return ATCApplication.applicationContext().getString(R.string.title_metrics_type_instances_bar_chart)
        }

    /**
     * Needs mBarChart from createView, or the lateinit access throws.
     */
    override fun bindViewHolder(emo: AttendanceTable) {

        val xAxisLabels = ArrayList<String>(emo.instanceList.size)
        val values = ArrayList<c>()
        // Labels and values come from the same sorted list, so xAxisLabels[i] belongs to the entry
        // at x = i.
        val instances = emo.getSortedInstances()
        instances.forEachIndexed { index, instance ->
            xAxisLabels.add(
                instance.startDateTime.parseDateTime().formatShortDateTime()
            )
            val summary = emo.buildInstanceSummary(instance)
            // The three values per entry are in the order in, out, not set, matching the colours
            // and names set below.
            values.add(
                c(
                    index.toFloat(),
                    floatArrayOf(
                        summary.presentCount.toFloat(),
                        summary.totalCount.toFloat(),
                        summary.pendingCount.toFloat()
                    )
                )
            )
        }

        val barDataSet = f.f.a.a.e.b(values, "")
        barDataSet.a_4 =
            listOf(
                ContextCompat.getColor(ATCApplication.applicationContext(), R.color.color_in),
                ContextCompat.getColor(ATCApplication.applicationContext(), R.color.color_out),
                ContextCompat.getColor(ATCApplication.applicationContext(), R.color.color_unset)
            )
        barDataSet.z =
            arrayOf(
                ATCApplication.applicationContext().getString(R.string.short_in),
                ATCApplication.applicationContext().getString(R.string.short_out),
                ATCApplication.applicationContext().getString(R.string.short_not_set)
            )

        val data: g<f.f.a.a.h.b.a> = f.f.a.a.e.a(barDataSet)
        data.i(BarValueFormatter())

        val axisLeft = mBarChart.axisLeft
        // The participant count is clamped to 2..25. For example, 1 gives 2, 40 gives 25 and 10
        // stays 10.
        var maxParticipants = emo.participants.size

        if (maxParticipants > 25) {
            maxParticipants = 25
        }
        axisLeft.o =
            if (maxParticipants < 2) 2 else maxParticipants  // at least two labels

        axisLeft.q = false
        axisLeft.q = false

        val displayMetrics: DisplayMetrics =
            ATCApplication.applicationContext().getResources().getDisplayMetrics()

        // Screen width in dp. For example, 1080 px at density 2.625 is about 411 dp, and 411 / 70
        // rounds to 6.
        val dpWidth = displayMetrics.widthPixels / displayMetrics.density
        val dateLabels = (dpWidth / 70).roundToInt()   // Force a label each 70 dp wide approx
        // Takes the smaller of the screen-based count and the number of instances, then clamps it
        // to 2..25. Three instances on a 411 dp screen give 3, and none give 2.
        var labelCount = xAxisLabels.size
        if (dateLabels <= labelCount)
            labelCount = dateLabels
        val xAxis = mBarChart.xAxis
        if (labelCount > 25)
            labelCount = 25
        xAxis.o = if (labelCount < 2) 2 else labelCount
        xAxis.q = false

        val xAxis1 = mBarChart.xAxis
        xAxis1.E = 1
        // The formatter indexes xAxisLabels, so it only accepts x values from 0 to size - 1.
        xAxis1.f_4 = InstanceNameFormatter(xAxisLabels)

        with(mBarChart) {
            setData(data)
            f(1000, 1000)
            invalidate()
        }
    }

    override fun createView(inflater: LayoutInflater, container: ViewGroup): View {

        mBarChart = a(container.context)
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
        mBarChart.setTouchEnabled(false)

        val yAxis2 = mBarChart.axisRight
        yAxis2.t = false

        val yAxis = mBarChart.axisLeft
        yAxis.f_4 = f.f.a.a.f.a(0)
        yAxis.y = true
        yAxis.A = 0F
        yAxis.B = abs(yAxis.z - 0)

        val desc = f.f.a.a.d.c()
        desc.f_4 = ""
        mBarChart.setDescription(desc)

        return mBarChart
    }

    class InstanceNameFormatter(val instanceNames: ArrayList<String>) : d() {
        override fun b(value: Float): String {
            // toInt truncates, so 2.7 maps to label 2. Values past the last index throw
            // CannotHappenException.
            if (value.toInt() > instanceNames.size - 1) {
                throw CannotHappenException()
            }
            return instanceNames[value.toInt()]
        }
    }

}
