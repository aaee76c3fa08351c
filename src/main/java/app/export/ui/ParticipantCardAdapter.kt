/*
 * Binds participant summaries to cards showing counts of ins, outs and, when the late-mode
 * preference is on, lates, plus the name and a thumbnail. The secondary click of each
 * PairClickViewHolder always gets a ParticipantActionClickListener, while the menu button and
 * primary click listener exist only when columnCount is 10 or more. Deactivated participants get a
 * suffix on their name and a marked image.
 */
package app.export.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.attendance.query.ImageLoader
import app.core.common.utils.markDeactivated
import app.participants.ui.ParticipantViewRepresentation
import app.participants.ui.ParticipantDiffCallback
import app.attendance.ui2.PairClickViewHolder
import app.databinding.ParticipantRowBinding as ParticipantCardBinding
import com.dorvarex.atcloud.R
import timber.log.Timber

class ParticipantCardAdapter(
    private val imageRepo: ImageLoader, val callback: ParticipantCardCallbacks, private val columnCount: Int)
    : ListAdapter<ParticipantViewRepresentation, RecyclerView.ViewHolder>(ParticipantDiffCallback()) {

    /**
     * Host actions keyed by participant key; onDelete also gets the name, and onLongClick the
     * clicked view, which may be null, and a size.
     */
    interface ParticipantCardCallbacks {
        fun onDelete(key: String, participantName: String)
        fun onSendMessage(key: String)
        fun onLongClick(key: String, view: View?, size: Int)
        fun onOpen(key: String)
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(viewGroup.context)
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
                inflater,
                R.layout.item_participant_card,
                viewGroup,
                false
        )
        return PairClickViewHolder(binding)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val dualHolder = viewHolder as PairClickViewHolder
        val item = getItem(position)
        val card = dualHolder.viewBinding as ParticipantCardBinding
        val context = card.root.context
        // The preference is read on every bind and counts as enabled when never set; it controls
        // both the late count and its icon.
        val isLateMode =
            PreferenceManager.getDefaultSharedPreferences(context).getBoolean(context.getString(R.string.prefkey_enable_late), true)
        card.textViewLateStatus.visibility = if (isLateMode) View.VISIBLE else View.GONE
        card.isLateIcon.visibility = if (isLateMode) View.VISIBLE else View.GONE
        if (isLateMode) card.textViewLateStatus.text = item.nrOfLates.toString()

        card.insText.text = item.nrOfIns.toString()
        card.outText.text = item.nrOfOuts.toString()

        Timber.d("onBindViewHolder called for %s", item.key)

        dualHolder.secondaryClickListener = ParticipantActionClickListener(this, item, dualHolder, position)
        // For example columnCount 8 leaves the menu button INVISIBLE, so it still takes its space,
        // and no primary listener is assigned.
        if (columnCount < 10) {
            card.menuButton.visibility = View.INVISIBLE
        } else {
            card.menuButton.visibility = View.VISIBLE
            dualHolder.primaryClickListener = ParticipantMenuClickListener(this, item)
        }
        // Deactivated names read as the name followed by the localized deactivated summary in
        // parentheses.
        if (item.activated) {
            card.nameText.text = item.participantName
        } else {
            // deactivated
            card.nameText.text = String.format(
                "%s (%s)",
                item.participantName,
                card.cardView.context.getString(R.string.summary_participant_deactivated)
            )
            card.imageViewParticipant.markDeactivated()
        }
        card.cardView.transitionName = item.key

        // The default icon is set first so a recycled holder does not keep the previous
        // participant's picture; it stays when thumbnailRef is blank or whitespace.
        card.imageViewParticipant.setImageDrawable(
            ContextCompat.getDrawable(card.imageViewParticipant.context, R.drawable.ic_account_outline_white))
        if (item.thumbnailRef.isBlank().not()) {
            imageRepo.loadImagePlaceholder(item.thumbnailRef,
                card.imageViewParticipant, R.drawable.ic_account_outline_white)
        }
    }

}
