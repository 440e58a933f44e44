/*
 * Gives the pull-to-refresh loading indicator a three-stage icon animation instead of one driven
 * by the pull. When the user passes the release point, the hidden icon becomes visible and drops
 * 100 px while squashing vertically. When the drop ends, its listener starts a short overshooting
 * scale "plop", and the plop's end listener starts an endless one-second spin. Going back to the
 * pull state hides the icon, and reset clears whichever stage is playing. The drop set is built
 * once in the constructor and reused for every refresh, while the plop and spin are created fresh
 * each time.
 */
package com.handmark.pulltorefresh.library.internal;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LinearInterpolator;
import android.view.animation.OvershootInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;

import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Orientation;
import com.handmark.pulltorefresh.library.R;

public class CustomLoadingLayout extends LoadingLayout {

    /**
     * Fresh identity matrix installed on the icon, so the MATRIX scale type draws the drawable at
     * its own size from the top-left of the padded area; the spin's pivot relies on this.
     */
    private final Matrix mHeaderImageMatrix;
    /**
     * Built with false, so each child keeps its own default interpolator, and both children run
     * together over the same 200 ms.
     */
    private final AnimationSet mDropAnimationSet;

    /**
     * Tension for the plop's OvershootInterpolator; the higher the value, the further the scale
     * swings past its target before settling.
     */
    static final float PLOP_SCALE_OVERSHOOT = 15f;

    //the icon drops 100 down to the loading spot
    static final int ICON_DROP_HEIGHT = 100;
    /**
     * The drop starts 1.5 times as tall and ends at PLOP_SCALE_Y (1.2), and the plop then settles
     * from 1.2 to 1.0.
     */
    static final float DROP_STRETCH_Y= 1.5f;
    static final float PLOP_SCALE_Y= 1.2f;

    /**
     * Durations are in milliseconds: drop plus plop take about 400 ms before the spin begins.
     */
    static final int DROP_ANIMATION_DURATION = 200;
    static final int PLOP_ANIMATION_DURATION = 200;

    //spin 1 cycle per sec
    static final int ROTATION_ANIMATION_DURATION = 1000;

    public CustomLoadingLayout(Context context, Mode mode, Orientation scrollDirection, TypedArray attrs) {
        super(context, mode, scrollDirection, attrs);

        // Use a matrix scale type for the icon
        mHeaderImage.setScaleType(ImageView.ScaleType.MATRIX);

        mHeaderImageMatrix = new Matrix();
        mHeaderImage.setImageMatrix(mHeaderImageMatrix);

        //load the animations

        mDropAnimationSet = new AnimationSet(false);

        //add the translation
        TranslateAnimation ta = new TranslateAnimation(0,0,-ICON_DROP_HEIGHT,0);
        ta.setDuration(DROP_ANIMATION_DURATION);
        mDropAnimationSet.addAnimation(ta);

        //add the vertical stretch
        ScaleAnimation sa = new ScaleAnimation(1,1,DROP_STRETCH_Y,PLOP_SCALE_Y, Animation.RELATIVE_TO_PARENT, 0.5f,  Animation.RELATIVE_TO_PARENT, 1.0f);
        // The pivot is the parent's horizontal centre and bottom edge (0.5 and 1.0 of the parent),
        // so the stretch grows upward from where the icon lands.
        sa.setDuration(DROP_ANIMATION_DURATION);
        mDropAnimationSet.addAnimation(sa);

        //hide the image until the first Drop animation starts
        mHeaderImage.setVisibility(View.INVISIBLE);

        //plop animation
        mDropAnimationSet.setAnimationListener(new Animation.AnimationListener(){

            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {

                //plop
                //add the vertical stretch
                ScaleAnimation sa = new ScaleAnimation(1,1,PLOP_SCALE_Y,1.0f, Animation.RELATIVE_TO_PARENT, 0.5f,  Animation.RELATIVE_TO_PARENT, 1.0f);
                // Shrinks from 1.2 back to 1.0 about the same pivot; tension 15 makes it dip below
                // 1.0 before coming back, which gives the plop.
                sa.setDuration(PLOP_ANIMATION_DURATION);
                sa.setInterpolator(new OvershootInterpolator(PLOP_SCALE_OVERSHOOT));
                mHeaderImage.startAnimation(sa);

                sa.setAnimationListener(new Animation.AnimationListener(){

                    @Override
                    public void onAnimationStart(Animation animation) {
                    }
                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }
                    @Override
                    public void onAnimationEnd(Animation animation) {

                        //rotate
                        RotateAnimation ra = new RotateAnimation(0,360,
                                mHeaderImage.getPaddingLeft()+mHeaderImage.getDrawable().getBounds().centerX(),
                                mHeaderImage.getPaddingTop()+mHeaderImage.getDrawable().getBounds().centerY()
                                );
                        // The pivot is the drawable's bounds centre shifted by the view's left and
                        // top padding, so the icon spins in place. Linear timing keeps the speed
                        // constant, and INFINITE with RESTART jumps from 360 back to 0 degrees,
                        // the same position, after each 1000 ms turn.
                        ra.setInterpolator(new LinearInterpolator());
                        ra.setDuration(ROTATION_ANIMATION_DURATION);
                        ra.setRepeatCount(Animation.INFINITE);
                        ra.setRepeatMode(Animation.RESTART);
                        mHeaderImage.startAnimation(ra);

                    }});

            }});


    }

    /**
     * No work is needed when the drawable changes, because the spin reads the pivot from the
     * drawable's bounds each time it starts.
     */
    @Override
    public void onLoadingDrawableSet(Drawable imageDrawable) {
    }

    /**
     * Pull distance is ignored: the icon stays hidden during the pull and only animates after
     * release.
     */
    @Override
    protected void onPullImpl(float scaleOfLayout) {
    }

    @Override
    protected void refreshingImpl() {
    }

    /**
     * Removes whichever stage is on the icon; the shared drop set stays usable for the next
     * release.
     */
    @Override
    protected void resetImpl() {
        //interrupts the loading animation
        mHeaderImage.clearAnimation();
    }

    @Override
    protected void pullToRefreshImpl() {
        //hide the image until the drop starts again
        mHeaderImage.setVisibility(View.INVISIBLE);
    }

    /**
     * Clears any plop or spin left from before, then starts the shared drop set, which chains into
     * the plop and spin through its listener.
     */
    @Override
    protected void releaseToRefreshImpl() {

        //start the drop
        mHeaderImage.clearAnimation();
        mHeaderImage.startAnimation(mDropAnimationSet);
        mHeaderImage.setVisibility(View.VISIBLE);

    }


    @Override
    protected int getDefaultDrawableResId() {
        return R.drawable.default_ptr_rotate;
    }
}
