/*
 * Switches the register-attendance screen's banner ad from a Boolean LiveData value. True makes
 * the banner visible and loads a new ad request; false sets it to GONE so it takes no layout
 * space.
 */
package app.attendance.ui;

import android.view.View;

import androidx.lifecycle.Observer;

import app.core.common.utils.Ads;
import com.dorvarex.atcloud.features.instances.RegisterAttendanceFragment;
import kotlin.jvm.internal.Intrinsics;

public final class AdVisibilityObserver implements Observer<Object> {
    public final RegisterAttendanceFragment fragment;

    public AdVisibilityObserver(RegisterAttendanceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object item) {
        final RegisterAttendanceFragment fragment = this.fragment;

        Boolean showAd = (Boolean) item;
        Intrinsics.checkNotNullExpressionValue(showAd, "showAd");
        if (showAd) {
            // Visibility is set back to VISIBLE before loading, so a banner hidden by an earlier
            // false value can appear again.
            fragment.getBinding().adView.setVisibility(View.VISIBLE);
            fragment.getBinding().adView.loadAd(Ads.newAdRequest());
        } else {
            fragment.getBinding().adView.setVisibility(View.GONE);
        }
    }
}
