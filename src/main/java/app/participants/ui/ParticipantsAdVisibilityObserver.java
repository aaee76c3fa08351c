/*
 * Loads a new ad into the participants overview banner when true is emitted and hides the banner
 * when false arrives. A true value leaves the banner's visibility as it is.
 */
package app.participants.ui;

import app.core.common.utils.Ads;
import com.dorvarex.atcloud.features.participants.ParticipantsOverviewFragment;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

public final class ParticipantsAdVisibilityObserver implements Observer {
    public ParticipantsAdVisibilityObserver(ParticipantsOverviewFragment fragment) {
        this.fragment = fragment;
    }

    public final ParticipantsOverviewFragment fragment;

    @Override
    public final void onChanged(Object obj) {
        ParticipantsOverviewFragment participantsOverviewFragment = this.fragment;
        Boolean adShow = (Boolean) obj;

        Intrinsics.checkNotNullExpressionValue(adShow, "showAd");
        if (adShow) {
            participantsOverviewFragment.getBinding().adView.loadAd(Ads.newAdRequest());
        } else {
            // The value 8 is View.GONE, so the hidden banner also gives up its layout space.
            participantsOverviewFragment.getBinding().adView.setVisibility(8);
        }
    }
}
