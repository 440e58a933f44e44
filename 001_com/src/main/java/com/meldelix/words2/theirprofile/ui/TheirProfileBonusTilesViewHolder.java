/*
 * Shows four bar graphs that compare the opponent's bonus tile counts against the rest of a total
 * of 100, plus an optional name label. For each graph, one animator drives the left and right
 * numbers while a second drives the bar weights. The weight target is clamped at both ends so that
 * small or large bars stay readable. Both animators start together with the same delay, duration
 * and curve, so text and widths move in step.
 */
package com.meldelix.words2.theirprofile.ui;

import android.animation.ValueAnimator;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.meldelix.words2.common.recyclerview.ViewHolder;
import com.meldelix.words2.common.widget.ComparitiveBarGraph;
import com.meldelix.wwf2.free.R;

public class TheirProfileBonusTilesViewHolder extends ViewHolder<TheirProfileBonusTilesViewHolder.Presenter> {
  /**
   * Upper limit for the left bar weight, which leaves at least 13 of the 100 weight for the right
   * bar.
   */
  private static final int MAX_BAR_FILL = 87;

  private static final int DEFAULT_START_VALUE = 0;
  private static final int DELAY = 0;
  private static final int DURATION = 1500;

  /**
   * The right value and right weight are these totals minus the left side.
   */
  private static final int TOTAL_VALUE = 100;
  private static final int TOTAL_WEIGHT = 100;

  // Small values are widened to a minimum bar weight so they stay visible in the graph.
  private static final int SINGLE_DIGIT_THRESHOLD = 10;
  private static final int DOUBLE_DIGIT_THRESHOLD = 16;
  private static final int SINGLE_DIGIT_MIN = 12;
  private static final int DOUBLE_DIGIT_MIN = 16;


  public interface Presenter {
    @Nullable TheirProfileBonusTilesData getData();
  }

  /**
   * Optional in the layout, so it may be null and is checked before use.
   */
  @Nullable
  @BindView(R.id.stats_bonus_tile_their_name)
  TextView mTheirNameTextView;

  @BindView(R.id.stats_vs_head_to_head_dl)
  ComparitiveBarGraph mDoubleLetterBarGraph;

  @BindView(R.id.stats_vs_head_to_head_tl)
  ComparitiveBarGraph mTripleLetterBarGraph;

  @BindView(R.id.stats_vs_head_to_head_dw)
  ComparitiveBarGraph mDoubleWordBarGraph;

  @BindView(R.id.stats_vs_head_to_head_tw)
  ComparitiveBarGraph mTripleWordBarGraph;

  public TheirProfileBonusTilesViewHolder(ViewGroup parent) {
    super(parent, R.layout.their_profile_stats_bonus_tiles_played);
  }

  @Override
  public void bindPresenterData(Presenter presenter) {
    super.bindPresenterData(presenter);
    TheirProfileBonusTilesData data = presenter.getData();

    if (data != null) {
      setTheirName(data.theirName());
      setDoubleLetterTarget(data.doubleLetterTarget());
      setTripleLetterTarget(data.tripleLetterTarget());
      setDoubleWordTarget(data.doubleWordTarget());
      setTripleWordTarget(data.tripleWordTarget());
    }
  }

  private void setTheirName(@Nullable String theirName) {
    // A null or empty name leaves the label's existing text in place.
    if (mTheirNameTextView != null  && !TextUtils.isEmpty(theirName)) {
      mTheirNameTextView.setText(theirName);
    }
  }

  private void setDoubleLetterTarget(int doubleLetterTarget) {
    animateComplexBarGraph(mDoubleLetterBarGraph, DEFAULT_START_VALUE, doubleLetterTarget, DELAY, DURATION);
  }

  private void setTripleLetterTarget(int tripleLetterTarget) {
    animateComplexBarGraph(mTripleLetterBarGraph, DEFAULT_START_VALUE, tripleLetterTarget, DELAY, DURATION);
  }

  private void setDoubleWordTarget(int doubleWordTarget) {
    animateComplexBarGraph(mDoubleWordBarGraph, DEFAULT_START_VALUE, doubleWordTarget, DELAY, DURATION);
  }

  private void setTripleWordTarget(int tripleWordTarget) {
    animateComplexBarGraph(mTripleWordBarGraph, DEFAULT_START_VALUE, tripleWordTarget, DELAY, DURATION);
  }

  private void animateComplexBarGraph(ComparitiveBarGraph analysisBar, int fromValue, int toValue, long delayMs,
      long durationMs) {
    // Animate the bar value, which is the number text
    ValueAnimator animator = ValueAnimator.ofInt(fromValue, toValue);
    // This animator uses the unclamped target, so the text shows the real value.
    animator.addUpdateListener(valueAnimator -> {
      int val = (int) valueAnimator.getAnimatedValue();

      analysisBar.setLeftValue(val);
      analysisBar.setRightValue(TOTAL_VALUE - val);
    });

    animator.setStartDelay(delayMs);
    animator.setDuration(durationMs);
    animator.setInterpolator(new DecelerateInterpolator(1));

    // Clamping happens after the number animator is built, so it changes only the bar widths;
    // moving it higher would change the displayed numbers. For a target of 5, the text counts to 5
    // and 95 while the weights reach 12 and 88. A target of 12 becomes a weight of 16. A target of
    // 95 shows 95 and 5 but weights of 87 and 13. A negative target also ends at weight 12.
    if (toValue < SINGLE_DIGIT_THRESHOLD) {
      toValue = SINGLE_DIGIT_MIN;
    } else if (toValue < DOUBLE_DIGIT_THRESHOLD) {
      toValue = DOUBLE_DIGIT_MIN;
    }

    toValue = toValue > MAX_BAR_FILL ? MAX_BAR_FILL : toValue;

    // Animate the bar weight, which is graph width
    ValueAnimator weightAnimator = ValueAnimator.ofInt(fromValue, toValue);
    weightAnimator.addUpdateListener(valueAnimator -> {
      // The int value is widened to float for the weight setters.
      float weight = (int) valueAnimator.getAnimatedValue();

      analysisBar.setLeftBarWeight(weight);
      analysisBar.setRightBarWeight(TOTAL_WEIGHT - weight);
    });

    weightAnimator.setStartDelay(delayMs);
    weightAnimator.setDuration(durationMs);
    weightAnimator.setInterpolator(new DecelerateInterpolator(1));

    // Started back to back so the two animations run in step.
    animator.start();
    weightAnimator.start();
  }
}
