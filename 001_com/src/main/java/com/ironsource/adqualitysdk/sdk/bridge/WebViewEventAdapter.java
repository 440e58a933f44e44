/*
 * Adapts the generic ViewEventListener callbacks to typed page-level hooks: each of the eight
 * interface methods casts its arguments to WebView and View and calls its matching on... method.
 * Subclasses override only the hooks they need; every hook is empty by default, so events without
 * an override are ignored. A non-null argument of another type makes the cast throw
 * ClassCastException, while null passes through the cast.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.View;
import android.webkit.WebView;

import org.json.JSONObject;

public class WebViewEventAdapter implements ViewEventListener {

    /**
     * The cast happens before the hook runs, so a wrong argument type fails even when the hook is
     * not overridden.
     */
    @Override
    public void report(JSONObject data, Object cxt, Object extra) {
        onPageStarted(data, (WebView) cxt, (View) extra);
    }

    @Override
    public void track(JSONObject data, Object cxt, Object extra) {
        onPageFinished(data, (WebView) cxt, (View) extra);
    }

    @Override
    public void record(JSONObject data, Object cxt, Object extra) {
        onPageError(data, (WebView) cxt, (View) extra);
    }

    @Override
    public void update(JSONObject data, Object cxt, Object extra) {
        onPageUpdated(data, (WebView) cxt, (View) extra);
    }

    @Override
    public void publish(JSONObject data, Object cxt, Object extra) {
        onPageReady(data, (WebView) cxt, (View) extra);
    }

    @Override
    public void reportWithData(JSONObject data, Object cxt, Object url, Object extra) {
        // The third argument goes through uncast as the url object; only the second and fourth are
        // cast.
        onPageStartedDetailed(data, (WebView) cxt, url, (View) extra);
    }

    @Override
    public void recordWithData(JSONObject data, Object cxt, Object extra, Object jsError) {
        // Here the fourth argument, named jsError, is the one cast to View and passed as the
        // container, while the third goes through uncast as the error object.
        onPageErrorDetailed(data, (WebView) cxt, extra, (View) jsError);
    }

    @Override
    public void publishWithData(JSONObject data, Object cxt, Object url, Object extra) {
        // Same argument order as reportWithData: the url object goes through uncast and the fourth
        // argument becomes the container.
        onPageReadyDetailed(data, (WebView) cxt, url, (View) extra);
    }

    public void onPageStarted(JSONObject data, WebView webView, View container) {
        // base implementation does nothing
    }

    public void onPageFinished(JSONObject data, WebView webView, View container) {
        // base implementation does nothing
    }

    public void onPageError(JSONObject data, WebView webView, View container) {
        // base implementation does nothing
    }

    public void onPageUpdated(JSONObject data, WebView webView, View container) {
        // base implementation does nothing
    }

    public void onPageReady(JSONObject data, WebView webView, View container) {
        // base implementation does nothing
    }

    public void onPageStartedDetailed(JSONObject data, WebView webView, Object urlObj, View container) {
        // base implementation does nothing
    }

    public void onPageErrorDetailed(JSONObject data, WebView webView, Object jsErrorObject, View container) {
        // base implementation does nothing
    }

    public void onPageReadyDetailed(JSONObject data, WebView webView, Object urlObj, View container) {
        // base implementation does nothing
    }
}
