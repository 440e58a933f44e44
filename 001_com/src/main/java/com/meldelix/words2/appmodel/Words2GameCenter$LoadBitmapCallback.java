package com.meldelix.words2.appmodel;

import android.graphics.Bitmap;

/**
 * Result of an asynchronous bitmap load: exactly one of these is expected per request.
 */
public interface Words2GameCenter$LoadBitmapCallback {
    void onSuccess(Bitmap bitmap);

    /**
     * Called with no bitmap and no reason; callers decide their own fallback.
     */
    void onFailure();
}
