package app.attendance.ui;

import android.widget.Toast;

import androidx.lifecycle.Observer;

public final class ResultToastObserver implements Observer {
    public final NewInstanceWizardDialog fragment;

    public ResultToastObserver(NewInstanceWizardDialog fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object it) {
        NewInstanceWizardDialog this$0 = this.fragment;
        // The value must be a non-null Boolean, because unboxing null throws. False means no
        // weekday was chosen. The dialog closes in both cases.
        if (((Boolean) it).booleanValue()) {
            Toast.makeText(this$0.requireContext(), android.R.string.ok, Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(this$0.requireContext(), (CharSequence)"Weekday selection missing", Toast.LENGTH_SHORT).show();
        }
        this$0.dismissAllowingStateLoss();
    }
}
