/*
 * Caches the seven TextViews of a participant row, each found once per holder so that binding does
 * not repeat findViewById.
 */
package app.participants.ui

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dorvarex.atcloud.R

class ParticipantViewHolder(val rootView: View) : RecyclerView.ViewHolder(rootView) {
    val nameView: TextView = itemView.findViewById(R.id.textViewNameField)
    /**
     * EditText is a subclass of TextView, so these views with edit-text ids are held as plain
     * TextView.
     */
    val telephoneView: TextView = itemView.findViewById(R.id.editTextTelephone)
    val addressView: TextView = itemView.findViewById(R.id.editTextAddress)
    val jobTitleView: TextView = itemView.findViewById(R.id.editTextJobTitle)
    val mailView: TextView = itemView.findViewById(R.id.editTextMail)
    val companyView: TextView = itemView.findViewById(R.id.editTextBusiness)
    val noteView: TextView = itemView.findViewById(R.id.editTextNotes)

}
