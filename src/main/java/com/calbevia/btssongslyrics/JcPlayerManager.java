/*
 * Coordinates a bound JcPlayerService for a playlist, driving first, next, previous and pause from
 * currentIndex and the loop, repeat and random flags. Binding runs through a
 * PlayerServiceConnection whose connect and disconnect callbacks are swapped on every bind, and
 * playAudio retries through such a callback when it holds no usable service. Once playAudio
 * registers the manager as the service's serviceListener, the service's events reach the
 * PlayerServiceListener methods here, which fan each one out to every registered
 * PlayerManagerListener. playNext, playPrevious and pauseAudio do nothing while service is null. A
 * PlayerProxy for notifications is created lazily and also registered as a listener.
 */
package com.calbevia.btssongslyrics;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;

import com.example.jean.jcplayer.service.JcPlayerService;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Random;
import java.util.concurrent.CopyOnWriteArrayList;

public final class JcPlayerManager implements PlayerServiceListener {

    public static volatile WeakReference<JcPlayerManager> instance;
    public static final Companion Companion = new Companion(null);
    /**
     * Context passed to PlayerProxy.PROVIDER when a notification proxy has to be created.
     */
    public Context appContext;
    /**
     * Bound player service, or null before the first successful connect; set by the connect
     * callback and by playAudio's retry.
     */
    public JcPlayerService service;

    public final PlayerServiceConnection connection;
    /**
     * Set true whenever the connect callback runs, even with a null binder, and false on
     * disconnect.
     */
    public boolean serviceBound;

    public PlayerProxy playerProxy;
    public ArrayList<PlaylistAudio> playlist;
    /**
     * Position of the current audio in playlist, kept by updateCurrentIndex and used as the base
     * for playNext and playPrevious.
     */
    public int currentIndex;
    /**
     * Read only by playNext, to wrap from the last entry back to the first.
     */
    public boolean loopPlaylist;
    /**
     * When set, playNext and playPrevious rewind the current audio instead of changing track.
     */
    public boolean repeatCurrent;
    /**
     * When set, next and previous pick a uniformly random entry, which may be the current one.
     */
    public boolean randomMode;
    /**
     * Copy-on-write, so a listener added during a notification loop, as showNotification can do,
     * does not disturb the iteration in progress.
     */
    public final CopyOnWriteArrayList<PlayerManagerListener> listeners;
    public int retryCount;

    /**
     * Binding starts at once, with no callback, while the playlist is still empty.
     */
    public JcPlayerManager(PlayerServiceConnection connection, ConstructorMarker defaultConstructorMarker) {
        this.connection = connection;
        playlist = new ArrayList<>();
        listeners = new CopyOnWriteArrayList<>();
        bindPlayerService(null);
    }

    /**
     * Each call replaces both connection callbacks, so only the latest callback argument is kept;
     * this method never calls it directly, it runs only through onConnected, and a bind is issued
     * only while connection.isBound is false.
     */
    public final void bindPlayerService(final SingleArgFunction<? super JcPlayerService, UnitValue> callback) {
        final class ConnectedCallback extends LambdaBase implements SingleArgFunction<JcPlayerService.JcPlayerServiceBinder, UnitValue> {
            ConnectedCallback() {
                super(1);
            }

            @Override
            public UnitValue invoke(JcPlayerService.JcPlayerServiceBinder binder) {
                JcPlayerService updatedService;
                if (binder != null) {
                    updatedService = binder.service;
                } else {
                    updatedService = null;
                }

                // callback receives the service before the null check below, so it can be handed
                // null just before the exception; the service field is left unchanged in that
                // case.
                serviceBound = true;
                if (callback != null) {
                    callback.invoke(updatedService);
                }
                if (updatedService == null) {
                    throw sneakyThrow(ServiceNotBoundException.INSTANCE);
                }
                service = updatedService;
                return UnitValue.INSTANCE;
            }
        }

        final class DisconnectedCallback extends LambdaBase implements SingleArgFunction<UnitValue, UnitValue> {
            DisconnectedCallback() {
                super(1);
            }

            @Override
            public UnitValue invoke(UnitValue it) {
                serviceBound = false;
                // service keeps its last value here; only serviceBound records the loss.
                throw sneakyThrow(ServiceNotBoundException.INSTANCE);
            }
        }

        connection.onConnected = new ConnectedCallback();
        connection.onDisconnected = new DisconnectedCallback();

        if (!connection.isBound) {
            Intent intent = new Intent(connection.context.getApplicationContext(), JcPlayerService.class);
            intent.putExtra("jcplayer.PLAYLIST", playlist);
            // The Parcelable cast selects one putExtra overload for the null value, which would
            // otherwise be ambiguous.
            intent.putExtra("jcplayer.CURRENT_AUDIO", (Parcelable) null);
            connection.context.getApplicationContext().bindService(intent, connection, Context.BIND_AUTO_CREATE);
        }
    }

