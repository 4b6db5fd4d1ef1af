/*
 * PlayerManagerListener's defaults forward onPreparedAudio, onPlaybackStarted and
 * onPlaylistComplete into these three.
 */
package com.calbevia.btssongslyrics;

/**
 * The player events under the names SongActivity writes them.
 */
public interface PlayerStateListener {
    void onAudioPrepared(PlayerStatus status);

    void onContinueAudio(PlayerStatus status);

    void onCompleted();
}
