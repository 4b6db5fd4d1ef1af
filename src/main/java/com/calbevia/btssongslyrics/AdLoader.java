/*
 * Builds an AdView on the activity, appends it as the container's last child and starts a load
 * with a default request. Each call adds another banner, so calling load twice on one container
 * leaves two AdViews in it.
 */
package com.calbevia.btssongslyrics;

import android.app.Activity;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

/**
 * Puts a banner ad into a screen's ad container and loads it.
 */
public final class AdLoader {
    private AdLoader() {
    }

    public static void load(Activity activity, LinearLayout container) {
        AdView adView = new AdView(activity);
        container.addView(adView);
        adView.loadAd(new AdRequest.Builder().build());
    }
}
