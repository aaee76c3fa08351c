package app.attendance.ui;

import android.view.View;

import androidx.lifecycle.LiveData;

import com.l4digital.fastscroll.R$dimen;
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
        // Hiding the OK and cancel buttons before the request starts keeps the form from being
        // submitted twice.
        for (View hidden : hiddenViews) {
            hidden.setVisibility(View.GONE);
        }
        View[] shownViews = new View[1];
        shownViews[0] = dialog.getBinding().progressBar;
        for (View shown : shownViews) {
            shown.setVisibility(View.VISIBLE);
        }
        NewInstanceWizardDialogViewModel viewModel = dialog.getViewModel();
        InstanceModel model = dialog.model;
        // Creation runs in the repository for the wizard's event key and current model, exposed as
        // LiveData.
        LiveData data = l.t.l_2.b(viewModel.repository.createInstances(viewModel.eventKey, model), null, 0L, 3);
        l.t.w viewLifecycleOwner = dialog.getViewLifecycleOwner();
        // InstancesCreatedObserver gets the creation result, bound to the dialog's view lifecycle
        // owner.
        R$dimen.x(data, viewLifecycleOwner, new InstancesCreatedObserver(dialog));
    }
}
