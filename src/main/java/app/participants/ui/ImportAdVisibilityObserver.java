/*
 * Shows or hides the banner ad on the spreadsheet import confirmation screen according to each
 * Boolean emitted to it, and loads a new ad request whenever the value is true.
 */
package app.participants.ui;

import android.view.View;
import app.core.common.utils.Ads;
import com.dorvarex.atcloud.features.participants.SpreadsheetImportConfirmImportFragment;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

public final class ImportAdVisibilityObserver implements Observer {
    public ImportAdVisibilityObserver(SpreadsheetImportConfirmImportFragment fragment) {
        this.fragment = fragment;
    }

    public final SpreadsheetImportConfirmImportFragment fragment;

    @Override
    public final void onChanged(Object obj) {
        SpreadsheetImportConfirmImportFragment spreadsheetImportConfirmImportFragment = this.fragment;
        Boolean adShow = (Boolean) obj;

        // A null emission fails here with a NullPointerException rather than when it is unboxed in
        // the if below.
        Intrinsics.checkNotNullExpressionValue(adShow, "adShow");
        if (adShow) {
            // Every true emission issues a fresh request, so repeated true values reload the ad.
            spreadsheetImportConfirmImportFragment.getBinding().adView.setVisibility(View.VISIBLE);
            spreadsheetImportConfirmImportFragment.getBinding().adView.loadAd(Ads.newAdRequest());
        } else {
            spreadsheetImportConfirmImportFragment.getBinding().adView.setVisibility(View.GONE);
        }
    }
}
