/*
 * Two guard helpers that throw at once instead of letting an empty or null value travel further.
 */
package com.calbevia.btssongslyrics;

import java.util.List;
import java.util.NoSuchElementException;

public final class CommonUtils {
    private CommonUtils() {
    }

    /**
     * An empty list throws NoSuchElementException with a clear message, rather than an
     * IndexOutOfBoundsException from get(0).
     */
    public static <T> T first(List<T> list) {
        if (list.isEmpty()) {
            throw new NoSuchElementException("List is empty.");
        }
        return list.get(0);
    }

    public static void checkNotNull(Object value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
    }
}
