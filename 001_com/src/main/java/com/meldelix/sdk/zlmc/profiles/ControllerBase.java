package com.meldelix.sdk.zlmc.profiles;

import android.content.Context;
import android.net.Uri;

public class ControllerBase
{
    protected final Context appContext;

    /**
     * Initialize a new controller object.
     *
     * @param context A context whose application context is kept
     * @param uris The URIs for the provider
     */
    protected ControllerBase(Context context, Uri[] uris)
    {
        // Keeps the application context rather than the one passed in, so an Activity given here
        // is not retained.
        appContext = context.getApplicationContext();
    }
}
