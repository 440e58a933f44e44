package com.pelvatix.ads.verizonnativecontroller;

import android.content.Context;

/**
 * The native controller's plugin: created with the application, it keeps the application context
 * that the controller stores its downloaded assets under.
 */
public class VerizonNativeControllerPlugin {
    static Context applicationContext;

    public VerizonNativeControllerPlugin(Context context) {
        // Keeps the application context, never the activity, so this static field can't hold an
        // activity alive. The last plugin created wins.
        applicationContext = context.getApplicationContext();
    }
}
