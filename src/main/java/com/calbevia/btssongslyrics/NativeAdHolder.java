/*
 * A plain mutable field with no synchronization; a later load overwrites the earlier ad.
 */
package com.calbevia.btssongslyrics;

/**
 * Keeps the native ad that was loaded last.
 */
public class NativeAdHolder {
    public NativeAdMapper nativeAdMapper;
}
