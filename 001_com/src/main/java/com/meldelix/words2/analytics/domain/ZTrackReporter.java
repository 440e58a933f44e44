/*
 * Callback for work that reports data once per session.
 */
package com.meldelix.words2.analytics.domain;

import android.content.Context;

public interface ZTrackReporter {
    void reportOnceASessionData(Context context);
}
