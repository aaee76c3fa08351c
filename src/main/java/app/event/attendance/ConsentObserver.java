/*
 * Shows the fragment's interstitial ad over its activity when a Boolean consent value arrives.
 * Only a true value with an ad present shows anything; false or a missing ad does nothing.
 */
package app.event.attendance;

import androidx.lifecycle.Observer;
import com.google.android.gms.ads.interstitial.InterstitialAd;

public final class ConsentObserver implements Observer {
    public final GenericPeriodSelectionFragment fragment;

    public ConsentObserver(GenericPeriodSelectionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object o) {
        GenericPeriodSelectionFragment fragment = this.fragment;
        Boolean consent = (Boolean) o;
        // A null value throws on unboxing.
        if (consent) {
            InterstitialAd mInterstitialAd = fragment.getInterstitialAd();
            if (mInterstitialAd != null) {
                mInterstitialAd.show(fragment.requireActivity());
            }
        }
    }
}
