/*
 * Handles the one-time reading of app mode and instance count for the overview screen. When the
 * free limit is reached, a subscription snackbar is shown on the floating action button; otherwise
 * the new-instance wizard dialog opens.
 */
package app.attendance.ui;

import androidx.lifecycle.Observer;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import app.core.common.utils.ViewUtils;
import app.livedata.models.AppModeAndNr;
import kotlin.jvm.internal.Intrinsics;

public final class InstanceLimitObserver implements Observer<Object> {
    public final int limit;
    public final OverviewFragment fragment;

    public InstanceLimitObserver(int limit, OverviewFragment fragment) {
        this.limit = limit;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object bean) {
        final int limit = this.limit;
        final OverviewFragment fragment = this.fragment;

        AppModeAndNr p = (AppModeAndNr) bean;
        int appMode = p.appMode;
        int instances = p.number;
        // All three conditions have to hold: the count is at or above the remote-config value
        // no_subscription_max_instances, the limit is 20, and the app mode is 0. Example: with a
        // configured maximum of 3, a count of 3 is blocked, while any other mode or limit opens
        // the wizard. The config long is cast to int.
        if (instances >= (int) FirebaseRemoteConfig.getInstance().getLong("no_subscription_max_instances") && limit == 20 && appMode == 0) {
            FloatingActionButton fab = fragment.getBinding().fab;
            Intrinsics.checkNotNullExpressionValue(fab, "binding.fab");
            ViewUtils.showSubscriptionSnackbar(fab, new SubscriptionClickListener(fragment));
        } else {
            new NewInstanceWizardDialog().show(fragment.getParentFragmentManager(), "InstanceDialog");
        }
    }
}
