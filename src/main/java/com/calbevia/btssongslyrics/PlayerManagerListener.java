/*
 * Implementers must supply the five abstract events plus the three PlayerStateListener methods.
 * Overriding one of the defaults here instead cuts off its forward.
 */
package com.calbevia.btssongslyrics;

/**
 * What JcPlayerManager tells its listeners. Three events are written under PlayerStateListener's
 * names, so they are handed on to those.
 */
public interface PlayerManagerListener extends PlayerStateListener {
    void onPaused(PlayerStatus status);

    void onTimeChanged(PlayerStatus status);

    void onPlaying(PlayerStatus status);

    void onStopped(PlayerStatus status);

    void onError(Throwable error);

    /**
     * For example, onPreparedAudio(status) ends up in onAudioPrepared with the same status object.
     */
    default void onPreparedAudio(PlayerStatus status) {
        onAudioPrepared(status);
    }

    default void onPlaybackStarted(PlayerStatus status) {
        onContinueAudio(status);
    }

    default void onPlaylistComplete() {
        onCompleted();
    }
}
