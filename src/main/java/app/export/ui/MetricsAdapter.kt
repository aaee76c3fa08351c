/*
 * Shows a fixed list of metrics preview cards, each a MetricsCard object that fills the shared
 * card layout in its own bind. buildCards fills items from cardType and tells the RecyclerView to
 * redraw; onBindViewHolder empties the holder's example area and then delegates to the card at
 * that position. Two cards draw MPAndroidChart charts from fixed sample values, two set an icon as
 * background, and the last is either a feedback prompt or a text inviting the user to unlock more
 * types.
 */
package app.export.ui

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.attendance.query.ImageLoader
import app.attendance.ui2.BindingViewHolder
import app.databinding.ExampleBaseBinding
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.components.Description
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
import com.dorvarex.atcloud.features.metrics.data.EventPieChart
import com.dorvarex.atcloud.features.metrics.data.InstancesBarChart
import com.dorvarex.atcloud.features.metrics.data.InstancesCards
import com.dorvarex.atcloud.features.metrics.data.ParticipantCards
import timber.log.Timber

class MetricsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // interface for cards
    interface MetricsCard {
        /**
         * Chart and metric items return the fully qualified class name of a matching metrics data
         * class, the other two a fixed key string.
         */
        val name: String
        /**
         * Fills metricsTypeText and the exampleView of the holder's ExampleBaseBinding; the
         * adapter has already removed any child views before calling it.
         */
        fun bind(holder: MetricsViewHolder)
    }

    /**
     * List order is display order; buildCards clears and refills it, so positions change when
     * cardType changes.
     */
    val items = arrayListOf<MetricsCard>()
    var imageRepo: ImageLoader? = null
    /**
     * Read only by buildCards: 1 and 2 add the participant, instance and feedback cards, any other
     * value gives the three-card set. Changing it has no effect until buildCards runs again.
     */
    var cardType = 0

    /**
     * cardType is still 0 here, so a new adapter starts with bar chart, pie chart and the
     * unlock-features card.
     */
    init {
        buildCards()
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as MetricsViewHolder
        // A recycled holder may still hold another card's chart or text.
        (viewHolder.viewBinding as ExampleBaseBinding).exampleView.removeAllViews()
        // getItemViewType is not overridden, so every card shares one view type and layout, and
        // any holder may be reused for any card.
        items[position].bind(viewHolder)
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(viewGroup.context)
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            inflater,
            R.layout.item_metrics_card,
            viewGroup,
            false
        ) as ExampleBaseBinding
        return MetricsViewHolder(binding)
    }

    class MetricsViewHolder(binding: ExampleBaseBinding)
        : BindingViewHolder(binding) {
    }

    /**
     * Example: cardType 2 gives bar chart, pie chart, participant cards, instance cards and
     * feedback, five items; cardType 0 gives bar chart, pie chart and feature dialog, three items.
     */
    fun buildCards() {
        Timber.d("Init of MetricsAdapter")
        items.clear()

        items.add(InstancesBarChartItem())
        items.add(EventPieChartItem())
        if (cardType == 1 || cardType == 2) {
            items.add(ParticipantCardsItem())
            items.add(InstancesCardsItem())
        }
        if (cardType == 1 || cardType == 2) {
            items.add(FeedbackItem())
        } else {
            items.add(FeatureDialogItem())
        }
        // The whole list is reported changed because both the item count and the card at each
        // position can differ after a rebuild.
        notifyDataSetChanged()
    }

    /**
     * Stacked bar chart with three bars of sample counts; a new chart view is created on each bind
     * and added to the emptied exampleView.
     */
    class InstancesBarChartItem : MetricsCard {
        override val name: String get() = InstancesBarChart::class.java.name

        override fun bind(vh: MetricsViewHolder) {
            val binding = vh.viewBinding as ExampleBaseBinding
            binding.metricsTypeText.text =
                binding.root.context.getString(R.string.title_metrics_type_instances_bar_chart)
            val barChart = BarChart(ATCApplication.appContext)
            barChart.setGridBackgroundColor(ContextCompat.getColor(ATCApplication.appContext, android.R.color.white))
            barChart.setDrawValueAboveBar(false)
            barChart.setDragEnabled(false)
            barChart.setDrawGridBackground(true)
            barChart.setHighlightPerDragEnabled(false)
            barChart.setHighlightPerTapEnabled(false)

            // An empty description text keeps the chart from drawing its default description
            // label.
            val desc: Description = Description()
            desc.text = ""
            barChart.setDescription(desc)
            barChart.getXAxis().setDrawLabels(false)
            barChart.getAxisRight().setEnabled(false)
            barChart.getAxisLeft().setEnabled(false)

            // Each float array is one stacked bar split into in, out and not set, in that order,
            // e.g. the first bar stacks 5, 1 and 1 for a total height of 7.
            val entries: ArrayList<BarEntry> = ArrayList<BarEntry>()
            entries.add(BarEntry(0F, floatArrayOf(5F, 1.toFloat(),
                1.toFloat())))
            entries.add(BarEntry(1F, floatArrayOf(3F, 3.toFloat(),
                0.toFloat())))
            entries.add(BarEntry(2F, floatArrayOf(4F, 3.toFloat(),
                1.toFloat())))
            val dataSet:BarDataSet = BarDataSet(entries, "")
            dataSet.setValueTextColor(Color.WHITE)
            // Colours apply to stack segments by index, matching the in, out, not set order of the
            // values and of stackLabels.
            dataSet.colors = mutableListOf(
                ContextCompat.getColor(ATCApplication.appContext, R.color.color_in),
                ContextCompat.getColor(ATCApplication.appContext,R.color.color_out),
                ContextCompat.getColor(ATCApplication.appContext,R.color.color_unset)
            )
            dataSet.stackLabels = arrayOf(
                    ATCApplication.appContext.getString(R.string.short_in),
                    ATCApplication.appContext.getString(R.string.short_out),
                    ATCApplication.appContext.getString(R.string.short_not_set))
            val dataSets:ArrayList<IBarDataSet> = ArrayList<IBarDataSet>()
            dataSets.add(dataSet)
            val data = BarData(dataSets)
            // Zero decimal digits, so a segment value of 5.0 is drawn as 5.
            data.setValueFormatter(DefaultValueFormatter(0))
            barChart.getLegend().textColor = ContextCompat.getColor(ATCApplication.appContext, android.R.color.white)
            barChart.setData(data)

            // With touch disabled the chart is a static preview; the X and Y animations each run
            // for 1000 ms.
            barChart.setTouchEnabled(false)
            barChart.animateXY(1000, 1000)
            barChart.invalidate()
            barChart.setLayoutParams(RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
            binding.exampleView.addView(barChart)
        }
    }

    /**
     * Pie chart of three sample slices shown as percentages, built fresh on each bind like the bar
     * chart.
     */
    class EventPieChartItem : MetricsCard {
        override val name: String get() = EventPieChart::class.java.name
        override fun bind(vh: MetricsViewHolder) {
            val binding = vh.viewBinding as ExampleBaseBinding
            binding.metricsTypeText.text =
                binding.root.context.getString(R.string.title_metrics_type_average_attendance)
            val pieChart = PieChart(ATCApplication.appContext)
            pieChart.setUsePercentValues(true)
            val desc: Description = Description()
            desc.text = ""
            pieChart.setDescription(desc)
            pieChart.setHighlightPerTapEnabled(false)
            pieChart.setDrawEntryLabels(false)
            val entries: ArrayList<PieEntry> = ArrayList<PieEntry>()
            // With percent values on, slices are scaled to their sum of 90, so 55, 20 and 15
            // display as 61, 22 and 17 after the zero-decimal formatter below.
            entries.add(PieEntry(55F, 0))
            entries.add(PieEntry(20F, 1))
            entries.add(PieEntry(15F, 2))
            val dataSet: PieDataSet = PieDataSet(entries, "")
            // Leaves a 3 dp gap between slices; colours follow the same in, out, not set order as
            // the bar chart.
            dataSet.sliceSpace = 3F
            dataSet.colors = mutableListOf(
                ContextCompat.getColor(ATCApplication.appContext, R.color.color_in),
                ContextCompat.getColor(ATCApplication.appContext,R.color.color_out),
                ContextCompat.getColor(ATCApplication.appContext,R.color.color_unset)
            )

            val data =
                PieData(dataSet)
            data.setValueFormatter(DefaultValueFormatter(0))

            pieChart.setData(data)
            pieChart.setTouchEnabled(false)
            pieChart.animateXY(1000, 1000)
            pieChart.invalidate()
            pieChart.getLegend().textColor = ContextCompat.getColor(ATCApplication.appContext, android.R.color.white)
            pieChart.setLayoutParams(RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
            binding.exampleView.addView(pieChart)
        }
    }

    /**
     * Sets the instance icon as the example area's background instead of adding a child view.
     */
    class InstancesCardsItem : MetricsCard {
        override val name: String get() = InstancesCards::class.java.name
        override fun bind(vh: MetricsViewHolder) {
            val binding = vh.viewBinding as ExampleBaseBinding
            binding.metricsTypeText.text =
                binding.root.context.getString(R.string.title_instance_overview)
            val sheeticon = ContextCompat.getDrawable(binding.root.context, R.drawable.ic_instance_wh)
            binding.exampleView.setBackground(sheeticon)
        }
    }

    class ParticipantCardsItem : MetricsCard {
        override val name: String get() = ParticipantCards::class.java.name
        override fun bind(vh: MetricsViewHolder) {
            val binding = vh.viewBinding as ExampleBaseBinding
            binding.metricsTypeText.text =
                binding.root.context.getString(R.string.title_metrics_type_participant_cards)
            val sheeticon = ContextCompat.getDrawable(binding.root.context, R.drawable.ic_participant)
            // Tinting is skipped when the drawable lookup returns null, and the background is then
            // set to null.
            sheeticon?.setTintList(ColorStateList.valueOf(Color.WHITE))
            binding.exampleView.setBackground(sheeticon)
        }
    }

    /**
     * Used in place of the feedback card when cardType is neither 1 nor 2, with a centred
     * invitation text in the example area.
     */
    class FeatureDialogItem : MetricsCard {
        override val name: String get() = "to_feature_dialog"
        override fun bind(vh: MetricsViewHolder) {
            val binding = vh.viewBinding as ExampleBaseBinding
            binding.metricsTypeText.text =
                binding.root.context.getString(R.string.title_unlock_features)

            val textView = TextView(binding.exampleView.context)
            textView.text = binding.exampleView.context.getString(R.string.msg_subscribe_for_more_types)
            textView.width = ViewGroup.LayoutParams.MATCH_PARENT
            textView.setTextColor(ContextCompat.getColor(binding.exampleView.context, R.color.white_active))
            textView.gravity = Gravity.CENTER
            textView.height = ViewGroup.LayoutParams.MATCH_PARENT
            binding.exampleView.addView(textView)
        }
    }

    /**
     * Used only for cardType 1 or 2; its title asks for metrics suggestions and the feedback icon,
     * tinted white, becomes the background.
     */
    class FeedbackItem : MetricsCard {
        override val name: String get() = "mail_idea_metrics"
        override fun bind(vh: MetricsViewHolder) {
            val binding = vh.viewBinding as ExampleBaseBinding
            binding.metricsTypeText.text =
                binding.root.context.getString(R.string.msg_please_share_your_metrics_needs_with_us)
            val sheeticon = ContextCompat.getDrawable(binding.root.context, R.drawable.ic_feedback)
            sheeticon?.setTintList(ColorStateList.valueOf(Color.WHITE))
            binding.exampleView.setBackground(sheeticon)
        }
    }


}
