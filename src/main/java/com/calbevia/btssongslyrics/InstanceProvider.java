/*
 * get may build a new instance or reuse one; PlayerProxy.Provider's version reuses a shared one.
 */
package com.calbevia.btssongslyrics;

/**
 * Gives an instance; never null.
 */
public interface InstanceProvider {
    Object get();
}
