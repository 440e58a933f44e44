/*
 * Shows the static splash layout inside a FrameLayout and schedules a task on its progress spinner
 * to run two seconds after the view is built. stopSpinner cancels that task if it is still pending
 * and hides the spinner.
 */
package com.meldelix.wwf3.reactnative;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.chartboost.heliumsdk.impl.SplashScreenShowRunnable;
import com.meldelix.wwf3.R;
import com.meldelix.words2.ui.common.widget.Words2ProgressView;

public class SplashScreen extends FrameLayout {
    public Words2ProgressView progressView;
    public Runnable hideSpinnerTask;

    public SplashScreen(Context context) {
        super(context);
        initViews();
    }

    public SplashScreen(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public final void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.splash_static, this);

        // Kept in a field so stopSpinner can remove the same runnable that was posted.
        hideSpinnerTask = new SplashScreenShowRunnable(this);
        progressView = findViewById(R.id.splash_spinner);
        // The delay is in milliseconds; the layout must contain splash_spinner, or findViewById
        // returns null and this call throws.
        progressView.postDelayed(hideSpinnerTask, 2000);
    }

    public void stopSpinner() {
        if (progressView != null) {
            if (hideSpinnerTask != null) {
                progressView.removeCallbacks(hideSpinnerTask);
                // Clearing the task means a second stopSpinner call only hides the spinner again.
                hideSpinnerTask = null;
            }
            progressView.setVisibility(GONE);
        }
    }
}
