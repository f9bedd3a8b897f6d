// Stand-in for Google Mobile Ads, which is not served here (see README): there is no ad service,
// so every load fails and nothing is ever shown. Only the members the app calls.
package com.google.android.gms.ads;

public final class AdRequest {
    private AdRequest() {}

    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
