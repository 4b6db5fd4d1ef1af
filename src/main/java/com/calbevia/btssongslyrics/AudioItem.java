/*
 * Adds nothing to PlaylistAudio: the constructor and the create factory both pass the title and
 * asset name straight through, so position keeps its default of 0.
 */
package com.calbevia.btssongslyrics;

/**
 * A bundled song, made from its title and asset file name; the player takes it as a PlaylistAudio.
 */
public class AudioItem extends PlaylistAudio {

    public AudioItem(String title, String assetFileName) {
        super(title, assetFileName);
    }

    public static AudioItem create(String title, String assetFileName) {
        return new AudioItem(title, assetFileName);
    }
}
