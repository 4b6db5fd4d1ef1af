package com.calbevia.btssongslyrics;

public final class ChainedCallFunction implements AsyncFunction {
    public final AdLoaderSource source;
    public final AdRequestContext first;
    public final AdResponseContext second;
    public final AdapterWrapper callback;

    public ChainedCallFunction(AdLoaderSource source, AdRequestContext first, AdResponseContext second, AdapterWrapper callback) {
        this.source = source;
        this.first = first;
        this.second = second;
        this.callback = callback;
    }

    @Override
    public final Object apply(Object result) throws AdapterLoadException, AdLoadException {
        // The incoming result is ignored. Each apply starts a new load with the captured contexts,
        // and loader exceptions propagate to the caller.
        return source.adLoader.loadAd(first, second, callback);
    }
}
