/*
 * Checked exception that holds only a message; Loader.loadAd and AsyncFunction.apply declare it.
 */
package com.calbevia.btssongslyrics;

/**
 * An ad load failed.
 */
public class AdLoadException extends Exception {
    public AdLoadException(String message) {
        super(message);
    }
}
