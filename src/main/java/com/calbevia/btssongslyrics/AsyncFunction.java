/*
 * apply takes the previous step's result as an Object and may throw either load exception.
 */
package com.calbevia.btssongslyrics;

/**
 * A step of an ad load chain.
 */
public interface AsyncFunction {
    Object apply(Object result) throws AdapterLoadException, AdLoadException;
}
