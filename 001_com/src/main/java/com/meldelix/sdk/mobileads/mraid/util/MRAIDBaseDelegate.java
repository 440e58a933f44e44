package com.meldelix.sdk.mobileads.mraid.util;

import android.view.View;

import com.meldelix.sdk.mobileads.mraid.MRAIDBridge;
import com.meldelix.sdk.mobileads.mraid.MRAIDDelegate;
import com.meldelix.sdk.mobileads.mraid.MRAIDSupportedFeatures;
import com.meldelix.sdk.mobileads.mraid.MRAIDWebView;

import org.json.JSONObject;

import java.util.Map;

/**
 * MRAID delegate that refuses or ignores every request; hosts override the calls they serve.
 */
public abstract class MRAIDBaseDelegate implements MRAIDDelegate {

    /**
     * Lifecycle calls are ignored by default.
     */
    @Override
    public void onLoaded(MRAIDWebView webView) {
    }

    @Override
    public void onFailedToLoad(MRAIDWebView webView) {
    }

    @Override
    public void close(MRAIDWebView webView) {
    }

    /**
     * Every boolean request answers false, so by default nothing is expanded, resized, played or
     * shown.
     */
    @Override
    public boolean expand(MRAIDWebView webView) {
        return false;
    }

    @Override
    public void collapse(MRAIDWebView webView) {
    }

    @Override
    public boolean resize(MRAIDWebView webView, JSONObject resizeProperties, MRAIDBridge bridge) {
        return false;
    }

    @Override
    public void useCustomClose(MRAIDWebView webView, boolean useCustomClose) {
    }

    /**
     * Links are dropped unless a host overrides openURL and openMRAID.
     */
    @Override
    public void openURL(MRAIDWebView webView, String url) {
    }

    @Override
    public void openMRAID(MRAIDWebView webView, String url) {
    }

    @Override
    public boolean showFullscreenAd(MRAIDWebView webView) {
        return false;
    }

    @Override
    public boolean playVideo(MRAIDWebView webView, String url, MRAIDDelegate.PlayVideoCallback callback) {
        return false;
    }

    @Override
    public boolean showView(MRAIDWebView webView, View view) {
        return false;
    }

    @Override
    public void hideView(MRAIDWebView webView, View view) {
    }

    @Override
    public void proceed(MRAIDWebView webView) {
    }

    /**
     * Credits, reports and consent are lost unless a host overrides these calls.
     */
    @Override
    public void credit(MRAIDWebView webView, String transactionId, String transactionType) {
    }

    @Override
    public void report(MRAIDWebView webView, String eventName, JSONObject params) {
    }

    @Override
    public void reportAdConsent(JSONObject payload) {
    }

    @Override
    public void toast(MRAIDWebView webView, String message, int delaySeconds) {
    }

    @Override
    public boolean showFacebookRequestDialog(Map<String, String> payload, MRAIDDelegate.FacebookRequestDialogCallback callback) {
        return false;
    }

    @Override
    public MRAIDSupportedFeatures getSupportedFeatures(MRAIDWebView webView) {
        // The only default that does something: telephony features from the web view's context,
        // with Facebook off.
        return new MRAIDSupportedFeatures(webView.getContext());
    }
}
