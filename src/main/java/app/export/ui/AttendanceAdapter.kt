/*
 * Binds attendance register rows to AttendanceViewHolder and filters them by participant name.
 * Callers store the full list in items, then call updateAdapter2 to hand the full or filtered list
 * to ListAdapter, which diffs it with RegisterViewDiffCallback; setSearchString also turns
 * filtering on before doing the same. Each bind fills participant info first, then attendance
 * info, wiring click listeners that each carry the shared AttendanceCallback and the row's
 * representation, and last may call onLongClick for the first row. Subclasses supply
 * onCreateViewHolder and must return AttendanceViewHolder, since binding casts to it.
 */
package app.export.ui

import android.view.View

import app.core.common.utils.markDeactivated
import com.dorvarex.atcloud.R
import com.dorvarex.atcloud.application.ATCApplication

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import app.attendance.ui.RegisterViewDiffCallback
import app.attendance.ui.RegisterViewRepresentation
import app.attendance.ui2.AttendanceViewHolder
import app.attendance.ui2.BreakCheckClickListener
import app.attendance.ui2.ChildPickupCheckClickListener
import app.attendance.ui2.EditNoteClickListener
import app.attendance.ui2.LateCheckClickListener
import app.attendance.ui2.ParticipantMenuButtonClickListener
import app.attendance.ui2.PayedCheckClickListener
import app.attendance.ui2.RadioClearLongClickListener
import app.attendance.ui2.RadioUncheckLongClickListener
import app.attendance.ui2.StatusFiveClickListener
import app.attendance.ui2.StatusFourClickListener
import app.attendance.ui2.StatusOneClickListener
import app.attendance.ui2.StatusThreeClickListener
import app.attendance.ui2.StatusTwoClickListener

import app.util.idling.IdlingHelper

import timber.log.Timber

import java.util.Locale

/**
 * One callback serves every row; it is passed into each listener built during binding rather than
 * kept per row.
 */
