/*
 * Holds the views of a recurrence editing dialog as final fields. These include the start date and
 * time texts, the duration, a repeat checkbox, a day or week radio group, the interval boxes, an
 * until spinner and date, a progress bar, and ok and cancel buttons. A subclass locates the views
 * and passes them in one fixed constructor order once ViewDataBinding's constructor has run. The
 * static bind attaches a binding to an already inflated view of the wizard dialog layout.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.databinding.ViewDataBinding;

import com.dorvarex.atcloud.R;

public abstract class RecurrenceEditBaseBinding extends ViewDataBinding {

    public static final int ZERO;
    static {
        ZERO = 0;
    }
    // views
    public final com.google.android.material.button.MaterialButton cancelButton;
    /**
     * This is the layout root; RecurrenceEditBinding fills it from slot 0 and clears its tag after
     * construction.
     */
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    public final TextView instanceDuration;
    public final androidx.constraintlayout.widget.ConstraintLayout intervalBaseBox;
    public final com.google.android.material.button.MaterialButton okButton;
    public final ProgressBar progressBar;
    public final RadioGroup dayWeekRadioGroup;
    public final androidx.constraintlayout.widget.ConstraintLayout recurringInstancesBox;
    public final CheckBox repeatingCheckBox;
    public final Spinner untilSpinner;
    public final TextView startDateText;
    public final TextView startTimeText;
    public final TextView daysOrWeeksText;
    public final TextView instanceText;
    public final TextView untilDateText;
    public final androidx.constraintlayout.widget.ConstraintLayout topBox;
    public final androidx.constraintlayout.widget.ConstraintLayout weeklyIntervalBox;

    /**
     * The parameters take the seven day toggles in alphabetical order: Friday, Monday, Saturday,
     * Sunday, Thursday, Tuesday, Wednesday. All are ToggleButtons, so a caller that orders them by
     * weekday binds the wrong day without any error.
     */
    public RecurrenceEditBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.button.MaterialButton cancelButton, androidx.constraintlayout.widget.ConstraintLayout rootLayout, TextView durationText, TextView instanceDuration, androidx.constraintlayout.widget.ConstraintLayout intervalBaseBox, com.google.android.material.button.MaterialButton okButton, ProgressBar progressBar, RadioButton radioButtonDaily, RadioButton radioButtonWeekly, RadioGroup dayWeekRadioGroup, androidx.constraintlayout.widget.ConstraintLayout recurringInstancesBox, CheckBox repeatingCheckBox, Spinner untilSpinner, TextView startDateText, TextView startTimeText, TextView textView, TextView daysOrWeeksText, TextView instanceText, TextView untilDateText, TextView title, ToggleButton toggleFriday, ToggleButton toggleMonday, ToggleButton toggleSaturday, ToggleButton toggleSunday, ToggleButton toggleThursday, ToggleButton toggleTuesday, ToggleButton toggleWednesday, androidx.constraintlayout.widget.ConstraintLayout topBox, androidx.constraintlayout.widget.ConstraintLayout untilBox, androidx.constraintlayout.widget.ConstraintLayout weeklyIntervalBox
     ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cancelButton = cancelButton;
        this.rootLayout = rootLayout;
        this.instanceDuration = instanceDuration;
        this.intervalBaseBox = intervalBaseBox;
        this.okButton = okButton;
        this.progressBar = progressBar;
        this.dayWeekRadioGroup = dayWeekRadioGroup;
        this.recurringInstancesBox = recurringInstancesBox;
        this.repeatingCheckBox = repeatingCheckBox;
        this.untilSpinner = untilSpinner;
        this.startDateText = startDateText;
        this.startTimeText = startTimeText;
        this.daysOrWeeksText = daysOrWeeksText;
        this.instanceText = instanceText;
        this.untilDateText = untilDateText;
        this.topBox = topBox;
        this.weeklyIntervalBox = weeklyIntervalBox;
    }

    /**
     * Passes the view and the dialog_new_instance_wizard layout id to ViewDataBinding's static
     * bind without a binding component, then casts the returned binding. A result of another type
     * throws ClassCastException, and null passes through unchanged.
     */
    public static RecurrenceEditBaseBinding bind(final View view) {
        return (RecurrenceEditBaseBinding)bind(null, view, R.layout.dialog_new_instance_wizard);
    }
}
