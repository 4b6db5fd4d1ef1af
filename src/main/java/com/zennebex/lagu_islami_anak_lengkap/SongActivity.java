/*
 * Plays a fixed list of 32 bundled tracks through JcPlayerView and shows a lyric image from the
 * app's assets in a WebView. onCreate builds the AudioItem list and passes it to the player with
 * this activity as listener. It then wraps the player's own playlist in a PlaylistAdapter shown by
 * a RecyclerView. Player callbacks then load the lyric image for the current track and switch
 * between the playlist and the lyric view. The lyric button toggles the same two views by hand.
 * Banner and interstitial ads load at start, and an options menu offers a disclaimer, an about
 * dialog and a store link.
 */
package com.zennebex.lagu_islami_anak_lengkap;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.calbevia.btssongslyrics.AdLoader;
import com.calbevia.btssongslyrics.AudioItem;
import com.calbevia.btssongslyrics.InterstitialAdListener;
import com.calbevia.btssongslyrics.PlayerManagerListener;
import com.calbevia.btssongslyrics.PlayerStateListener;
import com.calbevia.btssongslyrics.PlayerStatus;
import com.calbevia.btssongslyrics.PlayerStatusRunnable;
import com.calbevia.btssongslyrics.PlaylistAdapter;
import com.example.jean.jcplayer.view.JcPlayerView;
import com.gauravk.audiovisualizer.visualizer.BarVisualizer;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

import java.util.ArrayList;

public class SongActivity extends AppCompatActivity implements PlayerManagerListener, PlayerStateListener {

    public static final String TAG = SongActivity.class.getSimpleName();

    public JcPlayerView jcPlayerView;
    /**
     * Container that AdLoader fills with the banner ad in onCreate.
     */
    public LinearLayout adLayout;
    public BarVisualizer visualizer;
    public RelativeLayout rootLayout;
    public WebView lyricWebView;
    public RecyclerView playlistView;
    public Button lyricButton;
    /**
     * Built in onCreate from jcPlayerView.getMyPlaylist(), so it shows the player's list rather
     * than the local jcAudios list.
     */
    public PlaylistAdapter playlistAdapter;

    /**
     * Looked up by the audio position the player reports, so entry order must follow the order in
     * which tracks are added in onCreate. Both lists hold 32 entries, and a track added without a
     * matching image here would make that array lookup fail.
     */
    public String[] lyricImages = {
            "file:///android_asset/lirik/sholawataishwa1.jpg",
            "file:///android_asset/lirik/sholawataishwa2.jpg",
            "file:///android_asset/lirik/sholawataishwa3.jpg",
            "file:///android_asset/lirik/sholawataishwa4.jpg",
            "file:///android_asset/lirik/sholawataishwa5.jpg",
            "file:///android_asset/lirik/sholawataishwa6.jpg",
            "file:///android_asset/lirik/sholawataishwa7.jpg",
            "file:///android_asset/lirik/sholawataishwa8.jpg",
            "file:///android_asset/lirik/sholawataishwa9.jpg",
            "file:///android_asset/lirik/sholawataishwa10.jpg",
            "file:///android_asset/lirik/sholawataishwa11.jpg",
            "file:///android_asset/lirik/sholawataishwa12.jpg",
            "file:///android_asset/lirik/sholawataishwa13.jpg",
            "file:///android_asset/lirik/sholawataishwa14.jpg",
            "file:///android_asset/lirik/sholawataishwa15.jpg",
            "file:///android_asset/lirik/sholawataishwa16.jpg",
            "file:///android_asset/lirik/sholawataishwa17.jpg",
            "file:///android_asset/lirik/sholawataishwa18.jpg",
            "file:///android_asset/lirik/sholawataishwa19.jpg",
            "file:///android_asset/lirik/sholawataishwa20.jpg",
            "file:///android_asset/lirik/sholawataishwa21.jpg",
            "file:///android_asset/lirik/sholawataishwa22.jpg",
            "file:///android_asset/lirik/sholawataishwa23.jpg",
            "file:///android_asset/lirik/sholawataishwa24.jpg",
            "file:///android_asset/lirik/sholawataishwa25.jpg",
            "file:///android_asset/lirik/sholawataishwa26.jpg",
            "file:///android_asset/lirik/sholawataishwa27.jpg",
            "file:///android_asset/lirik/sholawataishwa28.jpg",
            "file:///android_asset/lirik/sholawataishwa29.jpg",
            "file:///android_asset/lirik/sholawataishwa30.jpg",
            "file:///android_asset/lirik/sholawataishwa31.jpg",
            "file:///android_asset/lirik/sholawataishwa32.jpg",
    };

