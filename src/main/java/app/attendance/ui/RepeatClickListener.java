/*
 * Opens a number picker preset to the model's current period length and titled by the repeat mode.
 * RepeatCountAction receives the chosen number.
 */
package app.attendance.ui;

import android.content.Context;
import android.view.View;

import app.core.common.utils.Dialogs;
import com.dorvarex.atcloud.R;

public final class RepeatClickListener implements View.OnClickListener {
    public final NewInstanceWizardDialog owner;
    public RepeatClickListener(NewInstanceWizardDialog newInstanceWizardDialog) {
        this.owner = newInstanceWizardDialog;
    }

    @Override
    public final void onClick(View view) {
        NewInstanceWizardDialog dialog = this.owner;
        Context context = dialog.requireContext();
        PeriodController model = dialog.model;
        // Repeat mode 1 is weekly, otherwise daily
        Dialogs.numberPickerDialog(context, model.getPeriodLength(),
                model.getMode() == 1 ? R.string.title_repeat_weekly : R.string.title_repeat_daily,
                new RepeatCountAction(dialog));
    }
}
