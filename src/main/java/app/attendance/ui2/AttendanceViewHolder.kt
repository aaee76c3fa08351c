/*
 * Holds the views of one attendance row and maps a state index from 0 to 5 onto them: the in/out
 * radio pair, an optional group of three more radio buttons, and four optional checkboxes. The
 * notNull fields must be assigned before updateAttendanceState or onClick runs. The nullable ones
 * may stay null when a layout lacks those views. updateAttendanceState sets the checks and enabled
 * flags, then calls setCheckBoxesEnabled, which also clears the checkboxes and their listeners
 * when disabling, so listeners have to be attached again afterwards.
 */
package app.attendance.ui2

import aglibs.loading.skeleton.view.SkeletonImageView
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.attendance.query.ImageLoader
import app.core.common.utils.dimIfUnchecked
import app.core.common.utils.setChildrenEnabled
import com.dorvarex.common.exceptions.CannotHappenException
import java.util.HashMap
import kotlin.properties.Delegates

class AttendanceViewHolder(val imageRepo: ImageLoader, itemView: View, eventKey: String) : RecyclerView.ViewHolder(itemView), View.OnClickListener {
  private val enablers: HashMap<View, Boolean> = HashMap<View, Boolean>()
  var mainView: View by Delegates.notNull()
  var imageViewParticipant: SkeletonImageView by Delegates.notNull()
  var textViewParticipantName: TextView by Delegates.notNull()
  var attendanceItemBox: View by Delegates.notNull()
  var radioButtonIn: RadioButton by Delegates.notNull()
  var radioButtonOut: RadioButton by Delegates.notNull()
  var overflowListener: View.OnClickListener by Delegates.notNull()
  var overflowButton: View by Delegates.notNull()
  var imageViewNote: ImageView by Delegates.notNull()
  var radioGroupInOut: RadioGroup by Delegates.notNull()
  var radioButtonFirst: RadioButton? = null
  var radioButtonSecond: RadioButton? = null
  var radioButtonThird: RadioButton? = null
  var breakCheckBox: CheckBox? = null
  var lateCheckBox: CheckBox? = null
  var payedCheckBox: CheckBox? = null
  var childPickupCheckBox: CheckBox? = null
  var radioGroup: RadioGroup? = null

  /**
   * Index 0 clears everything, 1 checks in, and 2 checks out with the group enabled. 3, 4 and 5
   * check out plus the third, second or first group button. Any other index throws
   * CannotHappenException. Example: index 4 with otherCheckBoxesEnabled true enables the group,
   * checks radioButtonSecond and disables the checkboxes.
   */
  fun updateAttendanceState(attendanceStateIndex: Int, otherCheckBoxesEnabled: Boolean) {
    when (attendanceStateIndex) {
      0 -> {
        radioGroup?.clearCheck()
        radioGroup?.let { setChildrenEnabled(it, false) }
        radioGroupInOut.clearCheck()
        setCheckBoxesEnabled(false)
      }
      1 -> {
        radioGroup?.clearCheck()
        radioGroup?.let { setChildrenEnabled(it, false) }
        radioButtonIn.isChecked = true
        setCheckBoxesEnabled(otherCheckBoxesEnabled)
      }
      2 -> {
        radioGroup?.let { setChildrenEnabled(it, true) }
        radioButtonOut.isChecked = true
        setCheckBoxesEnabled(false)
      }
      // If radioGroup is null, cases 3 to 5 leave the views unchanged. If it is set, the matching
      // button must be non-null or the !! throws.
      3 -> {
        radioGroup?.let {
          setChildrenEnabled(it, otherCheckBoxesEnabled)
          radioButtonOut.isChecked = true
          radioButtonThird!!.isChecked = true
          setCheckBoxesEnabled(false)
        }
      }
      4 -> {
        radioGroup?.let {
          setChildrenEnabled(it, otherCheckBoxesEnabled)
          radioButtonOut.isChecked = true
          radioButtonSecond!!.isChecked = true
          setCheckBoxesEnabled(false)
        }
      }
      5 -> {
        radioGroup?.let {
          setChildrenEnabled(it, otherCheckBoxesEnabled)
          radioButtonOut.isChecked = true
          radioButtonFirst!!.isChecked = true
          setCheckBoxesEnabled(false)
        }
      }
      else -> throw CannotHappenException()
    }
    // Runs after every valid index, so checked buttons end at full opacity and unchecked ones at
    // 0.54.
    radioButtonFirst?.let { dimIfUnchecked(it) }
    radioButtonSecond?.let { dimIfUnchecked(it) }
    radioButtonThird?.let { dimIfUnchecked(it) }
    radioButtonIn.alpha = if (radioButtonIn.isChecked) 1.0f else 0.54f
    radioButtonOut.alpha = if (radioButtonOut.isChecked) 1.0f else 0.54f
  }

  /**
   * Enabling only flips isEnabled. Disabling also unchecks each present checkbox and then drops
   * its change listener, so an attached listener still hears that uncheck.
   */
  fun setCheckBoxesEnabled(value: Boolean) {
    with (lateCheckBox) {
      this?.isEnabled = value
    }
    with(payedCheckBox) {
      this?.isEnabled = value
    }
    with(breakCheckBox) {
      this?.isEnabled = value
    }
    with(childPickupCheckBox) {
      this?.isEnabled = value
    }
    if (!value) {
      with(lateCheckBox) {
        this?.isChecked = false
        this?.setOnCheckedChangeListener(null)
      }
      with(payedCheckBox) {
        this?.isChecked = false
        this?.setOnCheckedChangeListener(null)
      }
      with(breakCheckBox) {
        this?.isChecked = false
        this?.setOnCheckedChangeListener(null)
      }
      with(childPickupCheckBox) {
        this?.isChecked = false
        this?.setOnCheckedChangeListener(null)
      }
    }
  }

  /**
   * Forwards the click to overflowListener, which must be assigned first or the notNull delegate
   * throws.
   */
  override fun onClick(view: View?) {
    overflowListener.onClick(view)
  }
}
