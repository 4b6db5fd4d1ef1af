/*
 * Success hands over the ad mapper; failure hands over only an error string.
 */
package com.calbevia.btssongslyrics;

/**
 * Hears whether a native ad was loaded.
 */
public interface NativeAdCallback {
    void onNativeAdLoaded(NativeAdMapper nativeAd);

    void onAdFailed(String error);
}
