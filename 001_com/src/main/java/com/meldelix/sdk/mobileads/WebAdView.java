package com.meldelix.sdk.mobileads;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.MotionEvent;
import android.webkit.WebView;

/**
 * Web view that shows an ad's HTML with JavaScript on; scrolling can be turned off.
 */
public class WebAdView extends WebView {

    private boolean mScrollingEnabled = true;

    @SuppressLint("SetJavaScriptEnabled")
    public WebAdView(Context context) {
        super(context);
        // Ad markup runs its own scripts, so JavaScript is on for every instance.
        getSettings().setJavaScriptEnabled(true);
    }

    public void setScrollingEnabled(boolean enabled) {
        mScrollingEnabled = enabled;
        setVerticalScrollBarEnabled(enabled);
        setHorizontalScrollBarEnabled(enabled);
    }

    /** Loads the HTML with the given base URL (none for null). */
    public void loadHTMLData(String baseUrl, String html) {
        loadDataWithBaseURL(baseUrl, html, "text/html", "UTF-8", null);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only ACTION_MOVE is consumed, so taps still reach the page with scrolling off.
        if (!mScrollingEnabled && event.getAction() == MotionEvent.ACTION_MOVE) {
            return true;
        }
        return super.onTouchEvent(event);
    }
}
