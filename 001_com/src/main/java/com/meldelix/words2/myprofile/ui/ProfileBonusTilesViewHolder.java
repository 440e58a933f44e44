/*
 * Shows four animated bar graphs from a BonusTileData, one for each bonus-tile kind. Binding
 * starts one animation per bar. On each frame it writes the current count into the bar's text and
 * resizes the bar to count/100 of the space left in the container, never below a minimum width.
 * The usable width is measured on the first frame that sees a measured container, then cached for
 * this holder and shared by all four bars.
 */
package com.meldelix.words2.myprofile.ui;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.TextView;

import butterknife.BindView;

import com.meldelix.wwf3.Words2AnimConstants;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.ui.common.Words2UXMetrics;
import com.meldelix.words2.common.recyclerview.ViewHolder;
import com.meldelix.wwf2.free.R;

public class ProfileBonusTilesViewHolder extends ViewHolder<ProfileBonusTilesViewHolder.BonusTileData> {

    private static final int MIN_BAR_WIDTH = Words2UXMetrics.size65dp;
    /**
     * The margin resource is doubled by the left shift; for example 12 px becomes 24.
     */
    private static final int BONUS_BAR_MARGIN =
            (int) Words2Application.getInstance().getResources().getDimension(R.dimen.profile_stat_bonus_bar_margin) << 1;

    @BindView(R.id.bonus_tile_content_container)
    ViewGroup mBonusTileContainer;
    @BindView(R.id.layout_stats_double_letter)
    ViewGroup mDoubleLetterLayout;
    @BindView(R.id.textview_stats_double_letter)
    TextView mDoubleLetterTextView;
    @BindView(R.id.layout_stats_triple_letter)
    ViewGroup mTripleLetterLayout;
    @BindView(R.id.textview_stats_triple_letter)
    TextView mTripleLetterTextView;
    @BindView(R.id.layout_stats_double_word)
    ViewGroup mDoubleWordLayout;
    @BindView(R.id.textview_stats_double_word)
    TextView mDoubleWordTextView;
    @BindView(R.id.layout_stats_triple_word)
    ViewGroup mTripleWordLayout;
    @BindView(R.id.textview_stats_triple_word)
    TextView mTripleWordTextView;

    /**
     * Usable bar width in pixels; -1 means not yet measured.
     */
    private int mBonusBarWidthMaxWidth = -1;

    public ProfileBonusTilesViewHolder(ViewGroup parent) {
        super(parent, R.layout.profile_stats_bonus_tiles_played);
    }

    @Override
    public void bindPresenterData(final BonusTileData dataType) {
        super.bindPresenterData(dataType);

        setDoubleLetterTarget(dataType.getDoubleLetterTarget());
        setTripleLetterTarget(dataType.getTripleLetterTarget());
        setDoubleWordTarget(dataType.getDoubleWordTarget());
        setTripleWordTarget(dataType.getTripleWordTarget());
    }

    private void setDoubleLetterTarget(int targetVal) {
        // All four bars start at once, with no delay and the same duration.
        animateSimpleBarGraph(mDoubleLetterTextView, mDoubleLetterLayout, targetVal,
                0L, Words2AnimConstants.simpleBarGraphAnimTime);
    }

    private void setTripleLetterTarget(int targetVal) {
        animateSimpleBarGraph(mTripleLetterTextView, mTripleLetterLayout, targetVal,
                0L, Words2AnimConstants.simpleBarGraphAnimTime);
    }

    private void setDoubleWordTarget(int targetVal) {
        animateSimpleBarGraph(mDoubleWordTextView, mDoubleWordLayout, targetVal,
                0L, Words2AnimConstants.simpleBarGraphAnimTime);
    }

    private void setTripleWordTarget(int targetVal) {
        animateSimpleBarGraph(mTripleWordTextView, mTripleWordLayout, targetVal,
                0L, Words2AnimConstants.simpleBarGraphAnimTime);
    }

    private void animateSimpleBarGraph(final TextView textView, final View bar, int targetVal,
                                       long animDelay, long animDuration) {
        // Each bind animates from 0, so rebinding replays the growth from an empty bar.
        final ValueAnimator anim = ValueAnimator.ofInt(0, targetVal);

        anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int val = (int) animation.getAnimatedValue();
                textView.setText(String.valueOf(val));

                ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) bar.getLayoutParams();

                // Until the container is measured its width is 0 and the result is not positive,
                // so the check repeats on later frames. Once the result is positive it is never
                // recomputed, even if the container resizes.
                if (mBonusBarWidthMaxWidth <= 0) {
                    mBonusBarWidthMaxWidth = mBonusTileContainer.getMeasuredWidth()
                            - mBonusTileContainer.getPaddingLeft()
                            - mBonusTileContainer.getPaddingRight()
                            - BONUS_BAR_MARGIN;
                }

                // Float division keeps the fraction: with 600 px usable, a value of 50 gives 300
                // px, and values over 100 exceed the usable width.
                int barWidth = (int) (val/100.0f * mBonusBarWidthMaxWidth);
                // Small counts still show a visible bar: 0 yields MIN_BAR_WIDTH, not 0.
                params.width = Math.max(barWidth, MIN_BAR_WIDTH);
                // Setting the params again is what makes the bar lay out at its new width.
                bar.setLayoutParams(params);
            }
        });
        anim.setStartDelay(animDelay);
        anim.setDuration(animDuration);
        anim.setInterpolator(new DecelerateInterpolator(1f));
        anim.start();
    }


    /**
     * Read once per bind; each value is both the final number shown and the bar's percentage.
     */
    interface BonusTileData {
        int getDoubleLetterTarget();
        int getTripleLetterTarget();
        int getDoubleWordTarget();
        int getTripleWordTarget();
    }
}
