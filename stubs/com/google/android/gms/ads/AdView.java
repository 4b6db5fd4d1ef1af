// Stand-in for the ad service's banner view: it never fills, so it stays empty (no height).
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    public AdView(Context context) {
        super(context);
    }

    /**
     * Ignores the request and never fills, unlike the real banner, which requests an ad over the
     * network.
     */
    public void loadAd(AdRequest request) {
    }
}
