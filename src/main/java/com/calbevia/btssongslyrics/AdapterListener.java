/*
 * The two outcomes of a load: onAdLoaded, or onAdFailedToLoad with an error code and a message.
 */
package com.calbevia.btssongslyrics;

/**
 * Hears how an adapter's ad load ended.
 */
public interface AdapterListener {
    void onAdLoaded();

    void onAdFailedToLoad(int errorCode, String message);
}
