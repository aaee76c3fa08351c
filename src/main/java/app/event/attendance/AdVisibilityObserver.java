package app.event.attendance;

import android.view.View;

import androidx.lifecycle.Observer;

import app.core.common.utils.Ads;

public final class AdVisibilityObserver implements Observer {
    public final GenericPeriodSelectionFragment fragment;

    public AdVisibilityObserver(GenericPeriodSelectionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object o) {
        GenericPeriodSelectionFragment fragment = this.fragment;
        Boolean adShow = (Boolean) o;
        // True calls a on adView with Ads.newAdRequest(). False uses GONE, so the view takes no layout
        // space. Null throws on unboxing.
        if (adShow) {
            fragment.getBinding().adView.setVisibility(View.VISIBLE);
            fragment.getBinding().adView.loadAd(Ads.newAdRequest());
        } else {
            fragment.getBinding().adView.setVisibility(View.GONE);
        }
    }
}
