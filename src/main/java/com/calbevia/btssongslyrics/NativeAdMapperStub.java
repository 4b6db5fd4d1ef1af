/*
 * Gives NativeAdMapper its binder side. Instances register under DESCRIPTOR through BinderStub,
 * and asInterface turns an IBinder back into a NativeAdMapper. When the binder is local,
 * asInterface returns the very same object.
 */
package com.calbevia.btssongslyrics;

import android.os.IBinder;
import android.os.IInterface;

/**
 * Binder side of a NativeAdMapper.
 */
public abstract class NativeAdMapperStub extends BinderStub implements NativeAdMapper {
    public static final String DESCRIPTOR = "com.google.android.gms.ads.internal.mediation.client.INativeAdMapper";

    public NativeAdMapperStub() {
        super(DESCRIPTOR);
    }

    // The local mapper itself when it lives in this process, else a proxy for the remote binder
    public static NativeAdMapper asInterface(final IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface local = binder.queryLocalInterface(DESCRIPTOR);
        if (local instanceof NativeAdMapper) {
            return (NativeAdMapper) local;
        }
        // A remote binder gets a wrapper whose only method, asBinder, returns that binder.
        return new NativeAdMapper() {
            @Override
            public IBinder asBinder() {
                return binder;
            }
        };
    }
}
