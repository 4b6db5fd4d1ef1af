/*
 * Title and path are fixed at construction. position starts at 0 and is assigned afterwards, since
 * the constructor does not take it.
 */
package com.calbevia.btssongslyrics;

import java.io.Serializable;

/**
 * One song of the playlist. Serializable, as the playlist travels in an Intent extra.
 */
public class PlaylistAudio implements Serializable {
    public final String title;
    /** Asset file name the service opens. */
    public final String path;
    /** Index in the playlist; SongActivity picks the lyric image with it. */
    public int position;

    public PlaylistAudio(String title, String path) {
        this.title = title;
        this.path = path;
    }
}
