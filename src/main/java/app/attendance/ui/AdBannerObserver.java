package app.attendance.ui;

import android.view.View;

import androidx.lifecycle.Observer;

import com.l4digital.fastscroll.R$dimen;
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
        // Throws NullPointerException on a null emission. true loads an ad into the banner; false
        // sets it GONE so it takes no layout space.
        Intrinsics.checkNotNull(showAd);
        if (showAd) {
            fragment.getBinding().adView.loadAd(R$dimen.j());
        } else {
            fragment.getBinding().adView.setVisibility(View.GONE);
        }
    }
}
