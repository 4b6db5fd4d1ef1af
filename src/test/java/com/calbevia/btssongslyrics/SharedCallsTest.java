/*
 * Robolectric tests for the ad plumbing and the small helpers. Binder stubs are driven through
 * real Parcels with transact. Their effects are read from a NativeAdHolder and from the
 * Recorder-backed AdapterListener inside wrapper. JUnit makes a fresh instance for each test, so
 * listener.calls always starts empty.
 */
package com.calbevia.btssongslyrics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.net.Uri;
import android.os.Parcel;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Proxy;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;

@RunWith(RobolectricTestRunner.class)
public class SharedCallsTest {
    Recorder listener = new Recorder();
    /**
     * Every stub passes its callbacks to this recorded listener, so the tests compare
     * listener.calls with the expected call strings.
     */
    AdapterWrapper<RtbAdapter, AdapterListener> wrapper = new AdapterWrapper<>(listener.of(AdapterListener.class));

    // Sends a transaction to the stub as a caller would; gives whether it was handled
    boolean transact(BinderStub stub, int code, Object payload, Parcel reply) throws Exception {
        Parcel data = Parcel.obtain();
        // The token must match the stub's descriptor, or BinderStub's enforceInterface rejects the
        // call.
        data.writeInterfaceToken(stub.getInterfaceDescriptor());
        // A String payload is written as a string; anything else is taken to be a mapper stub and
        // sent as a strong binder.
        if (payload instanceof String) data.writeString((String) payload);
        else data.writeStrongBinder((NativeAdMapperStub) payload);
        // Rewinds the parcel so the stub reads the token and payload from the start.
        data.setDataPosition(0);
        return stub.transact(code, data, reply, 0);
    }

    @Test
    public void nativeAdCallbackHandsOnLoadsAndFailures() throws Exception {
        NativeAdHolder holder = new NativeAdHolder();
        NativeAdCallbackStub stub = new NativeAdCallbackStub(holder, wrapper, null);
        NativeAdMapperStub mapper = new NativeAdMapperStub() {
            @Override
            public boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
                return false;
            }
        };
        // Code 1 carries a binder. Being local, it arrives in the holder as the very same object.
        assertTrue(transact(stub, 1, mapper, Parcel.obtain()));
        assertSame(mapper, holder.nativeAdMapper);
        assertTrue(transact(stub, 2, "no fill", Parcel.obtain()));
        Parcel reply = Parcel.obtain();
        // Code 3 is not handled: transact returns false and nothing is written to the reply.
        assertFalse(transact(stub, 3, "ignored", reply));
        assertEquals(0, reply.dataSize());
        // Failures arrive with error code 0 and the sent string as the message.
        assertEquals(List.of("onAdLoaded", "onAdFailedToLoad[0, no fill]"), listener.calls);

