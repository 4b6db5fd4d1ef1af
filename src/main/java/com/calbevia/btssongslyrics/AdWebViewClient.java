/*
 * Forwards interception to the host. interceptRequest passes the view, URL and headers straight
 * through and returns the host's answer unchanged, so a null from the host means the WebView loads
 * the resource itself.
 */
package com.calbevia.btssongslyrics;

import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.Map;

/**
 * The WebViewClient of an ad's WebView; its host answers intercepted requests.
 */
public class AdWebViewClient extends WebViewClient {
    public final AdWebViewHost host;

    public AdWebViewClient(AdWebViewHost host, AdClickListener clickListener, boolean shouldObserveDNS) {
        this.host = host;
    }

    public WebResourceResponse interceptRequest(WebView view, String url, Map<String, String> headers) {
        return host.interceptRequest(view, url, headers);
    }
}
