/*
 * An immutable snapshot: every field is final, so a status handed to another thread keeps its
 * values.
 */
package com.calbevia.btssongslyrics;

/**
 * What the service reports of the current audio; positions are in whole seconds.
 */
public class PlayerStatus {
    public enum PlayState { PLAY, PAUSE, STOP }

    public final PlaylistAudio audio;
    public final PlayState playState;
    /**
     * Formatted as m:ss by PlaylistAdapter and PlayerProxy; for example, 75 gives 1:15.
     */
    public final long currentPosition;
    public final long duration;

    public PlayerStatus(PlaylistAudio audio, PlayState playState, long currentPosition, long duration) {
        this.audio = audio;
        this.playState = playState;
        this.currentPosition = currentPosition;
        this.duration = duration;
    }
}