    /**
     * One instance is installed as PlaylistAdapter's shared itemListener in onCreate and cleared
     * again in onDestroy.
     */
    public class PlaylistItemListener implements PlaylistAdapter.ItemListener {
    }

    @Override
    public void onAudioPrepared(PlayerStatus status) {

    }

    // Shows the lyric image that belongs to the current song position
    @Override
    public void onPlaying(PlayerStatus status) {
        lyricWebView.loadUrl(lyricImages[status.audio.position]);
    }

    /**
     * Resuming a track reloads the same image as onPlaying, so the lyric view is correct after a
     * pause even if another track was shown in between.
     */
    @Override
    public void onContinueAudio(PlayerStatus status) {
        lyricWebView.loadUrl(lyricImages[status.audio.position]);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.play_song);

        adLayout = findViewById(R.id.ladView);

        rootLayout = findViewById(R.id.activity_main);
        visualizer = findViewById(R.id.bar);

        // The lyric WebView and playlistView share the screen, and the button and player callbacks
        // keep exactly one of them visible at a time.
        lyricWebView = findViewById(R.id.weblirik);

        lyricWebView.getSettings().setJavaScriptEnabled(true);
        // A transparent background lets the layout behind show around the lyric image instead of a
        // white page.
        lyricWebView.setBackgroundColor(Color.TRANSPARENT);

        lyricButton = findViewById(R.id.btnlirik);

        AdLoader.load(this, adLayout);

        // The Mobile Ads SDK is initialized with the app ID before the interstitial below is
        // created and asked to load.
        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");

        // The interstitial is a local variable, so only the listener set on it below keeps working
        // with it after onCreate returns.
        InterstitialAd mInterstitialAd = new InterstitialAd(this);

        mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

        mInterstitialAd.loadAd(new AdRequest.Builder().build());


        // show() is called right after loadAd(). If the ad is not loaded yet, a second load
        // request is issued.
        mInterstitialAd.show();
        if (!mInterstitialAd.isLoaded())
            mInterstitialAd.loadAd(new AdRequest.Builder().build());


        // The listener is given the ad instance itself, so it can act on that same interstitial
        // when ad events arrive.
        mInterstitialAd.setAdListener(new InterstitialAdListener(mInterstitialAd));

        playlistView = findViewById(R.id.recyclerView);

