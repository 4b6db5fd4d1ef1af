/*
 * Single-method callback that AdWebViewClient hands every interceptRequest call to, with the view,
 * requested URL and request headers.
 */
package com.calbevia.btssongslyrics;

import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import java.util.Map;

/**
 * Answers an ad WebView's resource requests; null lets the WebView load the resource itself.
 */
public interface AdWebViewHost {
    WebResourceResponse interceptRequest(WebView view, String url, Map<String, String> headers);
}
