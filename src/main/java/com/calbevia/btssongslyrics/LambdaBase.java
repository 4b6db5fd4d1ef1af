/*
 * Records only the arity, fixed at construction; subclasses add the function itself.
 */
package com.calbevia.btssongslyrics;

/**
 * Base of the manager's callbacks; keeps how many arguments the function takes.
 */
public abstract class LambdaBase {
    public final int arity;

    public LambdaBase(int arity) {
        this.arity = arity;
    }
}
