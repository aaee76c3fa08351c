/*
 * Shows one card per event instance in a list, each with the instance's start date and time, its
 * end time, its attendance count, a bar chart and a half-donut pie chart. The outer class owns the
 * inflated overview layout: createView inflates it with a placeholder adapter, bindViewHolder
 * swaps in an InstanceAdapter for the given table, and release detaches the adapter and drops the
 * binding. Because binding unwraps the nullable field, createView must run before bindViewHolder
 * or release, and neither may run after release. InstanceAdapter rebuilds both charts from the
 * table's summary every time a card is bound.
 */
package com.dorvarex.atcloud.features.metrics.data

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.EventSummaryBaseBinding
import app.databinding.FragmentDefaultOverviewBinding
import app.event.attendance.AttendanceTable as UserSession
import app.export.ui.PlaceholderAdapter
import app.intent.formatMediumDateTime
import app.intent.formatTimeString
import app.metrics.holder.MetricsViewHolder
import app.ui.util.createEmptyDescription
import app.ui.util.getSecondaryColors
import app.ui.util.setupEmptyChart
import com.github.mikephil.charting.animation.Easing
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.formatter.DefaultValueFormatter
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet
import com.dorvarex.atcloud.R
import com.dorvarex.atcloud.application.ATCApplication
import com.dorvarex.atcloud.features.metrics.MetricsDataImpl

class InstancesCards : MetricsDataImpl() {
    /**
     * Set by createView and cleared by release, so it is null outside that window.
     */
    private var _binding: FragmentDefaultOverviewBinding? = null
    /**
     * Throws a NullPointerException when read before createView or after release.
     */
    private val binding get() = _binding!!

    override val title: String get() =
        ATCApplication.applicationContext().getString(R.string.title_instance_overview)

    override fun createView(inflater: LayoutInflater, container: ViewGroup): View {
        _binding = DataBindingUtil.inflate(inflater, R.layout.fragment_default_overview, container, false)
        // Placeholder until bindViewHolder supplies real data, so the list has an adapter from the
        // moment the view exists.
        val adapter: RecyclerView.Adapter<RecyclerView.ViewHolder> = PlaceholderAdapter()
        binding.recycler.adapter = adapter
        binding.recycler.layoutManager = LinearLayoutManager(binding.root.context)

        return this.binding.root
    }

    /**
     * Replaces whatever adapter is set, so each call discards the previous cards and binds a fresh
     * adapter over the given table.
     */
    override fun bindViewHolder(emo: UserSession) {
        val adapter : RecyclerView.Adapter<MetricsViewHolder> = InstanceAdapter(emo)
        binding.recycler.adapter = adapter
    }

    /**
     * The adapter is cleared while the binding is still held, because the binding getter throws
     * once the field is null.
     */
    override fun release() {
        binding.recycler.adapter = null
        _binding = null
    }

    /**
     * Reads the table on every call and keeps no copy of its contents, so each bind reflects the
     * table's state at that moment.
     */
    class InstanceAdapter(private val emo: UserSession)  : RecyclerView.Adapter<MetricsViewHolder>() {
        override fun getItemCount(): Int {
            // The count comes from toInstanceArray while binding indexes getSortedInstances, so
            // both must yield the same number of instances or binding a position past the shorter
            // one throws.
            return emo.toInstanceArray().size
        }

