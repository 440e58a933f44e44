/*
 * A dialog whose content view scales in when shown and scales out before the window really closes.
 * show clears the window background, starts the grow animation and then shows the dialog. dismiss,
 * which a touch-down also triggers, only starts the shrink animation, and the animation's end
 * listener calls the base dismiss.
 */
package com.chartboost.heliumsdk.impl;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.MotionEvent;
import android.view.View;

import androidx.interpolator.view.animation.LinearOutSlowInInterpolator;

@Deprecated
public class AnimatedDialog extends Dialog {
    public final View contentView;

    public AnimatedDialog(Context context, View view) {
        super(context);
        this.contentView = view;
    }

    public final void animateVisibility(final boolean visible) {
        // Showing runs from scale 0 to 1 over 250 ms; hiding runs from 1 to 0 over 150 ms.
        float endScale = 0.0f;
        float startScale = visible ? 0.0f : 1.0f;
        if (visible) {
            endScale = 1.0f;
        }
        long duration = visible ? 250 : 150;
        // Setting the start scale first makes each run begin from a fixed point, wherever an
        // earlier run stopped.
        this.contentView.setScaleX(startScale);
        this.contentView.setScaleY(startScale);
        this.contentView.animate().scaleX(endScale).scaleY(endScale).setDuration(duration).setInterpolator(new LinearOutSlowInInterpolator()).setListener(new AnimatorListenerAdapter() {
            @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
            public void onAnimationEnd(Animator animator) {
                // the real dismiss happens only once the hide animation has finished
                if (!visible) {
                    AnimatedDialog.super.dismiss();
                }
            }
        }).start();
    }

    @Override // android.app.Dialog
    public void dismiss() {
        // Every call to dismiss only starts the hide animation; the window closes when the
        // animation ends.
        animateVisibility(false);
    }

    @Override // android.app.Dialog
    public boolean onTouchEvent(MotionEvent motionEvent) {
        // The first touch dismisses the dialog and other actions go unhandled.
        if (motionEvent.getAction() != MotionEvent.ACTION_DOWN) {
            return false;
        }
        dismiss();
        return true;
    }

    @Override // android.app.Dialog
    public void show() {
        // A colour of 0 is fully transparent, so only the scaled content is seen.
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
        animateVisibility(true);
        super.show();
    }
}
