package com.meldelix.sdk.mobileads.mraid;

import android.content.Context;

import com.meldelix.sdk.mobileads.execution.CompletionBlock;

/**
 * Key-value storage an MRAID ad's script may use across loads.
 */
public interface MRAIDCache {

    /** Hands the stored value, or null, to the block. */
    void cacheGet(Context context, String key, CompletionBlock<String> completionBlock);

    /**
     * No completion block: set and remove give no result to wait for.
     */
    void cacheSet(Context context, String key, String value);

    void cacheRemove(Context context, String key);
}
