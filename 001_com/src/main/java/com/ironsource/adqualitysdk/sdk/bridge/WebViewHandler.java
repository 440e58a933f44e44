package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.webkit.WebView;

import org.json.JSONObject;

public class WebViewHandler implements ViewEventCallback {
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

    @Override
    public void onViewAdded(JSONObject json, Object view, Object activity) {
        this.onClose(json, (WebView) view, (Activity) activity);
    }

    @Override
    public void onViewAdded(JSONObject json, Object view, Object extra, Object activity) {
        this.onPauseWithArg(json, (WebView) view, extra, (Activity) activity);
    }

    @Override
    public void onViewRemoved(JSONObject json, Object view, Object activity) {
        this.onPause(json, (WebView) view, (Activity) activity);
    }

    @Override
    public void onViewClicked(JSONObject json, Object view, Object activity) {
        this.onShow(json, (WebView) view, (Activity) activity);
    }

    @Override
    public void onViewClicked(JSONObject json, Object view, Object extra, Object activity) {
        this.onCloseWithArg(json, (WebView) view, extra, (Activity) activity);
    }

    @Override
    public void onViewChanged(JSONObject json, Object view, Object activity) {
        this.onCreate(json, (WebView) view, (Activity) activity);
    }

    @Override
    public void onViewUpdated(JSONObject json, Object view, Object activity) {
        this.onHide(json, (WebView) view, (Activity) activity);
    }

    @Override
    public void onViewUpdated(JSONObject json, Object view, Object extra, Object activity) {
        this.onShowWithArg(json, (WebView) view, extra, (Activity) activity);
    }
}
