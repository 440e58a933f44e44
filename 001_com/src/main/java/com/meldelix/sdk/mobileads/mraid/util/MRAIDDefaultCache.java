package com.meldelix.sdk.mobileads.mraid.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.meldelix.sdk.mobileads.execution.CompletionBlock;
import com.meldelix.sdk.mobileads.execution.MainThreadExecutor;
import com.meldelix.sdk.mobileads.mraid.MRAIDCache;

/**
 * MRAID cache kept in the app's private preferences.
 */
public class MRAIDDefaultCache implements MRAIDCache {

    private static final String PREFERENCES_NAME = "mraid_cache";

    private static SharedPreferences preferences(Context context) {
        // Uses the application context so the preferences hold no activity; MODE_PRIVATE keeps
        // other apps out.
        return context.getApplicationContext().getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    @Override
    public void cacheGet(Context context, String key, CompletionBlock<String> completionBlock) {
        // Read synchronously on the calling thread; only the hand-off to the block may be posted.
        String value = preferences(context).getString(key, null);
        if (completionBlock.runOnBackgroundThread()) {
            completionBlock.onComplete(value);
        } else {
            MainThreadExecutor.postResult(value, completionBlock);
        }
    }

    @Override
    public void cacheSet(Context context, String key, String value) {
        // apply writes to disk in the background, but later reads see the new value at once.
        preferences(context).edit().putString(key, value).apply();
    }

    @Override
    public void cacheRemove(Context context, String key) {
        preferences(context).edit().remove(key).apply();
    }
}
