/*
 * Equality helper that accepts null on either side.
 */
package com.calbevia.btssongslyrics;

public final class RuntimeChecks {
    private RuntimeChecks() {
    }

    // Null-safe equality
    public static boolean areEqual(Object first, Object second) {
        // Two nulls are equal; a null and a non-null are never equal.
        return first == null ? second == null : first.equals(second);
    }
}
