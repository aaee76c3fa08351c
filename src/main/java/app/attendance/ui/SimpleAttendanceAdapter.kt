/*
 * Builds view holders for the simple attendance row in the same way as the other adapters, using
 * the layout id returned by getItemViewType. Only the name, image, note, overflow button and
 * in/out radio group are assigned. The holder's out-status group and its three status buttons are
 * left unassigned here. The holder receives the fragment's image repository and the shared event
 * key.
 */
package app.attendance.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.attendance.ui2.AttendanceViewHolder
import app.export.ui.AttendanceAdapter
import com.dorvarex.atcloud.R
import app.databinding.ParticipantItemBaseBinding as ItemAttendanceSimpleBinding
import com.dorvarex.atcloud.features.instances.RegisterAttendanceFragment

class SimpleAttendanceAdapter(private val fragment: RegisterAttendanceFragment):AttendanceAdapter(fragment) {
    // The view type is the layout to inflate
    override fun getItemViewType(position: Int): Int = R.layout.item_attendance_simple

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The cast matches only this adapter's layout, which is the one getItemViewType always
        // returns.
        val itemBinding = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(parent.context), viewType, parent, false) as ItemAttendanceSimpleBinding
        return AttendanceViewHolder(fragment.imageRepo, itemBinding.root, fragment.sharedEventViewModel.getKey()).apply {
            mainView = itemBinding.rootLayout
            imageViewParticipant = itemBinding.imageViewParticipant
            overflowButton = itemBinding.overflowButton
            textViewParticipantName = itemBinding.textViewParticipantName
            attendanceItemBox = itemBinding.rootLayout
            radioButtonIn = itemBinding.radioButtonIn
            radioButtonOut = itemBinding.radioButtonOut
            // The new holder is the click listener for its own overflow button.
            itemBinding.overflowButton.setOnClickListener(this)
            imageViewNote = itemBinding.imageViewNote
            radioGroupInOut = itemBinding.radioGroupInOut
        }
    }
}
