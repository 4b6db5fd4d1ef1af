/*
 * Reacts only to time changes and turns them into one low-importance notification; every other
 * event is ignored. onTimeChanged feeds update, which stores the title and position, makes sure
 * the channel exists and posts the notification again under a fixed ID. Provider hands out one
 * PlayerProxy built on the application context, so all callers share its fields and its
 * notification.
 */
package com.calbevia.btssongslyrics;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import androidx.core.app.NotificationCompat;

/**
 * The player's notification: shows the current song's title and position outside the screen.
 */
public final class PlayerProxy implements PlayerManagerListener {
    public static final Provider PROVIDER = new Provider();
    public static final String CHANNEL_ID = "jcplayer";
    /**
     * The ID is fixed, so each notify replaces the previous notification instead of stacking a new
     * one.
     */
    public static final int NOTIFICATION_ID = 1;

    public final Context context;
    public String title;
    public int position;

    public PlayerProxy(Context context) {
        this.context = context;
    }

    /**
     * Keeps one instance for the application.
     */
    public static final class Provider {
        public PlayerProxy shared;

        public InstanceProvider from(final Context context) {
            return new InstanceProvider() {
                @Override
                public Object get() {
                    // Locks the Provider so that concurrent get calls cannot each build their own
                    // instance.
                    synchronized (Provider.this) {
                        // A new proxy is built when none exists or when the stored context differs
                        // from the caller's application context. An activity passed in is never
                        // kept, only its application context.
                        if (shared == null || shared.context != context.getApplicationContext()) {
                            shared = new PlayerProxy(context.getApplicationContext());
                        }
                        return shared;
                    }
                }
            };
        }
    }

    // Posts the notification, or refreshes it when already shown
    public void update(String title, int position) {
        this.title = title;
        this.position = position;
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Channels exist only from Android O onward. Creating an existing channel ID again
            // does not add a second channel, so calling this on every update keeps a single
            // channel.
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "Player", NotificationManager.IMPORTANCE_LOW));
        }
        // Position is in seconds and is shown as minutes and two-digit seconds: 125 gives 2:05.
        // setOnlyAlertOnce keeps the repeated refreshes silent.
        Notification notification = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(android.R.drawable.ic_media_play)
                .setContentTitle(title)
                .setContentText(String.format("%d:%02d", position / 60, position % 60))
                .setOnlyAlertOnce(true)
                .build();
        manager.notify(NOTIFICATION_ID, notification);
    }

    @Override
    public void onTimeChanged(PlayerStatus status) {
        // The long position is cast to int, and status.audio must not be null.
        update(status.audio.title, (int) status.currentPosition);
    }

    @Override
    public void onPaused(PlayerStatus status) {
    }

    @Override
    public void onPlaying(PlayerStatus status) {
    }

    @Override
    public void onStopped(PlayerStatus status) {
    }

    @Override
    public void onError(Throwable error) {
    }

    @Override
    public void onAudioPrepared(PlayerStatus status) {
    }

    @Override
    public void onContinueAudio(PlayerStatus status) {
    }

    @Override
    public void onCompleted() {
    }
}
