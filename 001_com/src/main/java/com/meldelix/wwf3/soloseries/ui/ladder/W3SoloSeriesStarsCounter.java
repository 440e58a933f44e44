/*
 * Compound view showing a star icon and an "earned / total" counter that can animate between two
 * earned values. The constructors inflate the layout into the view itself, then bind views and
 * inject dependencies, but only outside the editor preview. updateText stores the total, and every
 * animation frame reuses that stored total. Call updateText before animateCounter; otherwise
 * frames show a total of 0.
 */
package com.meldelix.wwf3.soloseries.ui.ladder;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meldelix.wwf3.base.audio.AudioManager;
import com.meldelix.words2.common.animations.W2AnimationUtils;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.W3ComponentProvider;

import javax.inject.Inject;

public class W3SoloSeriesStarsCounter extends FrameLayout {

  private static final String LOG_TAG = "W3SoloSeriesStarsCounter";
  /**
   * This stays null in the editor preview, where injection is skipped.
   */
  @Inject AudioManager audioManager;

  @BindView(R.id.counter_star) protected ImageView mCounterStar;
  @BindView(R.id.counter_text) protected TextView mCounterText;

  /**
   * Held so the per-frame text updates can repeat the last total given to updateText.
   */
  private int totalStars = 0;
  private AnimatorSet animatorSet;

  public W3SoloSeriesStarsCounter(Context context) {
    super(context);
    initView(context);
  }

  public W3SoloSeriesStarsCounter(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    initView(context);
  }

  public W3SoloSeriesStarsCounter(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initView(context);
  }

  private void initView(Context context) {
    LayoutInflater.from(context).inflate(R.layout.solo_series_stars_counter, this, true);
    // Outside edit mode only, so layout previews render without the injection graph.
    if (!isInEditMode()) {
      ButterKnife.bind(this);
      W3ComponentProvider.get().inject(this);
    }
  }

  public void updateText(int earnedStars, int totalStars) {
    this.totalStars = totalStars;
    mCounterText.setText(getContext().getString(R.string.ss_mastery_stars_counter, earnedStars, totalStars));
  }

  public ImageView getStarsCounterImage() {
    return mCounterStar;
  }

  public void animateCounter(int startValue, int endValue, final Runnable onEnd) {
    // A running set is cancelled so two animations never write the text at once. Android's cancel
    // also notifies end listeners, so the previous onEnd still runs.
    if (animatorSet != null &&
        (animatorSet.isRunning() || animatorSet.isStarted())) {
      animatorSet.cancel();
    }

    animatorSet = new AnimatorSet();

    final Animator starAnim =
        W2AnimationUtils.getBounceScaleAnimator(mCounterStar, 1.3f, 500L);
    final Animator textAnim =
        W2AnimationUtils.getBounceScaleAnimator(mCounterText, 1.35f, 500L);

    final ValueAnimator valueAnimator = ValueAnimator.ofInt(startValue, endValue);
    valueAnimator.setDuration(500L);
    valueAnimator.addUpdateListener(valueAnimator1 -> onCounterAnimationUpdate(valueAnimator1));

    animatorSet.play(starAnim);
    // The star bounce starts at once. The text bounce and the 500 ms count start together 200 ms
    // later, so the count runs from 200 to 700 ms.
    animatorSet.play(textAnim).with(valueAnimator).after(200L);
    animatorSet.addListener(new W2AnimationUtils.SimpleAnimatorListener() {
      @Override
      public final void onAnimationStart(Animator animator) {
        // The sound plays once, when the whole set starts, not per animator.
        audioManager.playSound(10005);
      }

      @Override
      public final void onAnimationEnd(Animator animator) {
        if (onEnd != null) {
          onEnd.run();
        }
      }
    });
    animatorSet.start();
  }

  private void onCounterAnimationUpdate(final ValueAnimator valueAnimator) {
    // ofInt yields Integer values. Counting 3 to 8 shows each intermediate value against the
    // stored total, ending on 8.
    final int currentValue = (Integer) valueAnimator.getAnimatedValue();
    updateText(currentValue, totalStars);
  }

}
