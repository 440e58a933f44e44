/*
 * Gives content providers a once-only lazy setup: init calls initUris on first use and returns
 * early afterwards.
 */
package com.meldelix.wwf3.zlmc.domain;

import android.content.ContentProvider;

public abstract class ProviderBase extends ContentProvider {

    public volatile boolean initialized = false;
    public abstract void initUris();

    public void init() {

        if (initialized) {
            return;
        }

        // Rechecked under the lock so two racing threads run initUris once.
        synchronized (this) {
            if (initialized) {
                return;
            }
            
            initUris();

            initialized = true;
        }
    }

}
