package com.calbevia.btssongslyrics;

import android.os.IInterface;

/**
 * A loaded native ad, handed over as a binder.
 */
public interface NativeAdMapper extends IInterface {
}
