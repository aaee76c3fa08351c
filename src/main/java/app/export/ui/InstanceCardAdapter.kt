/*
 * Binds instance summaries to grid cards: counts of participants, ins and outs, a title, a note
 * icon shown only for a non-empty note, and a colour bar that alternates by position. Card and
 * note-icon clicks go to listener objects built with this adapter and the item, which can reach
 * the host through the public callback field. A per-card overflow menu exists only when spanCount
 * is 5 or more.
 */
package app.export.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.attendance.ui.InstanceViewDiffCallback
import app.attendance.ui.InstanceViewRepresentation
import app.attendance.ui2.DualClickViewHolder
import app.databinding.InstanceCardBinding
import com.dorvarex.atcloud.R
import com.dorvarex.atcloud.application.ATCApplication

class InstanceCardAdapter(private val spanCount: Int, val callback: InstanceCardCallbacks)
    : ListAdapter<InstanceViewRepresentation, RecyclerView.ViewHolder>(InstanceViewDiffCallback()) {

    /**
     * Actions a card can ask the host for, each identified by the instance key; onDelete also
     * receives the current instance name.
     */
    interface InstanceCardCallbacks {
        fun onSendMessage(instanceKey: String)
        fun onEditNote(instanceKey: String)
        fun onDelete(instanceRef: String, currentInstanceName: String)
        fun onChangeStartTime(instanceKey: String)
        fun onChangeEndTime(instanceKey: String)
        fun onChangePeriod(instanceKey: String)
        fun onShowMenu(instanceKey: String, activated: Boolean, anchor: View)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val dualHolder = viewHolder as DualClickViewHolder
        val item = getItem(position)
        val binding = dualHolder.viewBinding as InstanceCardBinding

        binding.cardView.transitionName = item.key // for shared element
        binding.nrOfParticipantsText.text = item.nrOfParticipants.toString()
        binding.nrOfInText.text = item.nrOfIn.toString()
        binding.nrOfOutText.text = item.nrOfOut.toString()

        binding.imageViewNote.visibility = if (item.note.isNotEmpty()) View.VISIBLE else View.GONE
        // Even positions get colorInstance5 and odd ones colorInstance4, e.g. positions 0, 1, 2
        // give 5, 4, 5; both branches set a colour, so a recycled holder never keeps a stale bar.
        when (position % 2) {
            0 -> binding.colorBar.setBackgroundColor(ContextCompat.getColor(
                ATCApplication.appContext, R.color.colorInstance5))
            else -> binding.colorBar.setBackgroundColor(ContextCompat.getColor(
                ATCApplication.appContext, R.color.colorInstance4))
        }
        binding.titleText.text = item.title
        binding.startFieldText.text = item.startField + item.endField

        // main click
        dualHolder.itemView.setOnClickListener(
                InstanceCardClickListener(this, item, position, dualHolder))
        // note click
        binding.imageViewNote.setOnClickListener(InstanceNoteClickListener(this, item))

        // With spanCount 4 the overflow button is hidden and no menu listener is assigned; with 5
        // or more it is shown and the holder's clickListener gets an InstanceMenuClickListener for
        // this item.
        binding.overflowButton.visibility = if (spanCount < 5) View.GONE else View.VISIBLE
        if (spanCount >= 5) {
            dualHolder.clickListener =
                InstanceMenuClickListener(dualHolder, this, item)
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(viewGroup.context)
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
                inflater,
                R.layout.item_instance_card,
                viewGroup,
                false
        )
        return DualClickViewHolder(binding)
    }

}
