/*
 * Maps the repeat-mode radio choice onto the model and swaps the visible option box. Daily sets
 * mode 0 and shows intervalBaseBox, and weekly sets mode 1 and shows weeklyIntervalBox. Any other
 * id throws.
 */
package app.attendance.ui;

import android.view.View;
import android.widget.RadioGroup;

import com.dorvarex.atcloud.R;
import com.dorvarex.common.exceptions.CannotHappenException;

import timber.log.Timber;

public final class RepeatModeRadioListener implements RadioGroup.OnCheckedChangeListener {
    public final NewInstanceWizardDialog owner;
    public RepeatModeRadioListener(NewInstanceWizardDialog newInstanceWizardDialog) {
        this.owner = newInstanceWizardDialog;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        NewInstanceWizardDialog dialog = this.owner;
        if (checkedId != R.id.radioButtonDaily) {
            if (checkedId != R.id.radioButtonWeekly) {
                // This also throws for -1, which RadioGroup passes when its selection is cleared.
                throw new CannotHappenException();
            }
            dialog.model.setMode(1);
            dialog.getBinding().intervalBaseBox.setVisibility(View.GONE);
            dialog.getBinding().weeklyIntervalBox.setVisibility(View.VISIBLE);
        } else {
            Timber.d(" Daily mode!");
            dialog.model.setMode(0);
            dialog.getBinding().intervalBaseBox.setVisibility(View.VISIBLE);
            dialog.getBinding().weeklyIntervalBox.setVisibility(View.GONE);
        }
    }
}
