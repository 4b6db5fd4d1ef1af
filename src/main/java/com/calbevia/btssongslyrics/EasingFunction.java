/*
 * Subclasses supply the curve; the result comes back boxed as a Float.
 */
package com.calbevia.btssongslyrics;

/**
 * The value at time t of a change from b by c over duration d.
 */
public abstract class EasingFunction {
    public abstract Float ease(float t, float b, float c, float d);
}
