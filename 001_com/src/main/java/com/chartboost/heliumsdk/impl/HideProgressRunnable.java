/*
 * Hides a ContentLoadingProgressBar while keeping it visible for at least 500 ms once it has been
 * shown. Any pending show is cancelled first.
 */
package com.chartboost.heliumsdk.impl;

import androidx.core.widget.ContentLoadingProgressBar;

public final class HideProgressRunnable implements Runnable {
    public final ContentLoadingProgressBar progressBar;

    public HideProgressRunnable(ContentLoadingProgressBar contentLoadingProgressBar) {
        this.progressBar = contentLoadingProgressBar;
    }

    @Override // java.lang.Runnable
    public final void run() {
        ContentLoadingProgressBar contentLoadingProgressBar = this.progressBar;
        // Setting the dismissed flag and removing the delayed show stop a show that is still
        // pending from appearing after this hide.
        contentLoadingProgressBar.mDismissed = true;
        contentLoadingProgressBar.removeCallbacks(contentLoadingProgressBar.mDelayedShow);
        contentLoadingProgressBar.mPostedShow = false;
        long currentTimeMillis = System.currentTimeMillis() - contentLoadingProgressBar.mStartTime;
        // A start time of -1 means the bar was never shown, so it is hidden at once with GONE (8).
        // If it was shown 200 ms ago, a hide is posted 300 ms later.
        if (currentTimeMillis >= 500 || contentLoadingProgressBar.mStartTime == -1) {
            contentLoadingProgressBar.setVisibility(8);
        } else if (!contentLoadingProgressBar.mPostedHide) {
            contentLoadingProgressBar.postDelayed(contentLoadingProgressBar.mDelayedHide, 500 - currentTimeMillis);
            contentLoadingProgressBar.mPostedHide = true;
        }
    }
}