        override fun onBindViewHolder(viewHolder: MetricsViewHolder, position: Int) {
            val instance = emo.getSortedInstances()[position]

            val df = formatMediumDateTime(instance.startDateTime)
            viewHolder.binding.countText.text = df

            viewHolder.binding.dateText.text = formatTimeString(instance.startDateTime)

            // endDateTime must not be null here; an empty value clears the field so a recycled
            // card keeps no end time from the instance it showed before.
            if (instance?.endDateTime!!.isNotEmpty())
                viewHolder.binding.titleText.text = " - " +  formatTimeString((instance?.endDateTime?:""))
            else
                viewHolder.binding.titleText.text = ""

            // One summary per bind supplies the counts for both charts.
            val summary = emo.buildInstanceSummary(instance)

            // The card's value text is the number of attendance records the table returns for this
            // instance.
            val eSize = emo.attendancesForInstance(instance)
            viewHolder.binding.valueText.text = eSize.size.toString()

            val mWidthParam = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

            // A new chart is built on every bind; nothing from an earlier bind is reused.
            val chart = BarChart(ATCApplication.applicationContext());
            setupEmptyChart(chart);

            chart.setGridBackgroundColor(ContextCompat.getColor(ATCApplication.applicationContext(), android.R.color.white));
            chart.setDrawValueAboveBar(true);
            chart.setDragEnabled(false);
            chart.setDrawGridBackground(true);
            chart.setHighlightPerDragEnabled(false)
            chart.setHighlightPerTapEnabled(false)

            chart.description = createEmptyDescription()
            chart.xAxis.setDrawLabels(false)
            chart.axisRight.isEnabled = false
            chart.axisLeft.isEnabled = false

            // Each count gets its own single-entry data set at x 0, 1 and 2, so the legend lists
            // one labelled entry per bar, in the order sick, reported, unknown.
            val entries1: MutableList<BarEntry> = java.util.ArrayList()
            entries1.add(BarEntry(0f, floatArrayOf(summary.sickCount.toFloat())))
            val entries2: MutableList<BarEntry> = java.util.ArrayList()
            entries2.add(BarEntry(1f, floatArrayOf(summary.excusedCount.toFloat())))
            val entries3: MutableList<BarEntry> = java.util.ArrayList()
            entries3.add(BarEntry(2f, floatArrayOf(summary.truantCount.toFloat())))
            val v1 = BarDataSet(entries1, ATCApplication.applicationContext().getString(R.string.short_sick))
            v1.colors = getSecondaryColors()
            val v2 = BarDataSet(entries2, ATCApplication.applicationContext().getString(R.string.short_reported))
            v2.colors = getSecondaryColors()
            val v3 = BarDataSet(entries3, ATCApplication.applicationContext().getString(R.string.short_unknown))
            v3.colors = getSecondaryColors()

            val dataSets: MutableList<IBarDataSet> = java.util.ArrayList<IBarDataSet>()
            dataSets.add(v1)
            dataSets.add(v2)
            dataSets.add(v3)

            val dv = BarData(dataSets)
            dv.setValueTextSize(12f)
            // Zero decimal places, so a count of 3 is drawn as 3 rather than 3.0.
            dv.setValueFormatter(DefaultValueFormatter(0))
            chart.legend.textColor = ContextCompat.getColor(ATCApplication.applicationContext(), android.R.color.black)
            chart.data = dv
            chart.setTouchEnabled(false)
            chart.animateXY(1000,1000)
            chart.invalidate()
            chart.layoutParams = mWidthParam
            // Clearing the frame first keeps a recycled holder from stacking a new chart on top of
            // the one from its last bind.
            viewHolder?.binding?.rightFrame?.removeAllViews()
            viewHolder?.binding?.rightFrame?.addView(chart)

            val mPieChart = PieChart(ATCApplication.applicationContext())
            viewHolder?.binding?.leftFrame?.removeAllViews()
            // Adding the chart to the frame before reading its layout params gives it params
            // generated by that frame; the cast below holds only when leftFrame is a FrameLayout.
            viewHolder?.binding?.leftFrame?.addView(mPieChart)

            val offsetHalf: Int =
                ATCApplication.applicationContext().resources.getDimension(R.dimen.offset_half_piechart)
                    .toInt()

            mPieChart.setBackgroundColor(Color.WHITE)

            // Integer division, so an offset of 61 pixels gives y = 30; the bottom margin then
            // becomes -30 and the chart extends 30 pixels past the bottom of its frame.
            val y = offsetHalf / 2

            val params = mPieChart.layoutParams as FrameLayout.LayoutParams
            params.setMargins(0,0,0,-y)
            mPieChart.layoutParams = params

            mPieChart.setUsePercentValues(false)

            mPieChart.description.isEnabled = false

            mPieChart.setDrawHoleEnabled(true)
            mPieChart.setHoleColor(Color.WHITE)
            mPieChart.setTransparentCircleColor(Color.WHITE)
            mPieChart.setTransparentCircleAlpha(110)

            mPieChart.holeRadius = 35f
            mPieChart.transparentCircleRadius = 41f
            mPieChart.setDrawCenterText(false)
            mPieChart.setRotationEnabled(false)
            mPieChart.setHighlightPerTapEnabled(true)
            // A 180-degree sweep starting at 180 degrees draws a half donut across the top of the
            // chart, leaving its lower half empty, which the negative bottom margin partly pushes
            // out of the frame.
            mPieChart.maxAngle = 180f
            mPieChart.rotationAngle = 180f
            mPieChart.setCenterTextOffset(0f, -20f)

            // Entries are in, out, then not set; the colour list below follows that same order,
            // one colour per slice.
            val vals: MutableList<PieEntry> = ArrayList()
            vals.add(PieEntry(summary.presentCount.toFloat(), mPieChart.context.getString(R.string.short_in)))
            vals.add(PieEntry(summary.outCount.toFloat(), mPieChart.context.getString(R.string.short_out)))
            vals.add(PieEntry(summary.pendingCount.toFloat(), mPieChart.context.getString(R.string.short_not_set)))


            val dataSet = PieDataSet(vals, "")
            dataSet.sliceSpace = 3f
            dataSet.selectionShift = 5f

            val dColors : List<Int> = listOf(
                ContextCompat.getColor(ATCApplication.applicationContext(), R.color.color_in),
                ContextCompat.getColor(ATCApplication.applicationContext(), R.color.color_out),
                ContextCompat.getColor(ATCApplication.applicationContext(), R.color.color_unset)
            )
            dataSet.colors = dColors

            val data = PieData(dataSet)
            data.setValueFormatter(DefaultValueFormatter(0))
            data.setValueTextSize(12f)

            // Applied to every data set so slice values are drawn in white over the coloured
            // slices.
            for (iSet in data.dataSets) {
                iSet.valueTextColor = Color.WHITE
            }

            mPieChart.data = data
            mPieChart.setDrawEntryLabels(false)
            mPieChart.invalidate()


            mPieChart.animateY(1000, Easing.EaseInOutQuad)

            val l = mPieChart.legend
            l.verticalAlignment = Legend.LegendVerticalAlignment.TOP
            l.horizontalAlignment = Legend.LegendHorizontalAlignment.CENTER
            l.orientation = Legend.LegendOrientation.HORIZONTAL
            l.setDrawInside(false)
            l.xEntrySpace = 7f
            l.yEntrySpace = 0f
            l.setYOffset(0f)

            mPieChart.setEntryLabelColor(Color.WHITE)
            mPieChart.setEntryLabelTextSize(12f)

        }

        /**
         * Unbinds the data-binding object when the list recycles the holder; the next bind builds
         * new charts anyway.
         */
        override fun onViewRecycled(holder: MetricsViewHolder) {
            holder.binding.unbind()
        }

        /**
         * Every card uses the same layout, so viewType is ignored.
         */
        override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): MetricsViewHolder {
            val layoutInflater = LayoutInflater.from(viewGroup.context)
            val binding: EventSummaryBaseBinding = DataBindingUtil.inflate(layoutInflater, R.layout.item_metrics_card_instance, viewGroup, false)

            return MetricsViewHolder(binding)
        }
    }
}
