package com.calbevia.btssongslyrics;

/**
 * Hears of clicks on an ad; handed in by the caller.
 */
public interface AdClickListener {
}
