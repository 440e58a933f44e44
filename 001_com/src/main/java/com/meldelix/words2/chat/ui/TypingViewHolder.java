/*
 * Animates a typing indicator of three dots that pulse in turn. Each bind builds one shared scale
 * and fade keyframe cycle, gives every dot its own endlessly repeating X-scale, Y-scale and alpha
 * animators, staggers the second and third dots with start delays, cancels the set left running by
 * the previous bind and starts the new nine.
 */
package com.meldelix.words2.chat.ui;

import android.animation.Keyframe;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindViews;

import com.meldelix.words2.common.recyclerview.ViewHolder;
import com.meldelix.wwf2.free.R;

public class TypingViewHolder extends ViewHolder<TypingViewHolder.Presenter> {
    public interface Presenter {
    }

    @BindViews({R.id.circle_one, R.id.circle_two, R.id.circle_three})
    View[] mCircles;

    /**
     * Animators from the latest bind, null before the first; kept only so the next bind can cancel
     * them.
     */
    private ObjectAnimator[] mAnimators;

    private static final long TYPING_ANIM_DURATION = 1000;
    private static final long TYPING_ANIM_TRIGGER_ONE = 233;
    private static final long TYPING_ANIM_TRIGGER_TWO = 466;

    public TypingViewHolder(ViewGroup parent) {
        super(parent, R.layout.chat_view_typing_dots);
    }

    @Override
    public void bindPresenterData(Presenter presenter) {
        super.bindPresenterData(presenter);

        // Keyframe times are fractions of the 1000 ms cycle: scale is 1.0 at 0 ms, 1.3 at 167 ms
        // and back to 1.0 at 200 ms, then rests, giving a short pop.
        Keyframe scaleOne = Keyframe.ofFloat(0f, 1.0f);
        Keyframe scaleTwo = Keyframe.ofFloat(0.167f, 1.3f);
        Keyframe scaleThree = Keyframe.ofFloat(0.200f, 1.0f);
        Keyframe scaleFour = Keyframe.ofFloat(1f, 1.0f);

        PropertyValuesHolder scaleHolderX = PropertyValuesHolder.ofKeyframe("scaleX", scaleOne, scaleTwo, scaleThree, scaleFour);
        PropertyValuesHolder scaleHolderY = PropertyValuesHolder.ofKeyframe("scaleY", scaleOne, scaleTwo, scaleThree, scaleFour);

        // Alpha rises from 0.5 to 0.7 by 67 ms and to 1.0 at the 167 ms scale peak, holds until
        // 433 ms, then fades to 0.5 at the end, matching its start so a restart does not jump.
        PropertyValuesHolder alphaHolder = PropertyValuesHolder.ofKeyframe("alpha",
                Keyframe.ofFloat(0.0f, 0.5f),
                Keyframe.ofFloat(0.067f, 0.7f),
                Keyframe.ofFloat(0.167f, 1.0f),
                Keyframe.ofFloat(0.433f, 1.0f),
                Keyframe.ofFloat(1.0f, 0.5f));

        ObjectAnimator[] animX = new ObjectAnimator[3];
        ObjectAnimator[] animY = new ObjectAnimator[3];
        ObjectAnimator[] animAlpha = new ObjectAnimator[3];

        for(int i = 0; i < 3; i++) {
            animX[i] = ObjectAnimator.ofPropertyValuesHolder(mCircles[i], scaleHolderX);
            animX[i].setDuration(TYPING_ANIM_DURATION);
            animX[i].setRepeatCount(ValueAnimator.INFINITE);
            animX[i].setRepeatMode(ValueAnimator.RESTART);

            animY[i] = ObjectAnimator.ofPropertyValuesHolder(mCircles[i], scaleHolderY);
            animY[i].setDuration(TYPING_ANIM_DURATION);
            animY[i].setRepeatCount(ValueAnimator.INFINITE);
            animY[i].setRepeatMode(ValueAnimator.RESTART);

            animAlpha[i] = ObjectAnimator.ofPropertyValuesHolder(mCircles[i], alphaHolder);
            animAlpha[i].setDuration(TYPING_ANIM_DURATION);
            animAlpha[i].setRepeatCount(ValueAnimator.INFINITE);
            animAlpha[i].setRepeatMode(ValueAnimator.RESTART);
        }

        // Dot two peaks at 233 + 167 = 400 ms and dot three at 466 + 167 = 633 ms. A start delay
        // only precedes the first run and all cycles last 1000 ms, so the stagger holds through
        // every repeat.
        animX[1].setStartDelay(TYPING_ANIM_TRIGGER_ONE);
        animY[1].setStartDelay(TYPING_ANIM_TRIGGER_ONE);
        animAlpha[1].setStartDelay(TYPING_ANIM_TRIGGER_ONE);

        animX[2].setStartDelay(TYPING_ANIM_TRIGGER_TWO);
        animY[2].setStartDelay(TYPING_ANIM_TRIGGER_TWO);
        animAlpha[2].setStartDelay(TYPING_ANIM_TRIGGER_TWO);

        // The infinite animators from the previous bind are cancelled before a new set is started.
        if (mAnimators != null) {
            for (ObjectAnimator animator : mAnimators) {
                animator.cancel();
            }
        }
        mAnimators = new ObjectAnimator[] {animX[0], animY[0], animAlpha[0],
                animX[1], animY[1], animAlpha[1], animX[2], animY[2], animAlpha[2]};
        for(int i = 0; i < 3; i++) {
            animX[i].start();
            animY[i].start();
            animAlpha[i].start();
        }
    }
}
