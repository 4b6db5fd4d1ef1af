/*
 * Attached to an interstitial so that a completed load calls show() at once. A failed load only
 * logs the error code under TAG, and nothing is shown.
 */
package com.calbevia.btssongslyrics;

import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Shows the interstitial once it has loaded; a failed load is logged.
 */
public class InterstitialAdListener extends AdListener {
    public static final String TAG = "InterstitialAdListener";

    public final InterstitialAd interstitialAd;

    public InterstitialAdListener(InterstitialAd interstitialAd) {
        this.interstitialAd = interstitialAd;
    }

    @Override
    public void onAdLoaded() {
        interstitialAd.show();
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        Log.w(TAG, "Interstitial ad failed to load: " + errorCode);
    }
}
