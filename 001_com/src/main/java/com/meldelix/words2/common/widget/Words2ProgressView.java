/*
 * Spinner image that plays a loaded animation while visible and clears it otherwise. The animation
 * comes from the Anim_anim attribute when inflated from XML, with rotate_360_cw as the default and
 * as the only choice for the code-only constructor.
 */
package com.meldelix.words2.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.meldelix.wwf2.free.R;

public class Words2ProgressView extends ImageView {
    /**
     * Last value passed to setVisibility; starting at GONE means the first VISIBLE call starts the
     * spin.
     */
    private int visibility = View.GONE;
    private Animation spinAnimation;

    public Words2ProgressView(Context context) {
        super(context);
        if (spinAnimation == null) {
            spinAnimation = AnimationUtils.loadAnimation(context, R.anim.rotate_360_cw);
        }
    }

    public Words2ProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    protected void init(Context context, AttributeSet attrs) {
        if (spinAnimation == null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.Anim);
            // The attribute falls back to rotate_360_cw when not set.
            spinAnimation = AnimationUtils.loadAnimation(context, a.getResourceId(R.styleable.Anim_anim, R.anim.rotate_360_cw));
            a.recycle();
        }
    }

    public void startAnimation() {
        startAnimation(spinAnimation);
    }

    @Override
    public void setVisibility(int v) {
        // The view state is always updated; the early return below only avoids restarting or
        // clearing the animation on a repeated value.
        super.setVisibility(v);
        if (visibility == v) {
            return;
        }
        visibility = v;

        if (visibility == View.VISIBLE) {
            startAnimation(spinAnimation);
        } else {
            clearAnimation();
        }
    }
}
