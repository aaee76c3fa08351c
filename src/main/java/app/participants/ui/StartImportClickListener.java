package app.participants.ui;

import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.LifecycleOwnerKt;

import com.dorvarex.atcloud.R;
import com.dorvarex.atcloud.features.participants.SpreadsheetImportConfirmImportFragment;

import app.coroutines.AppUtils;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

/**
 * Starts the spreadsheet import from the confirmation screen.
 */
public final class StartImportClickListener implements View.OnClickListener {
    public StartImportClickListener(SpreadsheetImportConfirmImportFragment fragment) {
        this.fragment = fragment;
    }

    public final SpreadsheetImportConfirmImportFragment fragment;


    @Override
    public final void onClick(View it) {
        SpreadsheetImportConfirmImportFragment spreadsheetImportConfirmImportFragment = this.fragment;
        KProperty<Object>[] kPropertyArr = SpreadsheetImportConfirmImportFragment.propertyReferences;

        Toast.makeText(spreadsheetImportConfirmImportFragment.requireContext(), R.string.title_importing, Toast.LENGTH_SHORT).show();
        // The button is disabled before the coroutine starts, so a second tap cannot launch a
        // second import.
        spreadsheetImportConfirmImportFragment.getBinding().fab.setEnabled(false);
        View progressBar = spreadsheetImportConfirmImportFragment.getBinding().progressIndicator;
        Intrinsics.checkNotNullExpressionValue(progressBar, "binding.topProgressBar");
        progressBar.setVisibility(View.VISIBLE);
        spreadsheetImportConfirmImportFragment.getBinding().fab.i();

        // Launched in the fragment's lifecycle scope, so the import is cancelled when the fragment
        // is destroyed.
        AppUtils.executeOnCoroutine(
                LifecycleOwnerKt.getLifecycleScope(spreadsheetImportConfirmImportFragment),
                null, 0,
                new PerformImportCoroutine(spreadsheetImportConfirmImportFragment, null),
                3, null);
    }
}
