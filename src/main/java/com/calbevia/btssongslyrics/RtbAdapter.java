package com.calbevia.btssongslyrics;

/**
 * A mediation adapter that loads ads by real-time bidding; handed in by the caller.
 */
public interface RtbAdapter {
}
