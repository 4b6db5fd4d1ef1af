/*
 * Like NativeAdCallback, except that success carries no ad object.
 */
package com.calbevia.btssongslyrics;

/**
 * Hears whether a rewarded ad was loaded.
 */
public interface RewardedAdCallback {
    void onRewardedAdLoaded();

    void onAdFailed(String error);
}
