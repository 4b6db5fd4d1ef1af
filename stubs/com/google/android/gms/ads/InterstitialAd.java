// Stand-in for the ad service's interstitial: it never fills, so every load fails (its listener
// hears of it on the main thread) and show() of the unloaded ad does nothing.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {
    public AdListener adListener;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
        adListener = listener;
    }

    /**
     * Every load fails with no-fill, posted so it arrives only when the main looper runs. A real
     * interstitial asks the network and can load.
     */
    public void loadAd(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (adListener != null) adListener.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
            }
        });
    }

    /**
     * Always false, so callers that check it before show() never show an ad.
     */
    public boolean isLoaded() {
        return false;
    }

    public void show() {
    }
}