    // Rethrows a throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so any Throwable, checked or not, propagates
        // unchanged; the RuntimeException return type only lets callers write throw
        // sneakyThrow(...).
        throw (T) thrown;
    }

    @Override
    public void onPaused(PlayerStatus status) {
        for (PlayerManagerListener listener : listeners)
            listener.onPaused(status);
    }

    @Override
    public void onTimeChanged(PlayerStatus status) {
        for (PlayerManagerListener listener : listeners) {
            listener.onTimeChanged(status);
            // Each listener gets onTimeChanged first and then possibly onPlaybackStarted: a
            // position of 2 fires both, while 0 or 3 fires only onTimeChanged.
            long position = status.currentPosition;
            // A position of 1..2 also counts as the start of playback
            if (position < 1L || position > 2) {
                continue;
            }
            listener.onPlaybackStarted(status);
        }
    }

    @Override
    public void onPlaying(PlayerStatus status) {
        for (PlayerManagerListener listener : listeners)
            listener.onPlaying(status);
    }

    @Override
    public void onStopped(PlayerStatus status) {
        for (PlayerManagerListener listener : listeners)
            listener.onStopped(status);
    }

    public final void playAudio(final PlaylistAudio jcAudio) {
        // An empty playlist is reported to listeners instead of thrown, unlike playFirst, playNext
        // and playPrevious.
        if (playlist.isEmpty()) {
            notifyError(new EmptyPlaylistException());
            return;
        }

        JcPlayerService service = this.service;
        if (service != null) {
            // Registering as serviceListener routes the service's status events back into this
            // manager's listener fan-out.
            service.serviceListener = this;
            if (service.play(jcAudio) != null) return;
        }

        class ServiceReadyCallback extends LambdaBase implements SingleArgFunction<JcPlayerService, UnitValue> {

            ServiceReadyCallback() {
                super(1);
            }

            @Override
            public UnitValue invoke(JcPlayerService service) {
                // Stores the service handed over by the connect callback, then runs playAudio
                // again from the top with the same audio.
                JcPlayerManager.this.service = service;
                // Try again now that the service is bound
                playAudio(jcAudio);
                return UnitValue.INSTANCE;
            }
        }

        // Reached when no service is held or play returned null for jcAudio.
        bindPlayerService(new ServiceReadyCallback());
    }

    /**
     * Play the current audio, or the first audio in your current playlist if none is set.
     * @throws EmptyPlaylistException Playlist is empty
     */
    public final void playFirst() {
        if (playlist.isEmpty()) {
            throw new EmptyPlaylistException();
        }

        JcPlayerService service = this.service;
        PlaylistAudio firstAudio = null;

        if (service != null) {
            firstAudio = service.currentAudio;
        }

        if (firstAudio == null) {
            // The first entry is used only when the service has no current audio, so a current
            // track is played again rather than the list restarting.
            firstAudio = CommonUtils.first(playlist);
        }

        playAudio(firstAudio);
    }

    /**
     * Go to the next audio if exists in the current playlist.
     * @throws EmptyPlaylistException Playlist is empty
     */
    public final void playNext() {
        if (playlist.isEmpty()) {
            throw new EmptyPlaylistException();
        }

        JcPlayerService service = this.service;

        if (service != null) {
            if (repeatCurrent) {
                if (getCurrentAudio() != null) {
                    // Rewinds and re-runs onPrepared on the existing media player, so the same
                    // audio plays again without a stop.
                    service.seekTo(0);
                    service.onPrepared(service.mediaPlayer);
                }
            } else {
                // Playback stops before the next entry is chosen, so it stays stopped if none is
                // found.
                service.stop();
                PlaylistAudio nextAudio = null;
                if (randomMode) {
                    int randomIndex = new Random().nextInt(playlist.size());
                    nextAudio = playlist.get(randomIndex);
                } else {
                    try {
                        // Example: in a three-entry list at currentIndex 2, get(3) throws; with
                        // loopPlaylist the first entry plays, otherwise nextAudio stays null and
                        // the service is torn down below.
                        nextAudio = playlist.get(currentIndex + 1);
                    } catch (IndexOutOfBoundsException ex) {
                        if (loopPlaylist)
                            nextAudio = CommonUtils.first(playlist);
                    }
                }
                if (nextAudio != null) {
                    if (service.play(nextAudio) != null) {
                        return;
                    }
                }
                // Reached when there is no next audio, or when service.play gives null for it.
                service.onDestroy();
                service.stopSelf();
            }
        }
    }

    /**
     * Go to previous audio if exists in the current playlist.
     * @throws EmptyPlaylistException Playlist is empty
     */
    public final void playPrevious() {
        if (playlist.isEmpty()) {
            throw new EmptyPlaylistException();
        }
        JcPlayerService service = this.service;

        if (service != null) {
            if (repeatCurrent) {
                if (getCurrentAudio() != null) {
                    service.seekTo(0);
                    service.onPrepared(service.mediaPlayer);
                }
            } else {
                service.stop();
                PlaylistAudio audio = null;
                if (randomMode) {
                    int randomIndex = new Random().nextInt(playlist.size());
                    audio = playlist.get(randomIndex);
                } else {
                    try {
                        // At currentIndex 0, get(-1) throws and the first entry is chosen whatever
                        // loopPlaylist says; there is no wrap to the last entry.
                        audio = playlist.get(currentIndex - 1);
                    } catch (IndexOutOfBoundsException ex) {
                        audio = CommonUtils.first(playlist);
                    }
                }
                if (audio != null) {
                    // Unlike playNext, a null result from play is ignored and the service is not
                    // torn down.
                    service.play(audio);
                }
            }
        }
    }


    public final void showNotification(int pos) {
        PlayerProxy proxy = this.playerProxy;

        if (proxy != null) {
            PlaylistAudio audio = getCurrentAudio();
            // The title is null when no audio is current.
            proxy.update(audio != null ? audio.title : null, pos);
        } else {
            // The new proxy is registered as a listener and stored before the recursive call,
            // which then finds playerProxy set and takes the branch above.
            PlayerProxy newProxy = (PlayerProxy) PlayerProxy.PROVIDER.from(appContext).get();
            addListener(newProxy);
            playerProxy = newProxy;
            showNotification(pos);
        }
    }

    public final PlaylistAudio getCurrentAudio() {
        JcPlayerService service = this.service;
        return service != null ? service.currentAudio : null;
    }

    /**
     * Pause the current audio.
     */
    public final void pauseAudio() {
        JcPlayerService service = this.service;

        if (service != null) {
            PlaylistAudio audio = getCurrentAudio();
            if (audio != null) {
                PlayerStatus status = service.updateStatus(audio, PlayerStatus.PlayState.PAUSE);
                // The PAUSE status goes to the service's serviceListener, which is this manager
                // once playAudio has run, so onPaused reaches every listener.
                PlayerServiceListener listener = service.serviceListener;
                if (listener != null)
                    listener.onPaused(status);
            }
        }
    }

    /**
     * Post the notification again with the title and position it already shows.
     */
    public final void updateNotification() {
        PlayerProxy proxy = this.playerProxy;
        if (proxy != null) {
            // Re-sends the title and position the proxy already holds.
            proxy.update(proxy.title, proxy.position);
        } else {
            // Created as in showNotification; the recursive call then re-sends the new proxy's own
            // title and position.
            PlayerProxy newProxy = (PlayerProxy) PlayerProxy.PROVIDER.from(appContext).get();
            addListener(newProxy);
            playerProxy = newProxy;
            updateNotification();
        }
    }

    @Override
    public void onError(Exception ex) {
        notifyError(ex);
    }

    @Override
    public void onPlaylistComplete() {
        for (PlayerManagerListener listener : listeners)
            listener.onPlaylistComplete();
    }

    /**
     * Method to notify when an error occurs with a music or process.
     * @param error Exception of error.
     */
    public final void notifyError(Throwable error) {
        for (PlayerManagerListener listener : listeners)
            listener.onError(error);
    }

    public final void addListener(PlayerManagerListener listener) {
        // Null is ignored, but duplicates are not checked, so a listener added twice gets each
        // event twice.
        if (listener != null) {
            listeners.add(listener);
        }
    }

    /**
     * Update current index when the audio is changed in {@link JcPlayerService}
     */
    @Override
    public void updateCurrentIndex(PlayerStatus status) {
        // Index of the only entry equal to the current audio; none or several give 0
        Integer index = null;
        boolean found = false;
        for (int i = 0; i < playlist.size(); i++) {
            if (!RuntimeChecks.areEqual(playlist.get(i), getCurrentAudio())) {
                continue;
            }
            if (found) {
                index = null;
                break;
            }
            found = true;
            index = i;
        }
        // Example: for [A, B, C] with C current the index is 2; for [A, B, A] with A current, or
        // with no match, it is 0.
        if (index != null) {
            currentIndex = index;
        } else {
            currentIndex = 0;
        }

        // Listeners are told after currentIndex is updated, so they see the new value.
        for (PlayerManagerListener listener : listeners)
            listener.onPreparedAudio(status);
    }

    public static final class Companion {
        public Companion(ConstructorMarker marker) {
        }
    }
}
