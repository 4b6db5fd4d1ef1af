/*
 * Only the callback is stored, fixed at construction. Type A names the adapter kind but no adapter
 * is held.
 */
package com.calbevia.btssongslyrics;

/**
 * An adapter of type A, with the callback of type L that hears of its loads.
 */
public class AdapterWrapper<A, L> {
    public final L callback;

    public AdapterWrapper(L callback) {
        this.callback = callback;
    }
}
