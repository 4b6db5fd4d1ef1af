/*
 * Bridges Android's bind callbacks to the manager's function fields. On connection it sets isBound
 * and passes the cast binder to onConnected. On disconnection it clears isBound and invokes
 * onDisconnected with UnitValue.INSTANCE.
 */
package com.calbevia.btssongslyrics;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.example.jean.jcplayer.service.JcPlayerService;

/**
 * Hands the bound JcPlayerService's binder to onConnected; the manager sets both callbacks.
 */
public class PlayerServiceConnection implements ServiceConnection {
    public final Context context;
    public SingleArgFunction<JcPlayerService.JcPlayerServiceBinder, UnitValue> onConnected;
    public SingleArgFunction<UnitValue, UnitValue> onDisconnected;
    public boolean isBound;

    public PlayerServiceConnection(Context context) {
        this.context = context;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder binder) {
        // Set before the callback, so code run by onConnected already sees the bound state.
        // onConnected must be assigned before binding, or this call throws NullPointerException.
        // The cast also requires the service's binder to be a JcPlayerServiceBinder.
        isBound = true;
        onConnected.invoke((JcPlayerService.JcPlayerServiceBinder) binder);
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        isBound = false;
        onDisconnected.invoke(UnitValue.INSTANCE);
    }
}
