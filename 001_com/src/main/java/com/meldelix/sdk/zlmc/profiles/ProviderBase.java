/*
 * Defers the subclass's initUris to first use and runs it once per provider instance, guarded by
 * double-checked locking.
 */
package com.meldelix.sdk.zlmc.profiles;

import android.content.ContentProvider;

public abstract class ProviderBase extends ContentProvider
{
    /**
     * Volatile so a thread that reads true also sees what initUris built.
     */
    private volatile boolean initialized = false;

    protected void init()
    {
        if (initialized == false)
        {
            synchronized (this)
            {
                // Checked again under the lock so two threads arriving together run initUris only
                // once.
                if (initialized == false)
                {
                    initUris();
                    initialized = true;
                }
            }
        }
    }

    /**
     * Builds what init guards; it runs at most once per instance, with the lock held.
     */
    abstract protected void initUris();
}
