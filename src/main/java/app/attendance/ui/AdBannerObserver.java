/*
 * Reacts to a Boolean LiveData value for the overview screen: true loads a fresh ad request into
 * the banner, and false hides the banner.
 */
package app.attendance.ui;

import android.view.View;

import androidx.lifecycle.Observer;

import app.core.common.utils.Ads;
import kotlin.jvm.internal.Intrinsics;

public final class AdBannerObserver implements Observer<Object> {
    public final OverviewFragment fragment;

    public AdBannerObserver(OverviewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object bean) {
        final OverviewFragment fragment = this.fragment;

        Boolean showAd = (Boolean) bean;
        // A null value throws here, so the source has to emit a non-null Boolean. The true branch
        // leaves the banner's visibility as it is.
        Intrinsics.checkNotNull(showAd);
        if (showAd) {
            fragment.getBinding().adView.loadAd(Ads.newAdRequest());
        } else {
            fragment.getBinding().adView.setVisibility(View.GONE);
        }
    }
}
