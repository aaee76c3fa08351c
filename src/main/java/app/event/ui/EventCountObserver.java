package app.event.ui;

import android.view.View;

import androidx.lifecycle.Observer;

import com.l4digital.fastscroll.R$dimen;
import com.dorvarex.atcloud.features.event.SelectOrCreateEventFragment;
import com.dorvarex.atcloud.livedata.viewmodels.UserViewModel;

import app.util.idling.IdlingHelper;
import app.livedata.models.AppModeAndNr;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

/**
 * Handles the app mode and event count requested when the create button is clicked.
 */
public final class EventCountObserver implements Observer {
    public final SelectOrCreateEventFragment fragment;

    public EventCountObserver(SelectOrCreateEventFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object o) {
        SelectOrCreateEventFragment this_ = this.fragment;
        AppModeAndNr mode = (AppModeAndNr) o;
        KProperty[] delegatedProperties = SelectOrCreateEventFragment.delegatedProperties;
        Intrinsics.checkNotNullParameter(this_, "this$0");
        // Balances the increment made in EventListClickListener; it runs on every emission,
        // whether or not an event is created.
        IdlingHelper.INSTANCE.decrement();
        // In mode 0 the number of events is capped by the remote config value.
        if (this_.getView() != null && mode.appMode == 0 && mode.number >= (int) f.g.d.c0.i.a().b("no_subscription_max_events")) {
            View view1 = this_.requireView();
            Intrinsics.checkNotNullExpressionValue(view1, "requireView()");
            R$dimen.J(view1, new SubscriptionClickListener(this_));
        } else {
            this_.showLoading();
            // The new event is created for the current user's uid.
            f.l.a.b.G0(l.t.l_2.c(this_), h.a.h0.a, 0, new CreateEventCoroutine(this_, ((UserViewModel) this_.userViewModel$delegate.getValue()).getUid(), null), 2, null);
        }
    }
}
