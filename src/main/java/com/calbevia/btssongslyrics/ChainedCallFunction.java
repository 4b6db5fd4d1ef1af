/*
 * Defers an ad load: when applied as an AsyncFunction it ignores the incoming result and calls
 * source.adLoader.loadAd with the request context, response context and callback captured at
 * construction, returning whatever that call returns.
 */
package com.calbevia.btssongslyrics;

public final class ChainedCallFunction implements AsyncFunction {
    public final AdLoaderSource source;
    public final AdRequestContext requestContext;
    public final AdResponseContext responseContext;
    public final AdapterWrapper callback;

    public ChainedCallFunction(AdLoaderSource source, AdRequestContext requestContext, AdResponseContext responseContext, AdapterWrapper callback) {
        this.source = source;
        this.requestContext = requestContext;
        this.responseContext = responseContext;
        this.callback = callback;
    }

    @Override
    public final Object apply(Object result) throws AdapterLoadException, AdLoadException {
        return source.adLoader.loadAd(requestContext, responseContext, callback);
    }
}
