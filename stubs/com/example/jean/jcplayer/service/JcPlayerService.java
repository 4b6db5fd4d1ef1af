// Stand-in for the player library's service, written for this project from its callers: plays the
// bundled asset files with a MediaPlayer and reports to its listener `serviceListener`.
package com.example.jean.jcplayer.service;

import android.app.Service;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import com.calbevia.btssongslyrics.PlayerServiceListener;
import com.calbevia.btssongslyrics.PlayerStatus;
import com.calbevia.btssongslyrics.PlaylistAudio;

/**
 * Audio is opened only as a bundled asset through getAssets().openFd, so a path naming a web
 * address, raw resource or file on storage makes play return null and, when a listener is set,
 * reach its onError, whereas the library's service can also play from those sources.
 */
public class JcPlayerService extends Service implements MediaPlayer.OnPreparedListener,
        MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener {

    public static class JcPlayerServiceBinder extends Binder {
        public final JcPlayerService service;

        public JcPlayerServiceBinder(JcPlayerService service) {
            this.service = service;
        }
    }

    public MediaPlayer mediaPlayer;
    public PlaylistAudio currentAudio;
    public PlayerServiceListener serviceListener;
    public PlayerStatus.PlayState state = PlayerStatus.PlayState.STOP;
    public final Handler handler = new Handler(Looper.getMainLooper());

    // Reports the position once a second while playing
    public final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                if (serviceListener != null) serviceListener.onTimeChanged(updateStatus(currentAudio, PlayerStatus.PlayState.PLAY));
                handler.postDelayed(this, 1000);
            }
        }
    };

    @Override
    public IBinder onBind(Intent intent) {
        return new JcPlayerServiceBinder(this);
    }

    // Plays the audio, or continues it when it is the paused current one; null when it can't
    public PlayerStatus play(PlaylistAudio audio) {
        try {
            if (mediaPlayer != null && audio == currentAudio && state == PlayerStatus.PlayState.PAUSE) {
                onPrepared(mediaPlayer);
                return updateStatus(audio, PlayerStatus.PlayState.PLAY);
            }
            if (mediaPlayer == null) {
                mediaPlayer = new MediaPlayer();
                mediaPlayer.setOnPreparedListener(this);
                mediaPlayer.setOnCompletionListener(this);
                mediaPlayer.setOnErrorListener(this);
            } else {
                handler.removeCallbacks(tick);
                mediaPlayer.reset();
            }
            try (AssetFileDescriptor afd = getAssets().openFd(audio.path)) {
                mediaPlayer.setDataSource(afd);
            }
            currentAudio = audio;
            state = PlayerStatus.PlayState.PLAY;
            mediaPlayer.prepareAsync();
            return new PlayerStatus(audio, state, 0, 0);
        } catch (Exception ex) {
            if (serviceListener != null) serviceListener.onError(ex);
            return null;
        }
    }

    public void seekTo(int millis) {
        if (mediaPlayer != null) mediaPlayer.seekTo(millis);
    }

    public void stop() {
        if (mediaPlayer == null || state == PlayerStatus.PlayState.STOP) return;
        handler.removeCallbacks(tick);
        mediaPlayer.stop();
        PlayerStatus status = updateStatus(currentAudio, PlayerStatus.PlayState.STOP);
        if (serviceListener != null) serviceListener.onStopped(status);
    }

    public PlayerStatus updateStatus(PlaylistAudio audio, PlayerStatus.PlayState playState) {
        if (playState == PlayerStatus.PlayState.PAUSE) {
            handler.removeCallbacks(tick);
            mediaPlayer.pause();
        }
        state = playState;
        return new PlayerStatus(audio, playState, mediaPlayer.getCurrentPosition() / 1000, mediaPlayer.getDuration() / 1000);
    }

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        mediaPlayer.start();
        PlayerStatus status = updateStatus(currentAudio, PlayerStatus.PlayState.PLAY);
        handler.removeCallbacks(tick);
        handler.postDelayed(tick, 1000);
        if (serviceListener != null) {
            serviceListener.updateCurrentIndex(status);
            serviceListener.onPlaying(status);
        }
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        handler.removeCallbacks(tick);
        state = PlayerStatus.PlayState.STOP;
        if (serviceListener != null) serviceListener.onPlaylistComplete();
    }

    @Override
    public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
        handler.removeCallbacks(tick);
        state = PlayerStatus.PlayState.STOP;
        if (serviceListener != null) serviceListener.onError(new Exception("MediaPlayer error " + what + ", " + extra));
        return true;
    }

    @Override
    public void onDestroy() {
        handler.removeCallbacks(tick);
        if (mediaPlayer != null) mediaPlayer.release();
        mediaPlayer = null;
        currentAudio = null;
        state = PlayerStatus.PlayState.STOP;
        super.onDestroy();
    }
}
