/*
 * Decides what happens on EventTabsMainFragment when an AppModeAndNr value arrives. In app mode 0,
 * once the count reaches the limit read from Firebase Remote Config, it shows a subscription
 * snackbar on the pager. In every other case it launches EventCloneCoroutine in the fragment's
 * lifecycle scope.
 */
package app.event.ui;

import androidx.lifecycle.Observer;
import androidx.viewpager2.widget.ViewPager2;

import app.livedata.models.AppModeAndNr;

import app.core.common.utils.ViewUtils;
import com.dorvarex.atcloud.features.event.EventTabsMainFragment;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;
import androidx.lifecycle.LifecycleOwnerKt;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * On [EventTabsMainFragment], offers the subscription screen when the event limit without a subscription
 * is reached, otherwise starts [EventCloneCoroutine].
 */
public final class EventModeObserver implements Observer {
    public final EventTabsMainFragment fragment;

    public EventModeObserver(EventTabsMainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        EventTabsMainFragment fragment = this.fragment;
        AppModeAndNr appModeAndNr = (AppModeAndNr) obj;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // The limit is read again on each change and cast to int. With a limit of 3, mode 0 and a
        // count of 3, the snackbar is shown, while a count of 2 or any non-zero mode starts the
        // clone.
        if (appModeAndNr.appMode == 0 && appModeAndNr.number >= (int) FirebaseRemoteConfig.getInstance().getLong("no_subscription_max_events")) {
            ViewPager2 pager = fragment.getBinding().viewPager;
            Intrinsics.checkNotNullExpressionValue(pager, "binding.pager");
            ViewUtils.showSubscriptionSnackbar(pager, new SubscriptionClickListener(fragment));
        } else {
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new EventCloneCoroutine(fragment).invoke(continuation));
        }
    }
}
