// Stand-in for Google Mobile Ads' AdRequest (not served): an empty request; no ad is ever served for it.
package com.google.android.gms.ads;

public class AdRequest {
    private AdRequest() {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
