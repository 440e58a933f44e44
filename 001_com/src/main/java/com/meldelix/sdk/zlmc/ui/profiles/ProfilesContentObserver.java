package com.meldelix.sdk.zlmc.ui.profiles;

import android.database.ContentObserver;
import android.os.Handler;

/**
 * Watches the profiles provider: when a watched profile row changes, the callback fetches the
 * profile again from the provider (no forced server refresh).
 */
public class ProfilesContentObserver extends ContentObserver
{
    /** Who gets told to fetch the profile again. */
    public interface IProfilesContentObserverCallback
    {
        void fetchProfile(boolean forceRefresh);
    }

    private final IProfilesContentObserverCallback callback;

    public ProfilesContentObserver(IProfilesContentObserverCallback callback, Handler handler)
    {
        // With a null handler, onChange runs on a binder thread rather than a looper.
        super(handler);
        this.callback = callback;
    }

    @Override
    public void onChange(boolean selfChange)
    {
        super.onChange(selfChange);
        // Runs for every change, self changes included, so one write can trigger several fetches.
        callback.fetchProfile(false);
    }
}
