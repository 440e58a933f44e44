/*
 * Lazy one-time setup for content providers: init runs the subclass's initUris once, using
 * double-checked locking over a volatile flag.
 */
package com.meldelix.words2.zlmc.domain;

import android.content.ContentProvider;

public abstract class ProviderBase extends ContentProvider
{
    private volatile boolean initialized = false;

    /**
     * Initialize anything that needs initialization
     */
    protected void init()
    {
        if (initialized) {
            return;
        }
        synchronized (this) {
            if (initialized) {
                return;
            }
            initUris();
            // Set only after initUris returns, so if initUris throws, the next init call retries
            // it.
            initialized = true;
        }
    }

    /**
     * Set up the uris
     */
    protected abstract void initUris();
}
