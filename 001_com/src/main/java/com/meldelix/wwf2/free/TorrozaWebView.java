package com.meldelix.wwf2.free;

import android.app.Activity;
import android.content.Context;
import android.webkit.WebView;

import com.torroza.android.internal.TorrozaAdLayout;

/**
 * The web view a Torroza ad's HTML runs in, with the id its expanded activity finds it by.
 */
public class TorrozaWebView extends WebView {
    /**
     * Taken once per view at construction and fixed for the view's lifetime.
     */
    public final int adId = TorrozaAdLayout.nextId();
    public Activity activity;

    public TorrozaWebView(TorrozaAdLayout layout, Context context) {
        super(context);
        // activity stays null when the view is built with a context that is not an Activity.
        if (context instanceof Activity) {
            this.activity = (Activity) context;
        }
    }
}
