/*
 * Holds no state, so one instance can be shared. hasNext is always false and next always throws
 * NoSuchElementException, as Iterator requires once it is exhausted.
 */
package com.calbevia.btssongslyrics;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * An iterator with nothing in it.
 */
public final class EmptyIterator implements Iterator<Object> {
    @Override
    public boolean hasNext() {
        return false;
    }

    @Override
    public Object next() {
        throw new NoSuchElementException();
    }
}