       /* Kode untuk lirik */
        lyricButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The button label names what the next press will do: it reads Show Lyric while
                // the playlist is visible and Hidden Lyric while the lyric view is visible.
                if (lyricWebView.getVisibility() == View.VISIBLE) {
                    lyricButton.setText("   Show Lyric   ");
                    lyricWebView.setVisibility(View.GONE);
                    playlistView.setVisibility(View.VISIBLE);
                } else {
                    lyricButton.setText("   Hidden Lyric   ");
                    lyricWebView.setVisibility(View.VISIBLE);
                    playlistView.setVisibility(View.GONE);
                }
            }
        });
        /* Setup jcPlayerView*/
        jcPlayerView = findViewById(R.id.jcplayer);
        // Each AudioItem pairs a display title with an audio file name; list order is the playlist
        // order and decides which lyricImages entry each track uses.
        ArrayList<AudioItem> jcAudios = new ArrayList<>();

        jcAudios.add(AudioItem.create(
                "Aishwa - Ayah",
                "aishwa1.mp3"
        ));

        jcAudios.add(AudioItem.create(
                "Aishwa - Bunda",
                "aishwa2.mp3"
        ));

        jcAudios.add(AudioItem.create(
                "Aishwa - Muhammad Idolaku",
                "aishwa3.mp3"
        ));

        jcAudios.add(AudioItem.create(
                "Aishwa - Sa'duna Fiddunnya",
                "aishwa4.mp3"));
        jcAudios.add(AudioItem.create(
                "Aishwa - Sepohon Kayu ",
                "aishwa5.mp3"));
        jcAudios.add(AudioItem.create(
                "Aishwa - Sholawat Badar",
                "aishwa6.mp3"));

        jcAudios.add(AudioItem.create(
                "Aishwa - Ya Hanana",
                "aishwa7.mp3"));
        jcAudios.add(AudioItem.create(
                "Aishwa - Ya Nabi Salam Alaik",
                "aishwa8.mp3"));
        jcAudios.add(AudioItem.create(
                "Aishwa - Sa'duna Fiddunnya",
                "aishwa9.mp3"));
        jcAudios.add(AudioItem.create(
                "Aishwa - Cinta Nabi",
                "aishwa10.mp3"));
        jcAudios.add(AudioItem.create(
                "Aishwa - Sholawat Badar",
                "aishwa11.mp3"));
        jcAudios.add(AudioItem.create(
                "Aishwa - Allahu Kafi",
                "aishwa12.mp3"));
        jcAudios.add(AudioItem.create(
                "Aishwa - Anak Impian",
                "aishwa13.mp3"));
        jcAudios.add(AudioItem.create(
                "Aishwa - Assubhu Bada",
                "aishwa14.mp3"));
        jcAudios.add(AudioItem.create(
                "Aishwa - Hafidz Quran",
                "aishwa15.mp3"));
        jcAudios.add(AudioItem.create(
                "Aishwa - Ibu Aku Rindu",
                "aishwa16.mp3"));
        jcAudios.add(AudioItem.create(
                "Aishwa - Isyfalana",
                "aishwa17.mp3"));
        jcAudios.add(AudioItem.create(
                "Aishwa - I'tirof",
                "aishwa18.mp3"));
        jcAudios.add(AudioItem.create(
                "Aishwa - Kembali Fitrah",
                "aishwa19.mp3"));
        jcAudios.add(AudioItem.create(
                "Aishwa - Mabruk Alfa Mabruk",
                "aishwa20.mp3"));
        jcAudios.add(AudioItem.create(
                "Aishwa - Man Anna ",
                "aishwa21.mp3"));
        jcAudios.add(AudioItem.create(
                "Aishwa - Maulidu Ahmad",
                "aishwa22.mp3"));
        jcAudios.add(AudioItem.create(
                "Aishwa - Muhammad Ibni Abdillah",
                "aishwa23.mp3"));
        jcAudios.add(AudioItem.create(
                "Aishwa - Namhadul Hadi",
                "aishwa24.mp3"));
        jcAudios.add(AudioItem.create(
                "Aishwa - Qomarun",
                "aishwa25.mp3"));
        jcAudios.add(AudioItem.create(
                "Aishwa - Rohatil Athyaru",
                "aishwa26.mp3"));
        jcAudios.add(AudioItem.create(
                "Aishwa - Rohman Ya Rohman",
                "aishwa27.mp3"));
        jcAudios.add(AudioItem.create(
                "Aishwa - Sayang",
                "aishwa28.mp3"));
        jcAudios.add(AudioItem.create(
                "Aishwa - Sholatum",
                "aishwa29.mp3"));
        jcAudios.add(AudioItem.create(
                "Aishwa - Syaikhona",
                "aishwa30.mp3"));
        jcAudios.add(AudioItem.create(
                "Aishwa - Yaa Ayyuhan Nabi",
                "aishwa31.mp3"));
        jcAudios.add(AudioItem.create(
                "Aishwa - Ya Maulana",
                "aishwa32.mp3"));

        // Passing this registers the activity for the player callbacks implemented below. The
        // player's playlist exists only after this call, so the adapter must be built afterwards.
        jcPlayerView.initPlaylist(jcAudios,this);

        // rootLayout is handed to the adapter along with the player's playlist.
        playlistAdapter = new PlaylistAdapter(this, jcPlayerView.getMyPlaylist(), rootLayout);
        // itemListener is set through the class name, so it is static. The most recently created
        // SongActivity's listener replaces any earlier one for every adapter; onDestroy clears it.
        PlaylistAdapter.itemListener = new PlaylistItemListener();

        // Vertical, non-reversed list, so the first track added is shown at the top.
        playlistView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        playlistView.setAdapter(playlistAdapter);
        ((SimpleItemAnimator) playlistView.getItemAnimator()).setSupportsChangeAnimations(false);

    }

    @Override
    public void onPaused(PlayerStatus status) {

    }

    @Override
    public void onError(Throwable error) {

    }

    // Returns to the playlist and switches the visualizer off
    @Override
    public void onCompleted() {
        playlistView.setVisibility(View.VISIBLE);
        lyricWebView.setVisibility(View.GONE);
        // findViewById returns null when the layout has no view with that id, so the check keeps
        // completion from throwing in that case.
        if (visualizer != null) {
            visualizer.visualizationEnabled = false;
        }
    }

    @Override
    public void onStopped(PlayerStatus status) {
        // A stop returns to the playlist like completion does, but the visualizer setting is left
        // as it was.
        playlistView.setVisibility(View.VISIBLE);
        lyricWebView.setVisibility(View.GONE);
    }

    @Override
    public void onTimeChanged(PlayerStatus status) {
        // Time updates are wrapped in PlayerStatusRunnable and posted with runOnUiThread, so the
        // runnable runs on the UI thread even when the player reports from another thread.
        runOnUiThread(new PlayerStatusRunnable(this, status));
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        // Returning true makes the inflated menu appear.
        return true;
    }


    @Override
    public void onPause() {
        super.onPause();
        // A player notification is created whenever the activity leaves the foreground, so
        // playback keeps a visible control outside the screen.
        jcPlayerView.createNotification();
    }

    @Override
    public void onStop() {
        // The notification is created again on stop, here before super.onStop() runs.
        jcPlayerView.createNotification();
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The player is released when the activity is destroyed. The adapter's shared listener is
        // then cleared so the destroyed activity's listener instance is not kept.
        jcPlayerView.kill();
        PlaylistAdapter.itemListener = null;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Each handled menu id shows a dialog or opens the store and returns true. Any other id
        // goes to the superclass.
        int id = item.getItemId();

        switch (id) {
            case R.id.menu_disclamer:
                // The disclaimer dialog has two buttons: one starts an e-mail to the developer and
                // Ok only dismisses.
                AlertDialog.Builder disclamer = new AlertDialog.Builder(this)
                        .setMessage("Aplikasi ini hanya dikembangkan untuk tujuan hiburan, hak cipta lagu dalam aplikasi ini secara resmi menjadi milik label rekaman dan bukan dari pemilik aplikasi ini. Jika ada yang tidak menyukai lagu ini di aplikasi ini, silakan hubungi pengembang melalui email. Terima kasih")
                        .setTitle("Disclaimer")
                        .setPositiveButton("Email To", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                // ACTION_SENDTO with a mailto URI targets only e-mail apps. The
                                // catch keeps the activity alive when no such app is installed.
                                Intent email = new Intent(Intent.ACTION_SENDTO);
                                email.setData(Uri.parse("mailto:contact@mail.example"));
                                try {
                                    startActivity(email);
                                } catch (ActivityNotFoundException e) {
                                    // no e-mail app installed
                                }
                            }
                        })
                        .setNegativeButton("Ok", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.dismiss();
                            }
                        });
                disclamer.show();
                return true;
            case R.id.menu_about:
                // The about dialog has only an Ok button, which dismisses it.
                AlertDialog.Builder about = new AlertDialog.Builder(this)
                        .setMessage("Studio Ceria Merupakan Pengembang Aplikasi Pendidikan Anak")
                        .setTitle("About")
                        .setNegativeButton("Ok", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.dismiss();
                            }
                        });
                about.show();
                return true;

            case R.id.menu_rate:


                // The market scheme opens this app's own listing, because the id comes from
                // getPackageName().
                Uri uri = Uri.parse("market://details?id=" + this.getPackageName());
                Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);

                // These flags open the store in its own task and document, and keep it out of the
                // history once the user leaves it.
                goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                        Intent.FLAG_ACTIVITY_MULTIPLE_TASK |
                        Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
                try {
                    startActivity(goToMarket);
                } catch (ActivityNotFoundException e) {
                    // When no app handles the market URI, the same listing is opened as a web page
                    // instead.
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("http://play.google.com/store/apps/details?id=" + this.getPackageName())));
                }
                return true;
        }


        // Ids not matched above, such as the Up button, get the framework's default handling.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Back press keeps the default behavior and finishes the activity. The player is then
        // released in onDestroy.
        super.onBackPressed();

    }
}
