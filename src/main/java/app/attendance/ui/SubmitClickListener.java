/*
 * Submits the new-instance wizard. It hides the form controls, shows the progress bar, and passes
 * the dialog's period type and PeriodController to the instances repository's checkAttendance. The
 * returned Flow becomes LiveData, and ResultToastObserver receives the result through observeOnce.
 */
package app.attendance.ui;

import android.view.View;

import androidx.lifecycle.FlowLiveDataConversions;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import app.core.common.utils.LifecycleUtils;
import com.dorvarex.atcloud.features.instances.NewInstanceWizardDialogViewModel;

public final class SubmitClickListener implements View.OnClickListener {
    public final NewInstanceWizardDialog owner;
    public SubmitClickListener(NewInstanceWizardDialog newInstanceWizardDialog) {
        this.owner = newInstanceWizardDialog;
    }

    @Override
    public final void onClick(View view) {
        NewInstanceWizardDialog dialog = this.owner;
        // Hide the form and show progress while the instances are created
        View[] hiddenViews = new View[5];
        hiddenViews[0] = dialog.getBinding().topBox;
        hiddenViews[1] = dialog.getBinding().okButton;
        hiddenViews[2] = dialog.getBinding().cancelButton;
        hiddenViews[3] = dialog.getBinding().repeatingCheckBox;
        hiddenViews[4] = dialog.getBinding().recurringInstancesBox;
        // Both view arrays have a fixed size, so any control added to the form needs its own slot
        // here to be hidden during submission.
        for (View hidden : hiddenViews) {
            hidden.setVisibility(View.GONE);
        }
        View[] shownViews = new View[1];
        shownViews[0] = dialog.getBinding().progressBar;
        for (View shown : shownViews) {
            shown.setVisibility(View.VISIBLE);
        }
        NewInstanceWizardDialogViewModel viewModel = dialog.getViewModel();
        // The controller goes in as it is, so the values set on it by the wizard's other listeners
        // are the ones submitted.
        PeriodController model = dialog.model;
        // asLiveData collects the Flow only while the LiveData has an active observer, so the work
        // starts when observeOnce attaches.
        LiveData data = FlowLiveDataConversions.asLiveData(viewModel.getInstancesRepo().checkAttendance(viewModel.getPeriodType(), model));
        LifecycleOwner viewLifecycleOwner = dialog.getViewLifecycleOwner();
        // ResultToastObserver gets the creation result, bound to the dialog's view lifecycle
        // owner.
        LifecycleUtils.observeOnce(data, viewLifecycleOwner, new ResultToastObserver(dialog));
    }
}
