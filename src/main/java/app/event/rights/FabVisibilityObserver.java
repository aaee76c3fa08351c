package app.event.rights;

import android.view.View;

import app.core.common.utils.Ads;

import androidx.lifecycle.Observer;
import kotlin.jvm.internal.Intrinsics;

public final class FabVisibilityObserver implements Observer {
    public final DefaultOverviewFragment fragment;

    public FabVisibilityObserver(final DefaultOverviewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(final Object o) {
        final DefaultOverviewFragment fragment = this.fragment;
        // TRUE passes Ads.newAdRequest() to loadingView.a, and FALSE hides the view with GONE. A null
        // value leaves it unchanged.
        final Boolean b = (Boolean)o;
        if (Intrinsics.areEqual(b, Boolean.TRUE)) {
            fragment.getBinding().adView.loadAd(Ads.newAdRequest());
        }
        else if (Intrinsics.areEqual(b, Boolean.FALSE)) {
            fragment.getBinding().adView.setVisibility(View.GONE);
        }
    }
}
