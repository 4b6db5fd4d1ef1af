// Stand-in for the player library's view, written for this project from its callers: previous,
// play/pause and next buttons over the project's JcPlayerManager.
package com.example.jean.jcplayer.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.calbevia.btssongslyrics.JcPlayerManager;
import com.calbevia.btssongslyrics.PlayerManagerListener;
import com.calbevia.btssongslyrics.PlayerServiceConnection;
import com.calbevia.btssongslyrics.PlayerStatus;
import com.calbevia.btssongslyrics.PlaylistAudio;
import com.example.jean.jcplayer.service.JcPlayerService;

import java.util.ArrayList;
import java.util.List;

public class JcPlayerView extends LinearLayout {
    public JcPlayerManager jcPlayerManager;

    /**
     * Only three text buttons are built, with no seek bar or time labels, unlike the library's
     * view, which inflates its own layout with both.
     */
    public JcPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        addButton("Prev", new OnClickListener() {
            @Override
            public void onClick(View v) {
                jcPlayerManager.playPrevious();
            }
        });
        addButton("Play", new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isPlaying()) jcPlayerManager.pauseAudio();
                else jcPlayerManager.playFirst();
            }
        });
        addButton("Next", new OnClickListener() {
            @Override
            public void onClick(View v) {
                jcPlayerManager.playNext();
            }
        });
    }

    private void addButton(String label, OnClickListener listener) {
        Button button = new Button(getContext());
        button.setText(label);
        button.setOnClickListener(listener);
        addView(button, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
    }

    private boolean isPlaying() {
        return jcPlayerManager.service != null && jcPlayerManager.service.mediaPlayer != null
                && jcPlayerManager.service.mediaPlayer.isPlaying();
    }

    // Numbers the playlist and joins it and the listener to a new manager
    public void initPlaylist(List<? extends PlaylistAudio> playlist, PlayerManagerListener listener) {
        for (int i = 0; i < playlist.size(); i++) {
            playlist.get(i).position = i;
        }
        jcPlayerManager = new JcPlayerManager(new PlayerServiceConnection(getContext()), null);
        jcPlayerManager.appContext = getContext().getApplicationContext();
        jcPlayerManager.playlist = new ArrayList<>(playlist);
        jcPlayerManager.addListener(listener);
    }

    public ArrayList<PlaylistAudio> getMyPlaylist() {
        return jcPlayerManager.playlist;
    }

    // Shows the player's notification at the current position
    public void createNotification() {
        JcPlayerService service = jcPlayerManager.service;
        boolean started = isPlaying() || service != null && service.state == PlayerStatus.PlayState.PAUSE;
        jcPlayerManager.showNotification(started ? service.mediaPlayer.getCurrentPosition() / 1000 : 0);
    }

    // Stops playback and lets the service go
    public void kill() {
        if (jcPlayerManager.service != null) {
            jcPlayerManager.service.stop();
        }
        if (jcPlayerManager.connection.isBound) {
            getContext().getApplicationContext().unbindService(jcPlayerManager.connection);
            jcPlayerManager.connection.isBound = false;
        }
    }
}
