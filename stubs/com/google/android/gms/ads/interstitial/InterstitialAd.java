// Stand-in for Google Mobile Ads' InterstitialAd (not served): loading always fails, as no ad network is reachable.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;

public abstract class InterstitialAd {
    public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback callback) {
        callback.onAdFailedToLoad(new LoadAdError("No ad to show for " + adUnitId));
    }

    public abstract void show(Activity activity);
}
