/*
 * Handles the single subscription-state emission requested by EventListClickListener. It first
 * ends the idling count that listener started, then either shows the subscription snackbar or
 * starts creating an event. Creation shows the loading state and runs CreateEventCoroutine on the
 * default dispatcher inside the fragment's lifecycle scope, so the coroutine is cancelled together
 * with that lifecycle.
 */
package app.event.ui;

import android.view.View;

import androidx.lifecycle.Observer;

import app.core.common.utils.ViewUtils;
import com.dorvarex.atcloud.features.event.SelectOrCreateEventFragment;
import com.dorvarex.atcloud.livedata.viewmodels.UserViewModel;

import app.util.idling.IdlingHelper;
import app.livedata.models.AppModeAndNr;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;
import androidx.lifecycle.LifecycleOwnerKt;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class EventCountObserver implements Observer {
    public final SelectOrCreateEventFragment fragment;

    public EventCountObserver(SelectOrCreateEventFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object o) {
        SelectOrCreateEventFragment this_ = this.fragment;
        AppModeAndNr mode = (AppModeAndNr) o;
        Intrinsics.checkNotNullParameter(this_, "this$0");
        // Balances the increment that EventListClickListener makes before observing, so the idling
        // counter is released whichever branch follows.
        IdlingHelper.INSTANCE.decrement();
        // In mode 0 the number of events is capped by the remote config value.
        if (this_.getView() != null && mode.appMode == 0 && mode.number >= (int) FirebaseRemoteConfig.getInstance().getLong("no_subscription_max_events")) {
            View view1 = this_.requireView();
            Intrinsics.checkNotNullExpressionValue(view1, "requireView()");
            ViewUtils.showSubscriptionSnackbar(view1, new SubscriptionClickListener2(this_));
        } else {
            this_.showLoading();
            // The user id is read here on the main thread and captured by the coroutine, which
            // then runs off the main thread.
            String uid = this_.getUserViewModel().getUid();
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this_), Dispatchers.getDefault(), CoroutineStart.DEFAULT, (scope, continuation) -> new CreateEventCoroutine(this_, uid).invoke(continuation));
        }
    }
}