abstract class AttendanceAdapter(private val callback: AttendanceCallback) :
    ListAdapter<RegisterViewRepresentation, RecyclerView.ViewHolder>(RegisterViewDiffCallback()) {

    /**
     * Full, unfiltered source list; assigning it shows nothing until updateAdapter2 or
     * setSearchString submits it.
     */
    var items: List<RegisterViewRepresentation> = emptyList()

    private var searchString: String = ""
    /**
     * Decides in updateAdapter2 whether items is submitted as is or as the name-filtered subset.
     */
    private var isFiltering = false

    /**
     * getItem reads the list last submitted to ListAdapter, not items, so when filtering is on,
     * positions refer to the filtered rows.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as AttendanceViewHolder
        Timber.d("onBindViewHolder position: %s", position)
        val viewRepresentation = getItem(position)

        val callBack = callback
        bindParticipantInfo(viewHolder, viewRepresentation)
        bindAttendanceInfo(viewHolder, viewRepresentation, callBack)
        setParticipantAttendanceLongPressListener(position, viewRepresentation, viewHolder, callBack)
    }

    private fun setParticipantAttendanceLongPressListener(
        position: Int,
        viewRepresentation: RegisterViewRepresentation,
        viewHolder: AttendanceViewHolder,
        callBack: AttendanceCallback
    ) {
        val details = viewRepresentation.attendanceDetails
        if ((details != null)) {
            val participantDetails = viewRepresentation.participantDetails
            // This runs during binding, not on a press: only row 0, with attendance status 0 and
            // participant details, calls onLongClick with the name and radioGroupInOut. A row at
            // position 1 with status 0 calls nothing, and each rebind of row 0 calls it again.
            if (((participantDetails != null) && (position == 0) && (details.status == 0))) {
                callBack.onLongClick(participantDetails.participantName, viewHolder.radioGroupInOut)
            }
        }
    }

    private fun bindAttendanceInfo(
        viewHolder: AttendanceViewHolder,
        viewRepresentation: RegisterViewRepresentation,
        callBack: AttendanceCallback
    ) {
        // Named after the participant so the row can take part in a shared-element transition;
        // null when the row has no participant details.
        viewHolder.attendanceItemBox.transitionName = viewRepresentation.participantDetails?.participantName

        val details = viewRepresentation.attendanceDetails
        // Everything below is skipped when attendanceDetails is null, so the row's listeners and
        // check states are then left untouched.
        details?.let { attendanceDetails ->
            val note: String? = attendanceDetails.note
            val noteClickListener = EditNoteClickListener(callBack, viewRepresentation)
            // A null or empty note hides the icon, and the click listener is attached only when
            // the icon is shown.
            val hasNote = note != null && note.isNotEmpty()
            viewHolder.imageViewNote.visibility =
                if (hasNote) View.VISIBLE
                else View.GONE
            if (hasNote) {
                viewHolder.imageViewNote.setOnClickListener(noteClickListener)
            }

            val participantDetails = viewRepresentation.participantDetails
            // Without participant details, the row is treated as active when its attendance state
            // is updated.
            if (participantDetails == null) {
                viewHolder.updateAttendanceState(attendanceDetails.status, true)
            } else {
                viewHolder.updateAttendanceState(attendanceDetails.status, participantDetails.participantActive)
            }

            // Check boxes are optional in the layout, so each ?. skips a missing box; state and
            // listener are set on every bind because a recycled holder still carries the previous
            // row's values.
            viewHolder.payedCheckBox?.isChecked = attendanceDetails.paid
            viewHolder.payedCheckBox?.setOnClickListener(PayedCheckClickListener(callBack, viewRepresentation))

            viewHolder.lateCheckBox?.isChecked = attendanceDetails.late
            viewHolder.lateCheckBox?.setOnClickListener(LateCheckClickListener(callBack, viewRepresentation))

            viewHolder.breakCheckBox?.isChecked = attendanceDetails.madeBreak
            viewHolder.breakCheckBox?.setOnClickListener(BreakCheckClickListener(callBack, viewRepresentation))

            viewHolder.childPickupCheckBox?.isChecked = attendanceDetails.pickupMade
            viewHolder.childPickupCheckBox?.setOnClickListener(
                ChildPickupCheckClickListener(callBack, viewRepresentation)
            )

            // A click on In goes to StatusOne and a click on Out to StatusTwo; their long clicks
            // go to the uncheck and clear listeners respectively.
            viewHolder.radioButtonIn.setOnClickListener(StatusOneClickListener(callBack, viewRepresentation))
            viewHolder.radioButtonIn.setOnLongClickListener(
                RadioUncheckLongClickListener(callBack, viewRepresentation)
            )

            viewHolder.radioButtonOut.setOnClickListener(StatusTwoClickListener(callBack, viewRepresentation))
            viewHolder.radioButtonOut.setOnLongClickListener(
                RadioClearLongClickListener(callBack, viewRepresentation)
            )

            // The three extra status buttons are wired only when the holder has radioGroup, and
            // the !! requires all three to exist whenever it does.
            if (viewHolder.radioGroup != null) {
                viewHolder.radioButtonFirst!!.setOnClickListener(
                    StatusFiveClickListener(callBack, viewRepresentation)
                )
                viewHolder.radioButtonSecond!!.setOnClickListener(
                    StatusFourClickListener(callBack, viewRepresentation)
                )
                viewHolder.radioButtonThird!!.setOnClickListener(
                    StatusThreeClickListener(callBack, viewRepresentation)
                )
            }
            // Kept on the holder rather than set on overflowButton here, and built with the holder
            // as well as the callback and representation.
            viewHolder.overflowListener =
                ParticipantMenuButtonClickListener(callBack, viewRepresentation, viewHolder)
        }
    }

    private fun bindParticipantInfo(
        viewHolder: AttendanceViewHolder,
        viewRepresentation: RegisterViewRepresentation
    ) {
        val participantDetails = viewRepresentation.participantDetails
        // Rows without participant details leave the name, enabled state and image as they were.
        if (participantDetails != null) {
            val participantName = participantDetails.participantName
            val participantActive = participantDetails.participantActive
            val participantThumbnail = participantDetails.thumbnailRef

            // Everything below runs on every bind, so a change in active state or thumbnail is
            // always shown.
            run {
                viewHolder.textViewParticipantName.text = participantName
                // Spaces become underscores and each control gets its own suffix: the name "A B"
                // gives "A_BIN", "A_BOUT" and "A_BLATE".
                val contentDescription = participantName.replace(" ".toRegex(), "_")
                viewHolder.radioButtonIn.contentDescription =
                    contentDescription + "IN"
                viewHolder.radioButtonOut.contentDescription =
                    contentDescription + "OUT"
                viewHolder.lateCheckBox?.contentDescription =
                    contentDescription + "LATE"

                // Every control follows participantActive, so an inactive participant's row is
                // still shown but its controls are disabled.
                viewHolder.textViewParticipantName.isEnabled = participantActive
                viewHolder.radioButtonIn.isEnabled = participantActive
                viewHolder.radioButtonOut.isEnabled = participantActive
                viewHolder.overflowButton.isEnabled = participantActive
                viewHolder.radioButtonFirst?.isEnabled = participantActive
                viewHolder.radioButtonSecond?.isEnabled = participantActive
                viewHolder.radioButtonThird?.isEnabled = participantActive
                viewHolder.breakCheckBox?.isEnabled = participantActive
                viewHolder.lateCheckBox?.isEnabled = participantActive
                viewHolder.payedCheckBox?.isEnabled = participantActive
                viewHolder.childPickupCheckBox?.isEnabled = participantActive

                val imageParticipantName = viewHolder.imageViewParticipant

                viewHolder.overflowButton.visibility =
                    if (participantActive)
                        View.VISIBLE
                    else
                        View.GONE

                if (participantActive) {
                    viewHolder.textViewParticipantName.setTextColor(
                        ContextCompat.getColor(
                            ATCApplication.applicationContext(),
                            R.color.secondary_text_lb
                        )
                    )
                } else {
                    // Replaces the name set above with "name (deactivated label)", so the plain
                    // name shows only for active participants.
                    viewHolder.textViewParticipantName.text = String.format(
                        "%s (%s)",
                        participantName,
                        ATCApplication.applicationContext().getString(R.string.summary_participant_deactivated)
                    )
                    viewHolder.textViewParticipantName.setTextColor(
                        ContextCompat.getColor(
                            ATCApplication.applicationContext(),
                            R.color.disabled_hint_text_lb
                        )
                    )
                    imageParticipantName.markDeactivated()
                }

                // View.post queues stopLoading on the UI thread, so it runs after this bind
                // returns, and therefore after the startLoading call below.
                imageParticipantName.post(
                    Runnable { imageParticipantName.stopLoading() }
                )

                // With no thumbnail, the default account icon is shown directly; otherwise
                // imageRepo loads the thumbnail with that same icon as placeholder.
                if (participantThumbnail == null) {
                    imageParticipantName.setImageDrawable(
                        ContextCompat.getDrawable(
                            viewHolder.imageViewParticipant.context,
                            R.drawable.ic_account_outline
                        )
                    )
                        imageParticipantName.startLoading()
                } else {
                    viewHolder.imageRepo.loadImagePlaceholder(
                        participantThumbnail,
                        viewHolder.imageViewParticipant,
                        R.drawable.ic_account_outline
                    )
                        imageParticipantName.startLoading()
                }
            }
        }
    }

    /**
     * Turns filtering on for good, since this class never clears the private isFiltering flag. An
     * empty string then keeps every row that has a name and drops rows without one.
     */
    fun setSearchString(mSearchString: String) {
        isFiltering = true
        this.searchString = mSearchString.lowercase(Locale.ENGLISH)
        updateAdapter2()
    }

    fun updateAdapter2() {
        Timber.d("LC: RegisterAttendanceFragment - adapter -> updateAdapter() called")
        // Each branch decrements right after its own submitList, so every increment here has one
        // matching decrement.
        IdlingHelper.increment()
        if (!isFiltering) {
            submitList(items)
            IdlingHelper.decrement()
        } else {
            // Case-insensitive substring match on the participant name: searching "an" keeps
            // "Anna", because "anna" contains "an", and drops "Bob".
            val filteredList = items.filter { item ->
                val name = item.participantDetails?.participantName
                name != null && name.lowercase().contains(searchString)
            }

            submitList(filteredList)
            IdlingHelper.decrement()
        }
    }
}
