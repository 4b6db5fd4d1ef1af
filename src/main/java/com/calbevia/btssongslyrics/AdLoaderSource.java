/*
 * Wraps one Loader, fixed at construction. Its loadAd takes both load contexts plus the adapter
 * wrapper, returns the result as a plain Object and may throw either load exception.
 */
package com.calbevia.btssongslyrics;

/**
 * Holds the loader that starts ad loads; handed in by the caller.
 */
public class AdLoaderSource {
    public interface Loader {
        Object loadAd(AdRequestContext request, AdResponseContext response, AdapterWrapper callback)
                throws AdapterLoadException, AdLoadException;
    }

    public final Loader adLoader;

    public AdLoaderSource(Loader adLoader) {
        this.adLoader = adLoader;
    }
}
