/*
 * Robolectric tests that reach SongActivity the way a user does: they launch MainActivity, click
 * its song button, and build SongActivity from the intent that click started. Before each test,
 * every media source reports the same fixed length, and binding to the player service returns the
 * binder of one JcPlayerService instance, which the tests then read directly. A Recorder listener
 * on the activity's manager logs the manager's events. Each test acts through a view or the
 * manager, then advances the main looper with idle() so the prepared, tick and completion
 * callbacks run before the asserts.
 */
package com.zennebex.lagu_islami_anak_lengkap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.calbevia.btssongslyrics.EmptyPlaylistException;
import com.calbevia.btssongslyrics.InterstitialAdListener;
import com.calbevia.btssongslyrics.JcPlayerManager;
import com.calbevia.btssongslyrics.PlayerManagerListener;
import com.calbevia.btssongslyrics.PlaylistAudio;
import com.calbevia.btssongslyrics.Recorder;
import com.example.jean.jcplayer.service.JcPlayerService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SongActivityTest {
    Application app;
    JcPlayerService service;
    ActivityController<SongActivity> controller;
    SongActivity activity;
    JcPlayerManager manager;
    /**
     * The tests read its calls as strings that begin with the event's method name, such as
     * onPaused or onError[ followed by the exception class.
     */
    Recorder events = new Recorder();

    @Before
    public void open() throws Exception {
        // The host's part: the decoder (5 s songs) and the player service's binder
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(5000, 0));
        app = RuntimeEnvironment.getApplication();
        service = Robolectric.setupService(JcPlayerService.class);
        // Without this, bindService from the activity would get no binder, and the manager would
        // never reach the service these tests inspect.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, JcPlayerService.class), service.onBind(null));
        MainActivity main = MainActivityTest.launch();
        main.songButton.performClick();
        // The activity is built from the intent MainActivity actually started, so it sees the same
        // extras the app passes. setup() runs create, start and resume.
        controller = Robolectric.buildActivity(SongActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        activity = controller.get();
        manager = activity.jcPlayerView.jcPlayerManager;
        // This listener is added after the ones SongActivity registered, so it records only what
        // the manager sends out and doesn't change it.
        manager.addListener(events.of(PlayerManagerListener.class));
    }

    /**
     * Advances the paused main looper's clock and runs every task due in that time. The service's
     * tick reposts itself every 1000 ms, so idle(1) during playback gives one onTimeChanged.
     */
    void idle(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    TextView row(int position) {
        // RecyclerView binds holders only for rows in view. Without the scroll and the layout pass
        // run by idle(0), findViewHolderForAdapterPosition returns null for a far row such as 31.
        activity.playlistView.scrollToPosition(position);
        idle(0);
        return (TextView) activity.playlistView.findViewHolderForAdapterPosition(position).itemView;
    }

    String lyric() {
        return shadowOf(activity.lyricWebView).getLastLoadedUrl();
    }

    void play(int position) {
        // playAudio only starts an asynchronous prepare. The idle(0) after it lets onPrepared
        // start playback before the caller asserts.
        manager.playAudio(manager.playlist.get(position));
        idle(0);
    }

    @Test
    public void opensWithThe32SongsInOrder() {
        assertEquals(32, activity.playlistView.getAdapter().getItemCount());
        assertEquals("Aishwa - Ayah", row(0).getText().toString());
        // The trailing space is part of the song's title. The notification test expects it too.
        assertEquals("Aishwa - Sepohon Kayu ", row(4).getText().toString());
        assertEquals("Aishwa - Ya Maulana", row(31).getText().toString());
        assertEquals(View.VISIBLE, activity.playlistView.getVisibility());
        assertEquals(View.GONE, activity.lyricWebView.getVisibility());
    }

    @Test
    public void tappingARowPlaysItsSongWithLyricAndProgress() {
        row(4).performClick();
        idle(0);
        assertTrue(service.mediaPlayer.isPlaying());
        assertEquals("aishwa5.mp3", service.currentAudio.path);
        assertEquals(4, manager.currentIndex);
        assertEquals("file:///android_asset/lirik/sholawataishwa5.jpg", lyric());
        // One tick at 1000 ms gives position 1000 / 1000 = 1 and duration 5000 / 1000 = 5 in whole
        // seconds, which the row shows as "0:01 / 0:05" after three spaces.
        idle(1);
        assertEquals("Aishwa - Sepohon Kayu   0:01 / 0:05", row(4).getText().toString());
    }

    @Test
    public void managerEventsReachSongActivitysMethods() {
        // The lyric is shown first, so the later visibility asserts prove that completion brought
        // the playlist back.
        activity.lyricButton.performClick();
        play(0);
        // Overwrites the loaded lyric, so the next assert can only pass if a manager event loads
        // it again.
        activity.lyricWebView.loadUrl("about:blank");
        idle(1);
        // onContinueAudio shows the lyric again at the start of playback
        assertEquals("file:///android_asset/lirik/sholawataishwa1.jpg", lyric());
        // Five more seconds pass the 5 s duration, so onCompletion fires and the manager's
        // completion events reach the activity.
        idle(5);
        assertEquals(View.VISIBLE, activity.playlistView.getVisibility());
        assertEquals(View.GONE, activity.lyricWebView.getVisibility());
        assertFalse(activity.visualizer.visualizationEnabled);
        String calls = events.calls.toString();
        for (String event : new String[]{"onAudioPrepared", "onPlaying", "onTimeChanged", "onContinueAudio", "onCompleted"}) {
            assertTrue(event, calls.contains(event));
        }
    }

    @Test
    public void playPauseButtonPausesAndContinues() {
        play(2);
        // The stub player view adds Prev, Play and Next in that order, so child 1 is the
        // play/pause button.
        View playPause = activity.jcPlayerView.getChildAt(1);
        // Pausing is synchronous, so this assert needs no idle. The last recorded call must be the
        // pause event.
        playPause.performClick();
        assertFalse(service.mediaPlayer.isPlaying());
        assertTrue(events.calls.get(events.calls.size() - 1).startsWith("onPaused"));
        // With nothing playing, the click goes through playFirst. The assert requires that call to
        // continue the paused song 2 rather than start song 0.
        playPause.performClick();
        idle(0);
        assertTrue(service.mediaPlayer.isPlaying());
        assertSame(manager.playlist.get(2), service.currentAudio);
    }

    @Test
    public void nextAndPreviousFollowTheManagersRules() {
        play(4);
        manager.playNext();
        idle(0);
        assertEquals(5, manager.currentIndex);
        manager.playPrevious();
        idle(0);
        assertEquals(4, manager.currentIndex);

        play(0);
        // Previous from the first song must stay on index 0 and keep playing rather than wrap or
        // stop.
        manager.playPrevious();
        idle(0);
        assertEquals(0, manager.currentIndex);
        assertTrue(service.mediaPlayer.isPlaying());

        // Moves the position to 2000 ms, so the reset to 0 by repeatCurrent can be seen.
        idle(2);
        manager.repeatCurrent = true;
        manager.playNext();
        idle(0);
        assertEquals(0, service.mediaPlayer.getCurrentPosition());
        assertSame(manager.playlist.get(0), service.currentAudio);
        manager.repeatCurrent = false;

        play(31);
        manager.loopPlaylist = true;
        // With loopPlaylist on, next after the last index 31 wraps to 0.
        manager.playNext();
        idle(0);
        assertEquals(0, manager.currentIndex);

        play(31);
        manager.loopPlaylist = false;
        // The lyric is shown first, so the playlist being visible afterwards can only come from
        // the stop handling.
        activity.lyricButton.performClick();
        // No idle follows: the stop, and the activity's reaction to it, happen within this call.
        manager.playNext();
        // The end of the list stops the service, and onStopped brings the playlist back
        assertNull(service.mediaPlayer);
        assertEquals(View.VISIBLE, activity.playlistView.getVisibility());
    }

    @Test
    public void aSongListedTwiceResetsTheCurrentIndex() {
        // The same object now sits at index 4 and at index 32. Playing it is expected to leave
        // currentIndex at 0, not 4.
        manager.playlist.add(manager.playlist.get(4));
        play(4);
        assertEquals(0, manager.currentIndex);
    }

    @Test
    public void emptyPlaylistIsReportedOrThrown() {
        PlaylistAudio song = manager.playlist.get(0);
        manager.playlist.clear();
        // playAudio reports the empty list as the first recorded event, an onError. The three
        // calls below throw the exception to the caller instead.
        manager.playAudio(song);
        assertTrue(events.calls.get(0).startsWith("onError[" + EmptyPlaylistException.class.getName()));
        assertThrows(EmptyPlaylistException.class, manager::playFirst);
        assertThrows(EmptyPlaylistException.class, manager::playNext);
        assertThrows(EmptyPlaylistException.class, manager::playPrevious);
    }

    @Test
    public void lyricButtonTogglesLyricAndPlaylist() {
        // The three spaces on each side are part of the button's text.
        assertEquals("   Show Lyric   ", activity.lyricButton.getText().toString());
        activity.lyricButton.performClick();
        assertEquals("   Hidden Lyric   ", activity.lyricButton.getText().toString());
        assertEquals(View.VISIBLE, activity.lyricWebView.getVisibility());
        assertEquals(View.GONE, activity.playlistView.getVisibility());
        activity.lyricButton.performClick();
        assertEquals("   Show Lyric   ", activity.lyricButton.getText().toString());
        assertEquals(View.GONE, activity.lyricWebView.getVisibility());
        assertEquals(View.VISIBLE, activity.playlistView.getVisibility());
    }

    @Test
    public void leavingPostsTheNotificationAndDestroyStopsPlayback() {
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        play(4);
        // onPause and onStop run here, and leaving the activity must post the player notification
        // for the current song.
        controller.pause().stop();
        Notification shown = shadowOf(notifications).getAllNotifications().get(0);
        assertEquals("Aishwa - Sepohon Kayu ", shown.extras.getString(Notification.EXTRA_TITLE));
        // Clears what leaving posted, so the count below shows that updateNotification posts
        // exactly one notification again.
        notifications.cancelAll();
        manager.updateNotification();
        assertEquals(1, shadowOf(notifications).getAllNotifications().size());
        // Destroying the activity must stop playback through the player. The service instance
        // itself stays alive, so its mediaPlayer is still there to query.
        controller.destroy();
        assertFalse(service.mediaPlayer.isPlaying());
    }

    @Test
    public void menuDisclaimerMailsAboutShowsAndRateOpensTheStore() {
        // RoboMenu lets the test check the titles the activity inflates. The clicks below go
        // through the activity's own item handling.
        RoboMenu menu = new RoboMenu(activity);
        activity.onCreateOptionsMenu(menu);
        assertEquals("Disclaimer", menu.findItem(R.id.menu_disclamer).getTitle().toString());

        shadowOf(activity).clickMenuItem(R.id.menu_disclamer);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle(0);
        Intent mail = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:contact@mail.example", mail.getDataString());

        shadowOf(activity).clickMenuItem(R.id.menu_about);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        shadowOf(activity).clickMenuItem(R.id.menu_rate);
        assertEquals("market://details?id=" + app.getPackageName(), shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void withoutMailOrStoreAppTheMenuFallsBack() {
        // With checkActivities on, starting an intent that no activity resolves fails. Only a
        // browser is registered, for the web store address, so mail and market links have no
        // handler.
        shadowOf(app).checkActivities(true);
        String web = "http://play.google.com/store/apps/details?id=" + app.getPackageName();
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(web)), browser);

        shadowOf(activity).clickMenuItem(R.id.menu_disclamer);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle(0);
        // The mail intent can't resolve, so nothing is started, and the activity must survive the
        // failure.
        assertNull(shadowOf(activity).getNextStartedActivity());

        shadowOf(activity).clickMenuItem(R.id.menu_rate);
        // The market link fails, so rating must fall back to opening the same store page over
        // http.
        assertEquals(web, shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void interstitialListenerHearsTheAdDidNotFill() {
        // The log is only non-empty if the interstitial's posted no-fill failure ran on the main
        // looper during setup.
        assertFalse(ShadowLog.getLogsForTag(InterstitialAdListener.TAG).isEmpty());
    }
}
