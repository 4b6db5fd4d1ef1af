/*
 * Robolectric tests of the launcher screen. launch starts whichever activity the manifest marks as
 * launcher and casts it to MainActivity. Each test then clicks buttons and checks the started
 * intent, the about dialog or the banner container.
 */
package com.zennebex.lagu_islami_anak_lengkap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    // Starts the manifest's launcher activity from its class, as the launcher does
    static MainActivity launch() throws ClassNotFoundException {
        Context app = RuntimeEnvironment.getApplication();
        // Resolves the launcher component through the package manager; if the launcher is not
        // MainActivity, the cast below throws ClassCastException.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() takes the activity through create, start and resume, so its views exist before
        // any click.
        MainActivity activity = (MainActivity) Robolectric.buildActivity(type, intent).setup().get();
        System.out.println("Started " + type.getSimpleName() + " with buttons '" + activity.songButton.getText()
                + "' and '" + activity.aboutButton.getText() + "'");
        return activity;
    }

    @Test
    public void songsButtonStartsSongActivity() throws Exception {
        MainActivity activity = launch();
        activity.songButton.performClick();
        // getNextStartedActivity gives back the intent that the click passed to startActivity.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(SongActivity.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void aboutDialogClosesOnOkAndOnBack() throws Exception {
        MainActivity activity = launch();
        activity.aboutButton.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        activity.okButton.performClick();
        assertFalse(dialog.isShowing());

        activity.aboutButton.performClick();
        // A second click makes a new dialog, so the latest one is fetched again.
        dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.onBackPressed();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void bannerSitsInAdLayoutAndStaysEmpty() throws Exception {
        MainActivity activity = launch();
        // Launching adds exactly one AdView to adLayout, and the test expects nothing to be placed
        // inside it.
        assertEquals(1, activity.adLayout.getChildCount());
        AdView banner = (AdView) activity.adLayout.getChildAt(0);
        assertEquals(0, banner.getChildCount());
    }
}
