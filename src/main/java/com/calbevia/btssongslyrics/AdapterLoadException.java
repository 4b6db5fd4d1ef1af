/*
 * Checked exception that holds only a message; Loader.loadAd and AsyncFunction.apply declare it.
 */
package com.calbevia.btssongslyrics;

/**
 * An adapter could not load an ad.
 */
public class AdapterLoadException extends Exception {
    public AdapterLoadException(String message) {
        super(message);
    }
}
