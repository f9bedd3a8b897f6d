// Stand-in for Google Mobile Ads, which is not served here (see README): there is no ad service,
// so every load fails and nothing is ever shown. Only the members the app calls.
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }

    /** The failure every load reports here. */
    public static LoadAdError noService() {
        return new LoadAdError(AdRequest.ERROR_CODE_NETWORK_ERROR, "No ad service on this device.", "stand-in");
    }
}
