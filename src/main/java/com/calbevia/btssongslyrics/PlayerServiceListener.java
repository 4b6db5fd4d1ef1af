/*
 * Differs from PlayerManagerListener in two ways: onError takes an Exception, and
 * updateCurrentIndex is added. It has no prepared or started events.
 */
package com.calbevia.btssongslyrics;

/**
 * What JcPlayerService reports to its listener.
 */
public interface PlayerServiceListener {
    void onPaused(PlayerStatus status);

    void onTimeChanged(PlayerStatus status);

    void onPlaying(PlayerStatus status);

    void onStopped(PlayerStatus status);

    void onError(Exception ex);

    void onPlaylistComplete();

    void updateCurrentIndex(PlayerStatus status);
}
