// Stand-in for the player library's service, written for this project from its callers: plays the
// bundled asset files with a MediaPlayer and reports to its listener `h`.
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

public class JcPlayerService extends Service implements MediaPlayer.OnPreparedListener,
        MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener {

    public static class a extends Binder {
        public final JcPlayerService this$0;

        public a(JcPlayerService service) {
            this$0 = service;
        }
    }

    public MediaPlayer b;
    public PlaylistAudio e;
    public PlayerServiceListener h;
    public PlayerStatus.PlayState state = PlayerStatus.PlayState.STOP;
    public final Handler handler = new Handler(Looper.getMainLooper());

    // Reports the position once a second while playing
    public final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (b != null && b.isPlaying()) {
                if (h != null) h.onTimeChanged(d(e, PlayerStatus.PlayState.PLAY));
                handler.postDelayed(this, 1000);
            }
        }
    };

    @Override
    public IBinder onBind(Intent intent) {
        return new a(this);
    }

    // Plays the audio, or continues it when it is the paused current one; null when it can't
    public PlayerStatus a(PlaylistAudio audio) {
        try {
            if (b != null && audio == e && state == PlayerStatus.PlayState.PAUSE) {
                onPrepared(b);
                return d(audio, PlayerStatus.PlayState.PLAY);
            }
            if (b == null) {
                b = new MediaPlayer();
                b.setOnPreparedListener(this);
                b.setOnCompletionListener(this);
                b.setOnErrorListener(this);
            } else {
                handler.removeCallbacks(tick);
                b.reset();
            }
            try (AssetFileDescriptor afd = getAssets().openFd(audio.path)) {
                b.setDataSource(afd);
            }
            e = audio;
            state = PlayerStatus.PlayState.PLAY;
            b.prepareAsync();
            return new PlayerStatus(audio, state, 0, 0);
        } catch (Exception ex) {
            if (h != null) h.onError(ex);
            return null;
        }
    }

    public void b(int millis) {
        if (b != null) b.seekTo(millis);
    }

    public void c() {
        if (b == null || state == PlayerStatus.PlayState.STOP) return;
        handler.removeCallbacks(tick);
        b.stop();
        PlayerStatus status = d(e, PlayerStatus.PlayState.STOP);
        if (h != null) h.onStopped(status);
    }

    public PlayerStatus d(PlaylistAudio audio, PlayerStatus.PlayState playState) {
        if (playState == PlayerStatus.PlayState.PAUSE) {
            handler.removeCallbacks(tick);
            b.pause();
        }
        state = playState;
        return new PlayerStatus(audio, playState, b.getCurrentPosition() / 1000, b.getDuration() / 1000);
    }

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        mediaPlayer.start();
        PlayerStatus status = d(e, PlayerStatus.PlayState.PLAY);
        handler.removeCallbacks(tick);
        handler.postDelayed(tick, 1000);
        if (h != null) {
            h.updateCurrentIndex(status);
            h.onPlaying(status);
        }
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        handler.removeCallbacks(tick);
        state = PlayerStatus.PlayState.STOP;
        if (h != null) h.onPlaylistComplete();
    }

    @Override
    public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
        handler.removeCallbacks(tick);
        state = PlayerStatus.PlayState.STOP;
        if (h != null) h.onError(new Exception("MediaPlayer error " + what + ", " + extra));
        return true;
    }

    @Override
    public void onDestroy() {
        handler.removeCallbacks(tick);
        if (b != null) b.release();
        b = null;
        e = null;
        state = PlayerStatus.PlayState.STOP;
        super.onDestroy();
    }
}
