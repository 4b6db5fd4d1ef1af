/*
 * Holds one EmptyIterator and one EmptyIterable, each created once and shared through static
 * constants.
 */
package com.calbevia.btssongslyrics;

import java.util.Iterator;

public final class EmptyIterators {
    public static final Iterator<Object> EMPTY_ITERATOR = new EmptyIterator();
    public static final Iterable<Object> EMPTY_ITERABLE = new EmptyIterable();
}
