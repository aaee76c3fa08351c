/*
 * Abstract base binding for an attendance dialog layout that keeps typed references to its status
 * checkboxes, message type controls, text views and buttons. Subclasses map the layout's views
 * into an array and pass them through the constructor, which stores thirteen of its seventeen view
 * arguments as public final fields. The static bind method attaches to a view that is already
 * inflated, through ViewDataBinding's lookup for a given layout resource.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.dorvarex.atcloud.R;

public abstract class AttendanceDialogBinding extends ViewDataBinding {
  /**
   * Set to 0 in the static block below; nothing in this class reads it.
   */
  public static final int DEFAULT_VALUE;

  /**
   * Typed as View rather than Button, like okButton, so callers can set listeners but need a cast
   * for any Button methods.
   */
  public final View cancelButton;

  public final CheckBox checkBoxInStatus;

  public final CheckBox checkBoxNotSet;

  public final CheckBox checkBoxOutStatus;

  public final CheckBox checkBoxReportedStatus;

  public final CheckBox checkBoxSickStatus;

  public final CheckBox checkBoxUnknownStatus;

  public final LinearLayout checkboxesAttendanceStatus;

  public final View okButton;

  public final RadioButton radioButtonWhatsapp;

  public final RadioGroup radioGroupMessageType;

  public final TextView textViewNrOfTargetedParticipants;

  public final TextView textViewSelectParticipants;

  static {
    DEFAULT_VALUE = 0;
  }

  // guideline, radioButtonMailType, radioButtonPhoneType and textViewMessageType are not kept as fields.
  public AttendanceDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View cancelButton, CheckBox checkBoxInStatus, CheckBox checkBoxNotSet,
      CheckBox checkBoxOutStatus, CheckBox checkBoxReportedStatus, CheckBox checkBoxSickStatus,
      CheckBox checkBoxUnknownStatus, LinearLayout checkboxesAttendanceStatus,
      Guideline guideline, View okButton,
      RadioButton radioButtonMailType, RadioButton radioButtonPhoneType,
      RadioButton radioButtonWhatsapp, RadioGroup radioGroupMessageType,
      TextView textViewMessageType, TextView textViewNrOfTargetedParticipants,
      TextView textViewSelectParticipants) {
    // ViewDataBinding is constructed first, as Java requires, and the assignments after it only
    // store the given views with no null checks, so a view the subclass did not find leaves its
    // field null.
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.checkBoxInStatus = checkBoxInStatus;
    this.checkBoxNotSet = checkBoxNotSet;
    this.checkBoxOutStatus = checkBoxOutStatus;
    this.checkBoxReportedStatus = checkBoxReportedStatus;
    this.checkBoxSickStatus = checkBoxSickStatus;
    this.checkBoxUnknownStatus = checkBoxUnknownStatus;
    this.checkboxesAttendanceStatus = checkboxesAttendanceStatus;
    this.okButton = okButton;
    this.radioButtonWhatsapp = radioButtonWhatsapp;
    this.radioGroupMessageType = radioGroupMessageType;
    this.textViewNrOfTargetedParticipants = textViewNrOfTargetedParticipants;
    this.textViewSelectParticipants = textViewSelectParticipants;
  }

  public static AttendanceDialogBinding bind(final View view) {
    // Passes a null binding component and the activity_send_message layout id, and the cast throws
    // ClassCastException if the binding found for the view is not an AttendanceDialogBinding.
    return (AttendanceDialogBinding)bind(null, view, R.layout.activity_send_message);
  }
}
