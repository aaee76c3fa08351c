/*
 * Binds the thirty views of the recurrence dialog layout into RecurrenceEditBaseBinding and keeps
 * one dirty flag for pending rebinds. mapBindings walks the tree once and fills a thirty-slot
 * array from the id table. The private constructor casts every slot into the base constructor,
 * clears the root layout's tag, records this binding on the root and requests a first rebind.
 * executeBindings only resets the flag, so a rebind sets no view values.
 */
package app.databinding;

import android.view.View;

import com.dorvarex.atcloud.R;

public class RecurrenceEditBinding extends RecurrenceEditBaseBinding {

    /**
     * Slots 1 to 29 here, plus slot 0 for the root, give the thirty slots passed to mapBindings.
     * Several ids differ from the field names: radioGroupDayWeek ends up in dayWeekRadioGroup,
     * spinnerUntilOrFixedset in untilSpinner and textViewInstance in instanceText.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.topBox, 1);
        sViewsWithIds.put(R.id.startDate, 2);
        sViewsWithIds.put(R.id.startTime, 3);
        sViewsWithIds.put(R.id.durationText, 4);
        sViewsWithIds.put(R.id.instanceDuration, 5);
        sViewsWithIds.put(R.id.repeatingCheckBox, 6);
        sViewsWithIds.put(R.id.recurringInstancesBox, 7);
        sViewsWithIds.put(R.id.radioGroupDayWeek, 8);
        sViewsWithIds.put(R.id.radioButtonDaily, 9);
        sViewsWithIds.put(R.id.radioButtonWeekly, 10);
        sViewsWithIds.put(R.id.intervalBaseBox, 11);
        sViewsWithIds.put(R.id.textView, 12);
        sViewsWithIds.put(R.id.textViewDaysOrWeeks, 13);
        sViewsWithIds.put(R.id.weeklyIntervalBox, 14);
        sViewsWithIds.put(R.id.toggleMonday, 15);
        sViewsWithIds.put(R.id.toggleTuesday, 16);
        sViewsWithIds.put(R.id.toggleWednesday, 17);
        sViewsWithIds.put(R.id.toggleThursday, 18);
        sViewsWithIds.put(R.id.toggleFriday, 19);
        sViewsWithIds.put(R.id.toggleSaturday, 20);
        sViewsWithIds.put(R.id.toggleSunday, 21);
        sViewsWithIds.put(R.id.untilBox, 22);
        sViewsWithIds.put(R.id.spinnerUntilOrFixedset, 23);
        sViewsWithIds.put(R.id.textViewUntilDate, 24);
        sViewsWithIds.put(R.id.textViewInstance, 25);
        sViewsWithIds.put(R.id.progressBar, 26);
        sViewsWithIds.put(R.id.title, 27);
        sViewsWithIds.put(R.id.okButton, 28);
        sViewsWithIds.put(R.id.cancelButton, 29);
    }

    public RecurrenceEditBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, null, sViewsWithIds));
    }
    private RecurrenceEditBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the base parameter order, not slot order: the cancel button (slot
        // 29) comes first, then the root (slot 0). The toggles go Friday 19, Monday 15, Saturday
        // 20, Sunday 21, Thursday 18, Tuesday 16, Wednesday 17, matching the base's alphabetical
        // list.
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[29]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (com.google.android.material.button.MaterialButton) bindings[28]
            , (android.widget.ProgressBar) bindings[26]
            , (android.widget.RadioButton) bindings[9]
            , (android.widget.RadioButton) bindings[10]
            , (android.widget.RadioGroup) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.CheckBox) bindings[6]
            , (android.widget.Spinner) bindings[23]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[27]
            , (android.widget.ToggleButton) bindings[19]
            , (android.widget.ToggleButton) bindings[15]
            , (android.widget.ToggleButton) bindings[20]
            , (android.widget.ToggleButton) bindings[21]
            , (android.widget.ToggleButton) bindings[18]
            , (android.widget.ToggleButton) bindings[16]
            , (android.widget.ToggleButton) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            );
        // rootLayout received slot 0 above, so this clears the root view's own tag once the tree
        // walk is done.
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    /**
     * Sets the single flag bit while holding the lock, then asks for a rebind outside it, so the
     * scheduling call runs without holding this binding's monitor.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
