/*
 * Handles a failed import. It toasts the cause's message, navigates to the select-or-create event
 * screen, logs the error, ends the import on the fragment and shows an import-failed snackbar.
 */
package app.restore.parse;

import android.content.Context;
import android.os.Bundle;
import android.widget.Toast;

import androidx.navigation.NavController;
import androidx.navigation.NavOptions;
import androidx.navigation.Navigator;
import androidx.navigation.fragment.NavHostFragment;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.material.snackbar.Snackbar;
import com.dorvarex.atcloud.R;
import com.dorvarex.atcloud.features.restorebackup.RestoreFragment;

import timber.log.Timber;

public final class ImportFailureListener implements OnFailureListener {
    public final RestoreFragment fragment;

    @Override
    public final void onFailure(final Exception ex) {
        // The toast text comes from the exception's cause, not the exception itself, and 0 is
        // Toast.LENGTH_SHORT.
        Toast.makeText((Context) this.fragment.requireContext(), (CharSequence) ("Failure during import: " + ex.getCause().getMessage()), 0).show();
        final RestoreFragment fragment = this.fragment;
        final NavController navController = NavHostFragment.findNavController(fragment);
        navController.navigate(R.id.action_global_selectOrCreateEventFragment, new Bundle(), (NavOptions)null, (Navigator.Extras)null);
        final Object[] array = { ex.getLocalizedMessage() };
        Timber.d("Something wrong!: %s", array);
        final Object[] array2 = { ex.getCause().getMessage() };
        Timber.d("Details: %s", array2);
        this.fragment.finishImport();
        // requireView throws if the fragment has no view at this point, and -1 is
        // Snackbar.LENGTH_SHORT.
        Snackbar.make(this.fragment.requireView(), (CharSequence) this.fragment.getString(R.string.err_import_failed), -1).show();
    }

    public ImportFailureListener(final RestoreFragment fragment) {
        this.fragment = fragment;
    }
}
