/*
 * Animates a view's layout height linearly from a start value to a target value by re-posting
 * itself on the view every 20 ms until the duration has passed, then setting the exact target.
 */
package com.meldelix.words2.common.animations;

import android.view.View;
import android.view.ViewGroup;

public class ViewHeightAnimation implements Runnable {
    private View mView;
    private int mStartHeight;
    private float mHeightDelta;
    private int mTargetHeight;
    private long mStartTimeMillis = 0l;
    private long mDurationMillis;

    public void reset(View view, int startHeight, int targetHeight, long durationMillis) {
        mView = view;
        mStartHeight = startHeight;
        mTargetHeight = targetHeight;
        mHeightDelta = (float)(targetHeight - startHeight);
        mDurationMillis = durationMillis;

        // Drops any frame still queued from an earlier reset, so two runs do not fight over the
        // same view's height.
        mView.removeCallbacks(this);

        mStartTimeMillis = System.currentTimeMillis();
        run();
    }

    @Override
    public void run() {
        boolean done = false;
        int height = mTargetHeight;
        long currentTimeMillis = System.currentTimeMillis();
        if (currentTimeMillis - mStartTimeMillis < mDurationMillis) {
            done = false;
            long elapsedMillis = currentTimeMillis - mStartTimeMillis;
            // mHeightDelta is a float, so the interpolation is done in floating point before
            // truncating. With start 100, target 300, a 200 ms duration and 50 ms elapsed, the
            // height is 100 + 200*50/200 = 150.
            height = (int)(mStartHeight + mHeightDelta * elapsedMillis / mDurationMillis);
        } else {
            // Once the duration has elapsed, height keeps mTargetHeight, so the last frame lands
            // exactly on the target.
            done= true;
        }

        ViewGroup.LayoutParams params = mView.getLayoutParams();
        params.height = height;
        mView.setLayoutParams(params);

        if (!done) {
            mView.postDelayed(this, 20l);
        } else {
            mView.removeCallbacks(this);
        }
    }
}
