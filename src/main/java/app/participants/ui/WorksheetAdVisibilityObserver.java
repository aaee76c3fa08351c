/*
 * Toggles the worksheet picker's banner ad. A true value makes the banner visible and requests a
 * new ad; false removes it from the layout with View.GONE.
 */
package app.participants.ui;

import android.view.View;
import app.core.common.utils.Ads;
import com.dorvarex.atcloud.features.participants.SpreadsheetPickWorksheetFragment;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

public final class WorksheetAdVisibilityObserver implements Observer {
    public WorksheetAdVisibilityObserver(SpreadsheetPickWorksheetFragment fragment) {
        this.fragment = fragment;
    }

    public final SpreadsheetPickWorksheetFragment fragment;

    @Override
    public final void onChanged(Object obj) {
        SpreadsheetPickWorksheetFragment spreadsheetPickWorksheetFragment = this.fragment;
        Boolean adShow = (Boolean) obj;

        // A null emission throws a NullPointerException here rather than at the unboxing in the if
        // below.
        Intrinsics.checkNotNullExpressionValue(adShow, "adShow");
        if (adShow) {
            spreadsheetPickWorksheetFragment.getBinding().adView.setVisibility(View.VISIBLE);
            spreadsheetPickWorksheetFragment.getBinding().adView.loadAd(Ads.newAdRequest());
        } else {
            spreadsheetPickWorksheetFragment.getBinding().adView.setVisibility(View.GONE);
        }
    }
}
