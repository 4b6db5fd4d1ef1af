/*
 * PlayerServiceConnection uses it for its callbacks, which return UnitValue when there is nothing
 * to give back.
 */
package com.calbevia.btssongslyrics;

/**
 * A function of one argument.
 */
public interface SingleArgFunction<P, R> {
    R invoke(P p);
}
