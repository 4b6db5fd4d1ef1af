/*
 * One shared, pre-built instance behind a private constructor. Its stack trace is captured once,
 * when the class loads.
 */
package com.calbevia.btssongslyrics;

/**
 * Thrown when the player service is not (or no longer) bound.
 */
public final class ServiceNotBoundException extends Exception {
    public static final ServiceNotBoundException INSTANCE = new ServiceNotBoundException();

    private ServiceNotBoundException() {
        super("The player service is not bound");
    }
}
