/*
 * Posted runnable that completes a delayed show of a ContentLoadingProgressBar: it clears the
 * posted-show flag and, unless the bar was dismissed in the meantime, records the show time and
 * makes it visible.
 */
package com.chartboost.heliumsdk.impl;

import androidx.core.widget.ContentLoadingProgressBar;

public final class ProgressBarShowRunnable implements Runnable {
    public final ContentLoadingProgressBar progressBar;

    public ProgressBarShowRunnable(ContentLoadingProgressBar contentLoadingProgressBar) {
        this.progressBar = contentLoadingProgressBar;
    }

    @Override
    public final void run() {
        ContentLoadingProgressBar progressBar = this.progressBar;
        progressBar.mPostedShow = false;
        if (!progressBar.mDismissed) {
            progressBar.mStartTime = System.currentTimeMillis();
            // 0 is View.VISIBLE.
            progressBar.setVisibility(0);
        }
    }
}
