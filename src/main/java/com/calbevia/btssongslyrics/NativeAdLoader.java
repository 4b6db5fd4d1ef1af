package com.calbevia.btssongslyrics;

/**
 * The loader that asked for the ad; handed in by the caller.
 */
public interface NativeAdLoader {
}
