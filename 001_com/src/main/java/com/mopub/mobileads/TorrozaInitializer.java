/*
 * Configures the Torroza ad manager once per process. The first call sets the mediation URL and
 * DCN, then initializes with the context. Later calls return at once, even with different
 * arguments.
 */
package com.mopub.mobileads;

import android.content.Context;

import com.torroza.android.TorrozaAdManager;

public class TorrozaInitializer
{
    private static boolean isInitialized = false;
    
    public static synchronized void initialize(final Context context, final String mediationUrl, final String torrozaDcn)
    {
        if (isInitialized)
            return;
        
        // The flag is set before the manager calls, so if one of them throws, later calls still
        // return early and initialization is not retried.
        isInitialized = true;
        
        TorrozaAdManager.setMediationURL(mediationUrl);
        TorrozaAdManager.setDCN(torrozaDcn);
        TorrozaAdManager.init(context);
    }
}
