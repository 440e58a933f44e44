/*
 * Animates a view's layout height in a straight line from a start value to a target value by
 * re-posting itself on the view every 20 ms. reset() stores the parameters, cancels any frame
 * still pending and draws the first frame at once. Each run() then sets that frame's height until
 * the duration has passed.
 */
package com.meldelix.words2.animations;

import android.view.View;
import android.view.ViewGroup;

public class ViewHeightAnimation implements Runnable {

    private long startTime = 0;
    private View target;
    private int targetHeight;
    private int startHeight;
    private long duration;
    private float heightDelta;

    public void reset(View target, int startHeight, int targetHeight, long duration) {
        this.target = target;
        this.startHeight = startHeight;
        this.targetHeight = targetHeight;
        heightDelta = targetHeight - startHeight;
        this.duration = duration;
        this.target.removeCallbacks(this);
        startTime = System.currentTimeMillis();
        run();
    }

    @Override
    public void run() {
        int resultHeight = targetHeight;
        boolean fps = false;
        long runTime = System.currentTimeMillis() - startTime;
        if (runTime < duration) {
            // Linear interpolation from elapsed time. With start 100, target 300, duration 200 ms
            // and 50 ms elapsed, the height is 100 + 200*50/200 = 150.
            resultHeight = (int) (startHeight + heightDelta * runTime / duration);
            fps = true;
        }
        ViewGroup.LayoutParams lp = target.getLayoutParams();
        lp.height = resultHeight;
        target.setLayoutParams(lp);

        if (fps) {
            target.postDelayed(this, 20L);
        } else {
            target.removeCallbacks(this);
        }
    }
}
