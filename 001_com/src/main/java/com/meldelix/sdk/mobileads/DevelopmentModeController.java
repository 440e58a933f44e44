package com.meldelix.sdk.mobileads;

import com.meldelix.sdk.mobileads.util.AdLog;

/**
 * Development mode of the ads SDK, switched on by the client options or the server config: the
 * SDK's log (and its in-memory copy) is turned on so an ad session can be followed.
 */
public class DevelopmentModeController {

    private static final String LOG_TAG = DevelopmentModeController.class.getSimpleName();

    /**
     * Not instantiated; start is static.
     */
    private DevelopmentModeController() {
    }

    public static void start() {
        // Logging is switched on first so the start message itself is logged.
        AdLog.setEnabled(true);
        AdLog.setMemoryLogEnabled(true);
        AdLog.d(LOG_TAG, "Development mode started");
    }
}
