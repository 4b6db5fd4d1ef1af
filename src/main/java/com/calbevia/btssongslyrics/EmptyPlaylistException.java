/*
 * Unchecked, so callers need not declare it; the message is fixed.
 */
package com.calbevia.btssongslyrics;

/**
 * Thrown when the player is asked to play from an empty playlist.
 */
public class EmptyPlaylistException extends RuntimeException {
    public EmptyPlaylistException() {
        super("The playlist is empty");
    }
}
