/*
 * Lookup contract mapping a Class to a TypeFactory, with an existence check.
 */
package com.calbevia.btssongslyrics;

public interface FactoryRegistry {
    boolean hasFactory(Class<?> type);

    TypeFactory getFactory(Class<?> type);
}
