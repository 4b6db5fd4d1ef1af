package com.calbevia.btssongslyrics;

/**
 * The click flag strategy used when no other is set.
 */
public class DefaultClickFlagStrategy implements ClickFlagStrategy {
}
