/*
 * The constructor is private, so INSTANCE is the only value and can be compared by identity.
 */
package com.calbevia.btssongslyrics;

/**
 * The one value of a callback that gives nothing back.
 */
public final class UnitValue {
    public static final UnitValue INSTANCE = new UnitValue();

    private UnitValue() {
    }
}
