/*
 * Starts a spreadsheet import on a tap. It shows an importing toast, disables and hides the
 * floating button, and reveals the progress indicator. It then launches PerformImportCoroutine's
 * performImport in the fragment's lifecycle scope.
 */
package app.participants.ui;

import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.LifecycleOwnerKt;

import com.dorvarex.atcloud.R;
import com.dorvarex.atcloud.features.participants.SpreadsheetImportConfirmImportFragment;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.jvm.internal.Intrinsics;

public final class StartImportClickListener implements View.OnClickListener {
    public StartImportClickListener(SpreadsheetImportConfirmImportFragment fragment) {
        this.fragment = fragment;
    }

    public final SpreadsheetImportConfirmImportFragment fragment;


    @Override
    public final void onClick(View it) {
        SpreadsheetImportConfirmImportFragment spreadsheetImportConfirmImportFragment = this.fragment;

        Toast.makeText(spreadsheetImportConfirmImportFragment.requireContext(), R.string.title_importing, Toast.LENGTH_SHORT).show();
        // The button is disabled before it is hidden, so taps during the hide cannot start a
        // second import.
        spreadsheetImportConfirmImportFragment.getBinding().fab.setEnabled(false);
        View progressBar = spreadsheetImportConfirmImportFragment.getBinding().progressIndicator;
        Intrinsics.checkNotNullExpressionValue(progressBar, "binding.topProgressBar");
        progressBar.setVisibility(View.VISIBLE);
        spreadsheetImportConfirmImportFragment.getBinding().fab.hide();

        // The coroutine belongs to the fragment's lifecycle scope, not the view's, so it is
        // cancelled when the fragment is destroyed. CoroutineStart.DEFAULT schedules it at once on
        // that scope's dispatcher.
        BuildersKt.launch(
                LifecycleOwnerKt.getLifecycleScope(spreadsheetImportConfirmImportFragment),
                EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> new PerformImportCoroutine(spreadsheetImportConfirmImportFragment).performImport(continuation));
    }
}
