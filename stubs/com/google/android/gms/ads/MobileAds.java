// Stand-in for the ad service's SDK entry point: there is no ad service here, so nothing to start.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    /**
     * Does nothing, whereas the real call starts the ad SDK.
     */
    public static void initialize(Context context, String appId) {
    }
}
