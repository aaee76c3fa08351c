/*
 * Shows one card per participant, each with the participant's name, three status counts and a bar
 * chart of present, out and not-set totals. createView inflates the overview layout with a
 * placeholder adapter, bindViewHolder swaps in a ParticipantAdapter over the given table, and
 * release detaches the adapter and drops the binding. Because binding unwraps the nullable field,
 * createView must come first and nothing may follow release. Each bind builds a fresh bar chart
 * and replaces whatever chart the card's frame held.
 */
package com.dorvarex.atcloud.features.metrics.data

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.FragmentDefaultOverviewBinding
import app.databinding.ParticipantStatusCardBinding as ParticipantCardBinding
import app.event.attendance.AttendanceTable as UserSession
import app.export.ui.PlaceholderAdapter
import app.ui.util.createEmptyDescription
import app.ui.util.getPrimaryColors
import app.ui.util.setupEmptyChart
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.formatter.DefaultValueFormatter
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet
import com.dorvarex.atcloud.R
import com.dorvarex.atcloud.application.ATCApplication
import com.dorvarex.atcloud.features.metrics.MetricsDataImpl
import timber.log.Timber

class ParticipantCards : MetricsDataImpl() {
    private var _binding: FragmentDefaultOverviewBinding? = null
    /**
     * Throws a NullPointerException when read before createView or after release.
     */
    private val binding get() = _binding!!

    override val title: String get() =
        ATCApplication.applicationContext().getString(R.string.title_metrics_type_participant_cards)

    override fun createView(inflater: LayoutInflater, container: ViewGroup): View {
        _binding = DataBindingUtil.inflate(inflater, R.layout.fragment_default_overview, container, false)
        val adapter: RecyclerView.Adapter<RecyclerView.ViewHolder> = PlaceholderAdapter()
        binding.recycler.adapter = adapter
        binding.recycler.layoutManager = LinearLayoutManager(binding.root.context)

        return binding.root
    }

    /**
     * Each call replaces the current adapter, discarding the cards built from any earlier table.
     */
    override fun bindViewHolder(emo: UserSession) {
        val adapter : RecyclerView.Adapter<ViewHolder> = ParticipantAdapter(emo)
        binding.recycler.adapter = adapter
    }

    override fun release() {
        binding.recycler.adapter = null
        _binding = null
    }

    class ParticipantAdapter(private val emo: UserSession)  : RecyclerView.Adapter<ViewHolder>() {
        override fun getItemCount(): Int {
            // The logged size comes from toParticipantArray but the returned count from
            // participants, and binding indexes toParticipantArray, so both must have the same
            // length or binding a position past the shorter one throws.
            Timber.d("Count of participants in EMO: %s", emo.toParticipantArray().size)
            return emo.participants.size
        }

        override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
            val participant = emo.toParticipantArray()[position]
            viewHolder.binding.participantNameText.text = participant.name
            // Each status text shows countWithStatus for this participant with the code passed in.
            viewHolder.binding.inStatusText.text = emo.countWithStatus(participant, 5).toString()

            viewHolder.binding.lateStatusText.text = emo.countWithStatus(participant, 4).toString()
            viewHolder.binding.outStatusText.text = emo.countWithStatus(participant, 3).toString()

            // The summary's present, out and pending counts feed the three bars.
            val summary = emo.buildParticipantSummary(participant)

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

            // One single-entry data set per count at x 0, 1 and 2 gives each bar its own legend
            // label, in the order in, out, not set.
            val entries1: MutableList<BarEntry> = java.util.ArrayList()
            entries1.add(BarEntry(0f, floatArrayOf(summary.presentCount.toFloat())))
            val v1 = BarDataSet(entries1, ATCApplication.applicationContext().getString(R.string.short_in))
            // Indices 0 to 2 are read, so getPrimaryColors must return at least three colours.
            v1.color = getPrimaryColors()[0]
            val entries2: MutableList<BarEntry> = java.util.ArrayList()
            entries2.add(BarEntry(1f, floatArrayOf(summary.outCount.toFloat())))
            val v2 = BarDataSet(entries2, ATCApplication.applicationContext().getString(R.string.short_out))
            v2.color = getPrimaryColors()[1]
            val entries3: MutableList<BarEntry> = java.util.ArrayList()
            entries3.add(BarEntry(2f, floatArrayOf(summary.pendingCount.toFloat())))
            val v3 = BarDataSet(entries3, ATCApplication.applicationContext().getString(R.string.short_not_set))
            v3.color = getPrimaryColors()[2]

            val dataSets: MutableList<IBarDataSet> = java.util.ArrayList<IBarDataSet>()
            dataSets.add(v1)
            dataSets.add(v2)
            dataSets.add(v3)

            val dv = BarData(dataSets)
            dv.setValueTextSize(12f)
            // Zero decimal places, so a count of 2 is drawn as 2 rather than 2.0.
            dv.setValueFormatter(DefaultValueFormatter(0))
            chart.legend.textColor = ContextCompat.getColor(ATCApplication.applicationContext(), android.R.color.black)
            chart.data = dv
            chart.setTouchEnabled(false)
            chart.animateXY(1000,1000)
            chart.invalidate()

            val layParam = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT)
            chart.layoutParams = layParam
            // Removing old views first keeps a recycled card from holding more than one chart.
            viewHolder?.binding?.frameLayout?.removeAllViews()
            viewHolder?.binding?.frameLayout?.addView(chart)

        }

        override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
            val layoutInflater = LayoutInflater.from(viewGroup.context)
            val binding: ParticipantCardBinding = DataBindingUtil.inflate(layoutInflater, R.layout.item_metrics_card_participant, viewGroup, false)

            return ViewHolder(binding)
        }
    }

    /**
     * Holds the card binding so onBindViewHolder can reach the card's views directly.
     */
    class ViewHolder(viewBinding: ParticipantCardBinding) : RecyclerView.ViewHolder(viewBinding.root) {
        val binding: ParticipantCardBinding = viewBinding

        /**
         * Cards only display data, so their root view is made non-clickable.
         */
        init {
            viewBinding.root.isClickable = false
        }
    }
}
