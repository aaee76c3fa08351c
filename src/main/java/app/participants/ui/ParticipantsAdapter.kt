/*
 * Shows a list of Participant records as rows. Each holder inflates item_participant_row, and
 * binding copies the name, address, telephone, mail, job title, company and note into that
 * holder's text views.
 */
package app.participants.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dorvarex.atcloud.R
import com.dorvarex.atcloud.database.model.Participant

class ParticipantsAdapter : RecyclerView.Adapter<ParticipantViewHolder>() {
    /**
     * Assigning a new list does not by itself redraw the rows; a notify call on the adapter has to
     * follow.
     */
    var participants: List<Participant> = emptyList()

    override fun getItemCount(): Int {
        return participants.size
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, position: Int): ParticipantViewHolder {
        return ParticipantViewHolder(LayoutInflater.from(viewGroup.context).let {
            // attachToRoot is false because RecyclerView adds the row to its parent itself.
            it.inflate(R.layout.item_participant_row, viewGroup, false)
        })
    }

    override fun onBindViewHolder(viewHolder: ParticipantViewHolder, position: Int) {
        // The position must be inside participants.size, and that count is the one getItemCount
        // reports.
        val participant = participants[position]
        viewHolder.nameView.text = participant.name
        viewHolder.addressView.text = participant.address
        viewHolder.telephoneView.text = participant.telephone
        viewHolder.mailView.text = participant.mail
        viewHolder.jobTitleView.text = participant.jobtitle
        viewHolder.companyView.text = participant.company
        viewHolder.noteView.text = participant.note
    }

}
