package com.calbevia.btssongslyrics;

/**
 * Context of an ad load; handed in by the caller.
 */
public class AdResponseContext {
}
