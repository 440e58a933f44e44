package com.meldelix.words2.ui.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.meldelix.wwf2.free.R;
import com.meldelix.wwf2.free.R;

public class Words2ProgressView extends ImageView {

    private Animation rotateAnimation;
    /**
     * Starts as GONE so the first VISIBLE call starts the spin.
     */
    private int lastVisibility = GONE;

    public Words2ProgressView(Context context) {
        super(context);

        // The code-only constructor always uses the default clockwise rotation; only XML inflation
        // can pick another one through the Anim attribute.
        if (null == rotateAnimation) {
            rotateAnimation = AnimationUtils.loadAnimation(context, R.anim.rotate_360_cw);
        }
    }

    public Words2ProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    protected void init(Context context, AttributeSet attrs) {
        if (null == rotateAnimation) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs,
                    R.styleable.Anim);
            rotateAnimation = AnimationUtils.loadAnimation(context,
                    typedArray.getResourceId(R.styleable.Anim_anim, R.anim.rotate_360_cw));
            // The typed array is recycled once the resource id is read.
            typedArray.recycle();
        }
    }

    public void startAnimation() {
        startAnimation(rotateAnimation);
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);

        // Repeated calls with the same value are ignored, so the spin isn't restarted on each
        // VISIBLE.
        if (lastVisibility != visibility) {
            lastVisibility = visibility;

            if (lastVisibility == VISIBLE) startAnimation(rotateAnimation);
            else clearAnimation();
        }
    }
}
