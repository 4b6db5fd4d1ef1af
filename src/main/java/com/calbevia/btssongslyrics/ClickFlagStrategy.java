package com.calbevia.btssongslyrics;

/**
 * Decides how clicks on an ad are flagged.
 */
public interface ClickFlagStrategy {
}
