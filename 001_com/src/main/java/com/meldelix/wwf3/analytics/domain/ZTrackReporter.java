/*
 * Single-method callback that receives a Context to report per-session data.
 */
package com.meldelix.wwf3.analytics.domain;

import android.content.Context;

public interface ZTrackReporter {
    void reportOnceASessionData(Context context);
}
