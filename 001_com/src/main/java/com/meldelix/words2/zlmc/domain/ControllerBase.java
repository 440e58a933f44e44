package com.meldelix.words2.zlmc.domain;

import android.content.Context;
import android.net.Uri;

/**
 * Generic base controller for all our specific controllers
 */
public class ControllerBase {
    protected final Context appContext;

    /**
     * @param context
     * @param watchedUri
     */
    protected ControllerBase(Context context, Uri[] watchedUri)
    {
        // Holding the application context rather than the caller's context keeps a short-lived
        // Activity from being retained by the controller.
        appContext = context.getApplicationContext();
    }
}
