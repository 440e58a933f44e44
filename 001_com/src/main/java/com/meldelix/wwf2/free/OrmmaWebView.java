package com.meldelix.wwf2.free;

import android.app.Activity;
import android.content.Context;
import android.webkit.WebView;

/**
 * The web view of an expanded ORMMA ad, with the id and activity it is shown in.
 */
public class OrmmaWebView extends WebView {
    /**
     * Both fields are public and mutable. The constructor leaves them unset, so they are assigned
     * afterwards.
     */
    public int id;
    public Activity activity;

    public OrmmaWebView(Context context) {
        super(context);
    }
}
