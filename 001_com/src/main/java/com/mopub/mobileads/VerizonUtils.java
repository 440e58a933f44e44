/*
 * Static helpers that post work to the main looper and convert an ErrorInfo into a MoPub error
 * code.
 */
package com.mopub.mobileads;

import android.os.Handler;
import android.os.Looper;

import com.pelvatix.ads.ErrorInfo;

final class VerizonUtils {
    private static final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Always queues the runnable, even when called on the main thread, so it never runs
     * synchronously inside the caller.
     */
    static void postOnUiThread(final Runnable runnable) {
        handler.post(runnable);
    }

    static MoPubErrorCode convertErrorInfoToMoPub(ErrorInfo error) {
        MoPubErrorCode moPubErrorCode = MoPubErrorCode.UNSPECIFIED;
        // A null error yields UNSPECIFIED.
        if (error == null) {
            return moPubErrorCode;
        }

        // -2 and -1 get specific codes, and every other code becomes NETWORK_INVALID_STATE.
        switch (error.getErrorCode()) {
            case -2:
                moPubErrorCode = MoPubErrorCode.NETWORK_TIMEOUT;
                break;
            case -1:
                moPubErrorCode = MoPubErrorCode.NETWORK_NO_FILL;
                break;
            default:
                moPubErrorCode = MoPubErrorCode.NETWORK_INVALID_STATE;
                break;
        }

        return moPubErrorCode;
    }

}
