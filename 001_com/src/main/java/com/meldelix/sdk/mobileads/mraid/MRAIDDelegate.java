package com.meldelix.sdk.mobileads.mraid;

import android.view.View;

import org.json.JSONObject;

import java.util.List;
import java.util.Map;

/**
 * What an MRAID web view asks of its host: the MRAID calls of the ad's script.
 */
public interface MRAIDDelegate {

    /** Result of playVideo. */
    interface PlayVideoCallback {
        void onComplete(boolean success, String error);
    }

    /** Result of showFacebookRequestDialog. */
    interface FacebookRequestDialogCallback {
        void onComplete(String requestId, List<String> to, String error);
    }

    /**
     * Load outcome of the web view; every other call comes from the ad's script.
     */
    void onLoaded(MRAIDWebView webView);

    void onFailedToLoad(MRAIDWebView webView);

    void close(MRAIDWebView webView);

    /**
     * A boolean answer tells the script whether the host carried out the request;
     * MRAIDBaseDelegate answers false to refuse.
     */
    boolean expand(MRAIDWebView webView);

    void collapse(MRAIDWebView webView);

    boolean resize(MRAIDWebView webView, JSONObject resizeProperties, MRAIDBridge bridge);

    void useCustomClose(MRAIDWebView webView, boolean useCustomClose);

    void openURL(MRAIDWebView webView, String url);

    void openMRAID(MRAIDWebView webView, String url);

    boolean showFullscreenAd(MRAIDWebView webView);

    boolean playVideo(MRAIDWebView webView, String url, PlayVideoCallback callback);

    boolean showView(MRAIDWebView webView, View view);

    void hideView(MRAIDWebView webView, View view);

    void proceed(MRAIDWebView webView);

    void credit(MRAIDWebView webView, String transactionId, String transactionType);

    void report(MRAIDWebView webView, String eventName, JSONObject params);

    void reportAdConsent(JSONObject payload);

    void toast(MRAIDWebView webView, String message, int delaySeconds);

    /**
     * This and reportAdConsent are the only calls made without a web view.
     */
    boolean showFacebookRequestDialog(Map<String, String> payload, FacebookRequestDialogCallback callback);

    /**
     * Asked for each web view, because support depends on that view's context.
     */
    MRAIDSupportedFeatures getSupportedFeatures(MRAIDWebView webView);
}