        holder.nativeAdMapper = null;
        stub.onNativeAdLoaded(mapper);
        stub.onAdFailed("timeout");
        assertSame(mapper, holder.nativeAdMapper);
        // Index 3, because the direct onNativeAdLoaded call added entry 2 after the two transacted
        // calls.
        assertEquals("onAdFailedToLoad[0, timeout]", listener.calls.get(3));
    }

    @Test
    public void rewardedAdCallbackHandlesCodes2And3Only() throws Exception {
        RewardedAdCallbackStub stub = new RewardedAdCallbackStub(null, wrapper);
        // Code 2 reports a load and code 3 a failure; codes 1 and 4 both return false.
        assertTrue(transact(stub, 2, "", Parcel.obtain()));
        assertTrue(transact(stub, 3, "no fill", Parcel.obtain()));
        Parcel reply = Parcel.obtain();
        assertFalse(transact(stub, 1, "", reply));
        assertFalse(transact(stub, 4, "", reply));
        assertEquals(0, reply.dataSize());
        assertEquals(List.of("onAdLoaded", "onAdFailedToLoad[0, no fill]"), listener.calls);
    }

    @Test
    public void chainedCallStartsANewLoadOnEveryApply() throws Exception {
        AdRequestContext request = new AdRequestContext();
        AdResponseContext response = new AdResponseContext();
        // Held in an array so the lambda can increment a captured count.
        int[] loads = {0};
        // The loader checks that every call receives the same contexts and wrapper, and it throws
        // on its third call.
        AdLoaderSource source = new AdLoaderSource((first, second, callback) -> {
            assertSame(request, first);
            assertSame(response, second);
            assertSame(wrapper, callback);
            if (++loads[0] == 3) throw new AdLoadException("load " + loads[0]);
            return "ad " + loads[0];
        });
        ChainedCallFunction function = new ChainedCallFunction(source, request, response, wrapper);
        // The argument to apply is not passed on: "previous" and null each start a fresh load,
        // numbered 1 and then 2.
        assertEquals("ad 1", function.apply("previous"));
        assertEquals("ad 2", function.apply(null));
        // The loader's AdLoadException reaches the caller of apply unchanged.
        assertEquals("load 3", assertThrows(AdLoadException.class, () -> function.apply(null)).getMessage());
    }

    @Test
    public void interceptedRequestsGoToTheHost() {
        WebResourceResponse answer = new WebResourceResponse("text/plain", "UTF-8", null);
        Map<String, String> headers = Collections.singletonMap("Referer", "ads");
        // The host answers only for a.js with the same headers map. Anything else gets null, which
        // lets the WebView load the resource itself.
        InterceptWebViewClient client = new InterceptWebViewClient((view, url, given) ->
                url.equals("https://ads.example/a.js") && given == headers ? answer : null, null, true);
        // The result is null, and the host's url.equals is never reached with a null URL, since
        // that would throw.
        assertNull(client.shouldInterceptRequest(null, request(null, headers)));
        assertSame(answer, client.shouldInterceptRequest(null, request("https://ads.example/a.js", headers)));
        assertNull(client.shouldInterceptRequest(null, request("https://ads.example/b.js", headers)));
    }

    WebResourceRequest request(String url, Map<String, String> headers) {
        // A proxy request whose getUrl gives the parsed Uri, or null; every other method returns
        // the headers map.
        return (WebResourceRequest) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[]{WebResourceRequest.class},
                (proxy, method, args) -> method.getName().equals("getUrl") ? (url == null ? null : Uri.parse(url)) : headers);
    }

    @Test
    public void clickFlagFactoryGivesANewDefaultStrategyEachCall() {
        ClickFlagStrategyFactory factory = new ClickFlagStrategyFactory();
        Object first = factory.get();
        assertTrue(first instanceof DefaultClickFlagStrategy);
        assertNotSame(first, factory.get());
    }

    @Test
    public void easeInOutBackCoversBothHalves() {
        EasingFunction easing = new EaseInOutBack();
        // With b 10, c 20 and d 4, the curve starts at 10, passes 20 at the midpoint and ends at
        // 30. The values 11.25 and 28.75 lie 8.75 on either side of 20.
        assertEquals(10f, easing.ease(0, 10, 20, 4), 1e-4);
        assertEquals(11.25f, easing.ease(1, 10, 20, 4), 1e-4);
        assertEquals(20f, easing.ease(2, 10, 20, 4), 1e-4);
        assertEquals(28.75f, easing.ease(3, 10, 20, 4), 1e-4);
        assertEquals(30f, easing.ease(4, 10, 20, 4), 1e-4);

        // With an overshoot set, each frame of the same curve gives the same value
        ((EaseInOutBack) easing).s = 1.70158f;
        float first = easing.ease(1, 10, 20, 4);
        assertEquals(first, easing.ease(1, 10, 20, 4), 1e-4);
        // s keeps the value it was set to, so ease does not change it.
        assertEquals(1.70158f, ((EaseInOutBack) easing).s, 0);
    }

    @Test
    public void emptyIteratorsHaveNothing() {
        assertFalse(EmptyIterators.EMPTY_ITERATOR.hasNext());
        assertThrows(NoSuchElementException.class, EmptyIterators.EMPTY_ITERATOR::next);
        // The iterable hands out the shared iterator itself, not a new one.
        assertSame(EmptyIterators.EMPTY_ITERATOR, EmptyIterators.EMPTY_ITERABLE.iterator());
    }
}
