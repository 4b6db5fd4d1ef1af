/*
 * Routes a WebView's resource requests into the shared AdWebViewClient interception logic, using
 * the request-object callback that exists from API 21 on.
 */
package com.calbevia.btssongslyrics;

import android.annotation.TargetApi;
import android.os.Build;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import androidx.annotation.Nullable;

@TargetApi(Build.VERSION_CODES.LOLLIPOP)
public final class InterceptWebViewClient extends AdWebViewClient {
    public InterceptWebViewClient(AdWebViewHost host, AdClickListener clickListener,
                           boolean shouldObserveDNS) {
        super(host, clickListener, shouldObserveDNS);
    }

    @Override
    @Nullable
    public final WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        // A missing request or URL yields null, which lets the WebView load the resource itself;
        // otherwise the URL string and request headers go to interceptRequest.
        if (request == null || request.getUrl() == null) return null;
        return interceptRequest(view, request.getUrl().toString(), request.getRequestHeaders());
    }
}
