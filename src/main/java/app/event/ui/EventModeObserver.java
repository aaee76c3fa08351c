package app.event.ui;

import androidx.lifecycle.Observer;
import androidx.viewpager2.widget.ViewPager2;

import app.livedata.models.AppModeAndNr;

import com.l4digital.fastscroll.R$dimen;
import com.dorvarex.atcloud.features.event.EventTabsMainFragment;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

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
        KProperty<Object>[] properties = EventTabsMainFragment.bindingDelegates;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // The subscription screen appears only when appMode is 0 and the count reaches the
        // no_subscription_max_events value. With a limit of 3, counts of 3 and up hit it and 2
        // clones. Any other appMode always clones.
        if (appModeAndNr.appMode == 0 && appModeAndNr.number >= (int) f.g.d.c0.i.a().b("no_subscription_max_events")) {
            ViewPager2 pager = fragment.getBinding().viewPager;
            Intrinsics.checkNotNullExpressionValue(pager, "binding.pager");
            R$dimen.J(pager, new SubscriptionClickListener(fragment));
        } else {
            f.l.a.b.G0(l.t.l_2.c(fragment), null, 0, new EventCloneCoroutine(fragment, null), 3, null);
        }
    }
}
