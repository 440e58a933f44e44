/*
 * Binds a presenter's bonus-tile data to one list row: it sets the opponent's name and animates
 * four split bar graphs. Each graph gets two animators that start together: one drives the left
 * and right numbers, the other drives the left and right bar widths. The width animator runs to a
 * clamped target, so the numbers show the real value while the bars stay readable.
 */
package com.meldelix.words2.ui.theirprofile.bonustiles;


import com.meldelix.words2.theirprofile.ui.TheirProfileBonusTilesData;
import android.animation.ValueAnimator;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.TextView;

import butterknife.BindView;

import com.meldelix.words2.ui.common.widget.ComparitiveBarGraph;
import com.meldelix.words2.common.recyclerview.ViewHolder;
import com.meldelix.wwf2.free.R;

public class TheirProfileBonusTilesViewHolder extends ViewHolder<TheirProfileBonusTilesViewHolder.Presenter> {
    /**
     * Upper limit for the left bar's weight, leaving at least 13 of the 100 weight units for the
     * right bar.
     */
    private static final int MAX_BAR_FILL = 87;
    private static final int DELAY = 0;
    private static final int DURATION = 1500;
    /**
     * The left and right numbers always add up to this total.
     */
    private static final int TOTAL_VALUE = 100;
    private static final int TOTAL_WEIGHT = 100;
    /**
     * Targets below this value get a left-bar weight of SINGLE_DIGIT_MIN.
     */
    private static final int SINGLE_DIGIT_THRESHOLD = 10;
    private static final int SINGLE_DIGIT_MIN = 12;
    private static final int DOUBLE_DIGIT_THRESHOLD = 16;
    private static final int DOUBLE_DIGIT_MIN = 16;
    private static final int DEFAULT_START_VALUE = 0;

    /**
     * Optional because the layout may not contain this view; the binding then leaves it null.
     */
    @Nullable @BindView(R.id.stats_bonus_tile_their_name) TextView mTheirNameTextView;
    @BindView(R.id.stats_vs_head_to_head_dl) ComparitiveBarGraph mDoubleLetterBarGraph;
    @BindView(R.id.stats_vs_head_to_head_tl) ComparitiveBarGraph mTripleLetterBarGraph;
    @BindView(R.id.stats_vs_head_to_head_dw) ComparitiveBarGraph mDoubleWordBarGraph;
    @BindView(R.id.stats_vs_head_to_head_tw) ComparitiveBarGraph mTripleWordBarGraph;

    public TheirProfileBonusTilesViewHolder(ViewGroup parent){
        super(parent, R.layout.their_profile_stats_bonus_tiles_played);
    }

    @Override
    public void bindPresenterData(final TheirProfileBonusTilesViewHolder.Presenter uiPresenter) {
        super.bindPresenterData(uiPresenter);

        TheirProfileBonusTilesData model = uiPresenter.getData();
        // With no data set, the row keeps whatever its views already show.
        if (model != null) {
            setTheirName(model.theirName());
            setDoubleLetterTarget(model.doubleLetterTarget());
            setTripleLetterTarget(model.tripleLetterTarget());
            setDoubleWordTarget(model.doubleWordTarget());
            setTripleWordTarget(model.tripleWordTarget());
        }
    }

    private void setTheirName(@Nullable String theirName){
        // An empty or null name leaves the existing text in place.
        if (mTheirNameTextView != null && !TextUtils.isEmpty(theirName)){
            mTheirNameTextView.setText(theirName);
        }
    }
    private void setDoubleLetterTarget(int target){
        animateComplexBarGraph(mDoubleLetterBarGraph, DEFAULT_START_VALUE, target, DELAY, DURATION);
    }
    private void setTripleLetterTarget(int target){
        animateComplexBarGraph(mTripleLetterBarGraph, DEFAULT_START_VALUE, target, DELAY, DURATION);
    }
    private void setDoubleWordTarget(int target){
        animateComplexBarGraph(mDoubleWordBarGraph, DEFAULT_START_VALUE, target, DELAY, DURATION);
    }
    private void setTripleWordTarget(int target){
        animateComplexBarGraph(mTripleWordBarGraph, DEFAULT_START_VALUE, target, DELAY, DURATION);
    }

    /**
     * Starts two animators with the same delay, duration and interpolator so the displayed numbers
     * and the bar widths move in step from the same start value.
     */
    private void animateComplexBarGraph(final ComparitiveBarGraph comparitiveBarGraph, int from, int to, long delay, long duration) {
        ValueAnimator anim = ValueAnimator.ofInt(from, to);
        anim.addUpdateListener(animation -> updateBarValues(comparitiveBarGraph, animation));
        anim.setStartDelay(delay);
        anim.setDuration(duration);
        // A factor of 1 makes the change fast at first and slow near the end.
        anim.setInterpolator(new DecelerateInterpolator(1));

        // the bar weight gets a minimum for small values and is capped at MAX_BAR_FILL
        int barToValue = to;
        // For example, to = 5 gives a weight of 12, to = 12 gives 16, to = 50 stays 50 and to = 95
        // is cut to 87, while the shown number still ends at the real target.
        if (to < SINGLE_DIGIT_THRESHOLD) {
            barToValue = SINGLE_DIGIT_MIN;
        } else if (to < DOUBLE_DIGIT_MIN) {
            barToValue = DOUBLE_DIGIT_MIN;
        }
        if (barToValue > MAX_BAR_FILL) {
            barToValue = MAX_BAR_FILL;
        }

        ValueAnimator barAnim = ValueAnimator.ofInt(from, barToValue);
        barAnim.addUpdateListener(animation -> updateBarWeights(comparitiveBarGraph, animation));
        barAnim.setStartDelay(delay);
        barAnim.setDuration(duration);
        barAnim.setInterpolator(new DecelerateInterpolator(1));
        // Both animators run on each bind; binding again starts a new pair from
        // DEFAULT_START_VALUE.
        anim.start();
        barAnim.start();
    }

    public static void updateBarValues(ComparitiveBarGraph bar, ValueAnimator animation) {
        // For example, a progress of 30 shows 30 on the left and 70 on the right.
        int progress = (int) animation.getAnimatedValue();
        bar.setLeftValue(progress);
        bar.setRightValue(TOTAL_VALUE - progress);
    }

    public static void updateBarWeights(ComparitiveBarGraph bar, ValueAnimator animation) {
        // The int from the animator is widened to float because the graph takes fractional
        // weights; the two weights always sum to TOTAL_WEIGHT.
        float progress = (int) animation.getAnimatedValue();
        bar.setLeftBarWeight(progress);
        bar.setRightBarWeight(TOTAL_WEIGHT - progress);
    }

    /** Ui Presenter interface */
    public interface Presenter {
        /**
         * May return null; bindPresenterData then leaves the row unchanged.
         */
        TheirProfileBonusTilesData getData();
    }
}
