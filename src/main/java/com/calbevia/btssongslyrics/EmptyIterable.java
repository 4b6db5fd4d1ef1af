/*
 * Every iterator() call returns the same shared instance from EmptyIterators, so a loop over it
 * runs zero times.
 */
package com.calbevia.btssongslyrics;

import java.util.Iterator;

/**
 * An iterable with nothing in it: gives the shared empty iterator.
 */
public final class EmptyIterable implements Iterable<Object> {
    @Override
    public Iterator<Object> iterator() {
        return EmptyIterators.EMPTY_ITERATOR;
    }
}
