/*
 * Receives the outcome of a native ad load over Binder, either decoded by dispatchTransaction or
 * through the direct interface methods. A loaded NativeAdMapper is stored on the owning
 * NativeAdHolder before the wrapped adapter callback is told, and failures pass on with code 0.
 */
package com.calbevia.btssongslyrics;

import android.os.Parcel;

public final class NativeAdCallbackStub extends BinderStub implements NativeAdCallback {
    public final NativeAdHolder owner;
    public AdapterWrapper<RtbAdapter, AdapterListener> listener;
    public NativeAdCallbackStub(NativeAdHolder holder, AdapterWrapper adapterWrapper, NativeAdLoader loader) {
        super("com.google.android.gms.ads.internal.mediation.client.rtb.INativeCallback");
        owner = holder;
        listener = adapterWrapper;
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
        // Code 1 carries a binder wrapped as a NativeAdMapper and code 2 an error string; any
        // other code returns false, and only handled codes get a no-exception reply.
        switch (code) {
            case 1:
                NativeAdMapper nativeAd = NativeAdMapperStub.asInterface(data.readStrongBinder());
                owner.nativeAdMapper = nativeAd;
                listener.callback.onAdLoaded();
                break;
            case 2:
                onAdFailed(data.readString());
                break;
            default:
                return false;
        }

        reply.writeNoException();
        return true;
    }

    @Override
    public final void onNativeAdLoaded(NativeAdMapper nativeAd) {
        owner.nativeAdMapper = nativeAd;
        listener.callback.onAdLoaded();
    }

    @Override
    public final void onAdFailed(String error) {
        listener.callback.onAdFailedToLoad(0, error);
    }
}
