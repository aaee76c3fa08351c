/*
 * On click, opens a number picker titled for the number of instances. It passes the wizard model's
 * max periods and lets ParticipantCountAction handle the picked number.
 */
package app.attendance.ui;

import android.content.Context;
import android.view.View;

import app.core.common.utils.Dialogs;
import com.dorvarex.atcloud.R;

public final class NumberOfInstancesClickListener implements View.OnClickListener {
    public final NewInstanceWizardDialog fragment;

    public NumberOfInstancesClickListener(NewInstanceWizardDialog fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View it) {
        NewInstanceWizardDialog this$0 = this.fragment;
        Context context = this$0.requireContext();
        Dialogs.numberPickerDialog(
                context,
                this$0.model.getMaxPeriods(),
                R.string.title_nr_of_instances,
                new app.attendance.ui.ParticipantCountAction(this$0)
        );
    }
}
