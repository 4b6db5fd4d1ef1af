package com.calbevia.btssongslyrics;

/**
 * A callback for values of type T.
 */
public interface TypedCallback<T> {
}
