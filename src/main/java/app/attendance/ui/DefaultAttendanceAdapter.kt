/*
 * Builds view holders for attendance rows from one data-bound item layout. getItemViewType returns
 * that layout id for every position, and onCreateViewHolder inflates whatever id it receives. Each
 * holder gets the fragment's image repository and the event key from the shared view model. It is
 * then wired to the binding's name, image, note, overflow and in/out controls, plus the out-status
 * radio group and its three buttons.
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
import app.databinding.ParticipantItemBindingBase as ItemAttendanceDefaultBinding
import com.dorvarex.atcloud.features.instances.RegisterAttendanceFragment

class DefaultAttendanceAdapter(private val fragment: RegisterAttendanceFragment):AttendanceAdapter(fragment) {
    // The view type is the layout to inflate
    override fun getItemViewType(position: Int): Int = R.layout.item_attendance_default

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The as-cast throws ClassCastException if the inflated layout's generated binding is not
        // this binding class, so the layout returned by getItemViewType must match it.
        val binding = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(parent.context), viewType, parent, false) as ItemAttendanceDefaultBinding
        return AttendanceViewHolder(fragment.imageRepo, binding.root, fragment.sharedEventViewModel.getKey()).apply {
            mainView = binding.rootLayout
            imageViewParticipant = binding.participantImage
            overflowButton = binding.overflowButton
            textViewParticipantName = binding.nameText
            // mainView and attendanceItemBox both refer to the same root layout.
            attendanceItemBox = binding.rootLayout
            radioButtonIn = binding.inButton
            radioButtonOut = binding.outButton
            // Inside apply, this is the new holder, so the holder itself handles overflow clicks.
            binding.overflowButton.setOnClickListener(this)
            imageViewNote = binding.noteImage
            radioGroupInOut = binding.inOutGroup

            radioButtonFirst = binding.excusedButton
            radioButtonSecond = binding.sickButton
            radioButtonThird = binding.unknownButton
            radioGroup = binding.outStatusGroup
        }
    }
}
