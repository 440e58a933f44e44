/*
 * Image view that runs a spin animation while it is visible and clears it otherwise. The animation
 * comes from an XML attribute or falls back to a clockwise 360 rotation. setVisibility drives
 * starting and stopping, and lastVisibility keeps repeated calls with the same value from
 * restarting the spin.
 */
package com.meldelix.wwf3.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.meldelix.wwf3.R;

public class Words2ProgressView extends ImageView {
    public Animation spinAnimation;
    /**
     * Starts at GONE, so a view that is visible from inflation does not spin until
     * setVisibility(VISIBLE) or startAnimation() is called.
     */
    public int lastVisibility;

    public Words2ProgressView(Context context) {
        super(context);
        this.lastVisibility = View.GONE;
        if (this.spinAnimation == null) {
            this.spinAnimation = AnimationUtils.loadAnimation(context, R.anim.rotate_360_cw);
        }
    }

    public Words2ProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.lastVisibility = View.GONE;
        init(context, attrs);
    }

    public void init(Context context, AttributeSet attrs) {
        if (this.spinAnimation == null) {
            TypedArray animTypedArray = context.obtainStyledAttributes(attrs, R.styleable.Anim);
            // Reads the resource at attribute index 0, falling back to the clockwise rotation when
            // the attribute is absent.
            this.spinAnimation = AnimationUtils.loadAnimation(context, animTypedArray.getResourceId(0, R.anim.rotate_360_cw));
            animTypedArray.recycle();
        }
    }

    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        // Only changes matter. GONE to VISIBLE starts the spin, a repeated VISIBLE leaves it
        // running, and any change to a non-visible value clears it.
        if (this.lastVisibility != visibility) {
            this.lastVisibility = visibility;
            if (visibility == View.VISIBLE) {
                startAnimation(this.spinAnimation);
            } else {
                clearAnimation();
            }
        }
    }

    /**
     * Starts the spin without touching lastVisibility.
     */
    public void startAnimation() {
        startAnimation(this.spinAnimation);
    }
}
