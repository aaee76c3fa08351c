/*
 * Builds view holders for the detailed attendance row. It works like the other attendance
 * adapters: the layout id from getItemViewType is inflated and its views are assigned to an
 * AttendanceViewHolder. It also wires paid, break, late and child-pickup check boxes. Each check
 * box is shown or hidden from a default shared preference, read once when the holder is created. A
 * preference change therefore only affects holders created afterwards; a recycled holder keeps its
 * earlier visibility.
 */
package app.attendance.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView
import app.attendance.ui2.AttendanceViewHolder
import app.export.ui.AttendanceAdapter
import com.dorvarex.atcloud.R
import app.databinding.ParticipantRowBinding2 as ItemAttendanceDetailledBinding
import com.dorvarex.atcloud.features.instances.RegisterAttendanceFragment

class DetailedAttendanceAdapter(private val fragment: RegisterAttendanceFragment):AttendanceAdapter(fragment) {

    // The view type is the layout to inflate
    override fun getItemViewType(position: Int): Int = R.layout.item_attendance_detailled

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The cast only succeeds when viewType is this adapter's own layout, which getItemViewType
        // guarantees for every position.
        val binding = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(parent.context), viewType, parent, false) as ItemAttendanceDetailledBinding
        return AttendanceViewHolder(fragment.imageRepo, binding.root, fragment.sharedEventViewModel.getKey()).apply {
            mainView = binding.rootLayout
            imageViewParticipant = binding.participantImageView
            overflowButton = binding.overflowButton
            textViewParticipantName = binding.participantNameTextView
            attendanceItemBox = binding.rootLayout
            radioButtonIn = binding.inRadioButton
            radioButtonOut = binding.outRadioButton
            binding.overflowButton.setOnClickListener(this)
            imageViewNote = binding.noteImageView
            radioGroupInOut = binding.inOutRadioGroup
            radioButtonFirst = binding.excusedRadioButton
            radioButtonSecond = binding.sickRadioButton
            radioButtonThird = binding.unknownRadioButton
            // These four check boxes are assigned before the visibility blocks below, which
            // dereference them with !!.
            this.payedCheckBox = binding.paidCheckBox
            this.breakCheckBox = binding.breakCheckBox
            this.lateCheckBox = binding.lateCheckBox
            this.childPickupCheckBox = binding.pickupCheckBox
            radioGroup = binding.outStatusRadioGroup

            // Late defaults to true, so the late box is shown when the preference has never been
            // set.
            val lateIsActivated = PreferenceManager.getDefaultSharedPreferences(binding.root.context)
                .getBoolean(binding.root.context.getString(R.string.prefkey_enable_late), true)
            if (lateIsActivated) {
                lateCheckBox!!.visibility = View.VISIBLE
            } else if (!lateIsActivated) {
                // The else-if condition is the negation of the one above, so this branch runs
                // whenever the preference is false.
                lateCheckBox!!.visibility = View.GONE
            }

            // Breaks default to false, so the break box stays hidden until the preference is
            // turned on.
            val breaksActivated = PreferenceManager.getDefaultSharedPreferences(binding.root.context)
                .getBoolean(binding.root.context.getString(R.string.prefkey_enable_breaks), false)
            if (breaksActivated) {
                breakCheckBox!!.visibility = View.VISIBLE
            } else if (!breaksActivated) {
                breakCheckBox!!.visibility = View.GONE
            }

            // Daycare pickup defaults to hidden when the preference is unset.
            val daycareActivated = PreferenceManager.getDefaultSharedPreferences(binding.root.context)
                .getBoolean(binding.root.context.getString(R.string.prefkey_enable_daycare), false)
            // The same visible/gone pattern as late and breaks, keyed on the daycare preference.
            if (daycareActivated) {
                childPickupCheckBox!!.visibility = View.VISIBLE
            } else if (!daycareActivated) {
                childPickupCheckBox!!.visibility = View.GONE
            }

            // Paid also defaults to false, so the paid box is hidden unless the preference is
            // true.
            val paidIsActivated = PreferenceManager.getDefaultSharedPreferences(binding.root.context)
                .getBoolean(binding.root.context.getString(R.string.prefkey_enable_paid), false)
            if (paidIsActivated) {
                payedCheckBox!!.visibility = View.VISIBLE
            } else if (!paidIsActivated) {
                payedCheckBox!!.visibility = View.GONE
            }
        }
    }
}
