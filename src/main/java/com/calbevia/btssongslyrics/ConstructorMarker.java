/*
 * The constructor is private and there is no factory, so no instance can ever be made.
 */
package com.calbevia.btssongslyrics;

/**
 * Marks a constructor's extra parameter; always passed as null.
 */
public final class ConstructorMarker {
    private ConstructorMarker() {
    }
}
