/*
 * Receives the outcome of a rewarded ad load over Binder and forwards it to the callback inside
 * the held AdapterWrapper, either as loaded or as a failure with code 0 and the received message.
 */
package com.calbevia.btssongslyrics;

import android.os.Parcel;

public final class RewardedAdCallbackStub extends BinderStub implements RewardedAdCallback {

    public AdapterWrapper<RtbAdapter, AdapterListener> listener;

    public RewardedAdCallbackStub(RewardedAdLoader loader, AdapterWrapper adapterWrapper) {
        super("com.google.android.gms.ads.internal.mediation.client.rtb.IRewardedCallback");
        this.listener = adapterWrapper;
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
        // Code 2 means loaded and code 3 carries an error string; other codes return false without
        // writing a reply.
        switch (code) {
            case 2:
                onRewardedAdLoaded();
                break;
            case 3:
                onAdFailed(data.readString());
                break;
            default:
                return false;
        }

        reply.writeNoException();
        return true;
    }

    @Override
    public final void onRewardedAdLoaded() {
        this.listener.callback.onAdLoaded();
    }

    @Override
    public final void onAdFailed(String error) {
        this.listener.callback.onAdFailedToLoad(0, error);
    }
}
