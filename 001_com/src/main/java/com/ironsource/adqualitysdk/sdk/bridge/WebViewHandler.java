/*
 * Adapts the generic ViewEventListener callbacks, which take untyped view and activity arguments,
 * to typed WebView and Activity hooks. Each interface method casts its arguments and forwards to
 * exactly one hook. The hooks do nothing here, so a subclass overrides only the events it needs. A
 * view or activity of another type makes the cast throw ClassCastException before any hook runs,
 * while null passes through unchanged.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.webkit.WebView;

import org.json.JSONObject;

public class WebViewHandler implements ViewEventListener {
    /**
     * report forwards here, and reportWithData forwards to onShowWithArg.
     */
    public void onShow(JSONObject json, WebView webView, Activity activity) {
    }

    public void onShowWithArg(JSONObject json, WebView webView, Object extra, Activity activity) {
    }

    public void onHide(JSONObject json, WebView webView, Activity activity) {
    }

    public void onClose(JSONObject json, WebView webView, Activity activity) {
    }

    public void onCloseWithArg(JSONObject json, WebView webView, Object extra, Activity activity) {
    }

    public void onCreate(JSONObject json, WebView webView, Activity activity) {
    }

    public void onPause(JSONObject json, WebView webView, Activity activity) {
    }

    public void onPauseWithArg(JSONObject json, WebView webView, Object extra, Activity activity) {
    }

    /**
     * Interface names do not line up with hook names: record goes to onClose, recordWithData to
     * onCloseWithArg, publish to onPause, publishWithData to onPauseWithArg, track to onHide and
     * update to onCreate.
     */
    @Override
    public void record(JSONObject json, Object view, Object activity) {
        this.onClose(json, (WebView) view, (Activity) activity);
    }

    @Override
    public void publishWithData(JSONObject json, Object view, Object extra, Object activity) {
        this.onPauseWithArg(json, (WebView) view, extra, (Activity) activity);
    }

    @Override
    public void publish(JSONObject json, Object view, Object activity) {
        this.onPause(json, (WebView) view, (Activity) activity);
    }

    @Override
    public void report(JSONObject json, Object view, Object activity) {
        this.onShow(json, (WebView) view, (Activity) activity);
    }

    @Override
    public void recordWithData(JSONObject json, Object view, Object extra, Object activity) {
        this.onCloseWithArg(json, (WebView) view, extra, (Activity) activity);
    }

    @Override
    public void update(JSONObject json, Object view, Object activity) {
        this.onCreate(json, (WebView) view, (Activity) activity);
    }

    @Override
    public void track(JSONObject json, Object view, Object activity) {
        this.onHide(json, (WebView) view, (Activity) activity);
    }

    @Override
    public void reportWithData(JSONObject json, Object view, Object extra, Object activity) {
        this.onShowWithArg(json, (WebView) view, extra, (Activity) activity);
    }
}
