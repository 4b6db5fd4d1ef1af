/*
 * Builds a java.lang.reflect.Proxy for the given interface. Its handler runs default methods
 * through invokeDefault; for any other method it appends the name and bracketed arguments to
 * calls. Answering null suits methods that return void or an object.
 */
package com.calbevia.btssongslyrics;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Test helper: an implementation of an interface that records each call of its abstract methods
 * ("name[args]") and answers null; default methods run as written.
 */
public final class Recorder {
    public final List<String> calls = new ArrayList<>();

    public <T> T of(Class<T> type) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            if (method.isDefault()) return InvocationHandler.invokeDefault(proxy, method, args);
            // onAdFailedToLoad(0, "no fill") is recorded as "onAdFailedToLoad[0, no fill]"; a call
            // with no arguments records only the bare name.
            calls.add(method.getName() + (args == null ? "" : Arrays.toString(args)));
            return null;
        }));
    }
}
