/*
 * Captures the activity and one status at construction. When run, it hands that status to the
 * activity's playlistAdapter.setProgress, which redraws the affected rows.
 */
package com.calbevia.btssongslyrics;

import com.zennebex.lagu_islami_anak_lengkap.SongActivity;

/**
 * Shows the playing song's progress in its playlist row; run on the UI thread.
 */
public class PlayerStatusRunnable implements Runnable {
    public final SongActivity activity;
    public final PlayerStatus status;

    public PlayerStatusRunnable(SongActivity activity, PlayerStatus status) {
        this.activity = activity;
        this.status = status;
    }

    @Override
    public void run() {
        activity.playlistAdapter.setProgress(status);
    }
}
