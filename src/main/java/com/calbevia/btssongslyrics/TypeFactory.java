package com.calbevia.btssongslyrics;

/**
 * Makes instances of one type; FactoryRegistry looks it up by class.
 */
public interface TypeFactory {
}
