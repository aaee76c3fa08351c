/*
 * Handles the successful end of all import tasks. It logs, decrements the idling helper and
 * records the import for analytics when analytics is enabled. It then shows a success snackbar,
 * ends the import and navigates to the select-or-create event screen.
 */
package app.restore.parse;

import android.os.Bundle;

import androidx.navigation.NavController;
import androidx.navigation.NavOptions;
import androidx.navigation.Navigator;
import androidx.navigation.fragment.NavHostFragment;

import app.analytics.Analytics;
import app.util.idling.IdlingHelper;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.material.snackbar.Snackbar;
import com.dorvarex.atcloud.R;
import com.dorvarex.atcloud.features.restorebackup.RestoreFragment;

import timber.log.Timber;

public final class ImportSuccessListener implements OnSuccessListener {
    public final RestoreFragment fragment;

    @Override
    public final void onSuccess(final Object obj) {
        final Object[] array = new Object[0];
        Timber.d("All tasks finished successfully!", array);
        IdlingHelper.decrement();
        // Record that an ATZ import took place
        if (Analytics.enabled) {
            // The same flag goes both to the analytics user property and to a custom key on the
            // object from getRemoteConfig. Nothing is recorded while Analytics.enabled is false.
            Analytics.firebaseAnalytics.setUserProperty("ATZimport", "true");
            Analytics.INSTANCE.getRemoteConfig().setCustomKey("ATZimport", true);
        }
        // The snackbar is built before finishImport and navigation run. requireView throws if the
        // fragment has no view, and -1 is Snackbar.LENGTH_SHORT.
        Snackbar.make(this.fragment.requireView(), (CharSequence) this.fragment.getString(R.string.title_import_successful), -1).show();
        this.fragment.finishImport();
        final RestoreFragment fragment = this.fragment;
        final NavController navController = NavHostFragment.findNavController(fragment);
        navController.navigate(R.id.action_global_selectOrCreateEventFragment, new Bundle(), (NavOptions)null, (Navigator.Extras)null);
    }

    public ImportSuccessListener(final RestoreFragment fragment) {
        this.fragment = fragment;
    }
}
