/*
 * Binds the profile bonus tiles row. On bind it reads four counts from a BonusTileTargets source
 * and animates each one from 0 to its count, which updates a number label and widens a bar. The
 * view fields are filled by the ButterKnife binding class, and the listener class $1 does the
 * per-frame work. That listener reads mBonusTileContainer and fills mBonusBarWidthMaxWidth, so the
 * views must be bound before bindPresenterData runs.
 */
package com.meldelix.words2.ui.main.myprofile.bonustiles;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.TextView;

import butterknife.BindView;

import com.meldelix.wwf3.Words2AnimConstants;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.ui.common.Words2UXMetrics;
import com.meldelix.words2.ui.main.gamelist.viewholders.ViewHolder;
import com.meldelix.wwf2.free.BonusTileTargets;
import com.meldelix.wwf2.free.R;
import com.meldelix.wwf2.free.R;
import com.meldelix.wwf2.free.R;

public class ProfileBonusTilesViewHolder extends ViewHolder<BonusTileTargets> {
    @BindView(R.id.layout_stats_double_letter) ViewGroup mDoubleLetterLayout;
    @BindView(R.id.textview_stats_double_letter) TextView mDoubleLetterTextView;

    @BindView(R.id.layout_stats_triple_letter) ViewGroup mTripleLetterLayout;
    @BindView(R.id.textview_stats_triple_letter) TextView mTripleLetterTextView;

    @BindView(R.id.layout_stats_double_word) ViewGroup mDoubleWordLayout;
    @BindView(R.id.textview_stats_double_word) TextView mDoubleWordTextView;

    @BindView(R.id.layout_stats_triple_word) ViewGroup mTripleWordLayout;
    @BindView(R.id.textview_stats_triple_word) TextView mTripleWordTextView;

    @BindView(R.id.bonus_tile_content_container) ViewGroup mBonusTileContainer; //ensure all bars are the calculated width
    /**
     * -1 means the width has not been measured yet. The listener replaces it with the container's
     * inner width minus BONUS_BAR_MARGIN, and nothing resets it afterwards, so later binds of this
     * holder reuse that width.
     */
    int mBonusBarWidthMaxWidth = -1;

    final static int MIN_BAR_WIDTH = Words2UXMetrics.SIZE_65DP;
    /**
     * Twice the margin dimension, read from the application resources when the class is
     * initialized, so the application instance must exist before this holder class is first used.
     */
    final static int BONUS_BAR_MARGIN = 2 * (int) Words2Application.getInstance().getResources().getDimension(R.dimen.profile_stat_bonus_bar_margin);

    public ProfileBonusTilesViewHolder(final ViewGroup parent) {
        super(parent, R.layout.profile_stats_bonus_tiles_played);
    }

    @Override
    public void bindPresenterData(final BonusTileTargets presenter) {
        super.bindPresenterData(presenter);
        // Each of the four setters starts its own animator with no delay and the same duration, so
        // all four bars grow together.
        setDoubleLetterTarget(presenter.getDoubleLetterTarget());
        setTripleLetterTarget(presenter.getTripleLetterTarget());
        setDoubleWordTarget(presenter.getDoubleWordTarget());
        setTripleWordTarget(presenter.getTripleWordTarget());
    }

    private void setDoubleLetterTarget(int target) {
        animateSimpleBarGraph(mDoubleLetterTextView, mDoubleLetterLayout, target, 0, Words2AnimConstants.SIMPLE_BAR_GRAPH_ANIM_TIME);
    }

    private void setTripleLetterTarget(int target) {
        animateSimpleBarGraph(mTripleLetterTextView, mTripleLetterLayout, target, 0, Words2AnimConstants.SIMPLE_BAR_GRAPH_ANIM_TIME);
    }

    private void setDoubleWordTarget(int target) {
        animateSimpleBarGraph(mDoubleWordTextView, mDoubleWordLayout, target, 0, Words2AnimConstants.SIMPLE_BAR_GRAPH_ANIM_TIME);
    }

    private void setTripleWordTarget(int target) {
        animateSimpleBarGraph(mTripleWordTextView, mTripleWordLayout, target, 0, Words2AnimConstants.SIMPLE_BAR_GRAPH_ANIM_TIME);
    }

    private void animateSimpleBarGraph(final TextView valueText, final View barView, int target, long startDelay, long duration) {
        // With a target of 0 each frame shows 0 and the bar stays at MIN_BAR_WIDTH; a negative
        // target counts down, and the width is still floored at MIN_BAR_WIDTH.
        ValueAnimator progressAnimator = ValueAnimator.ofInt(0, target);
        // A new listener for each bar carries that bar's label and view, while sharing the
        // holder's cached width.
        progressAnimator.addUpdateListener(new ProfileBonusTilesViewHolder$1(this, valueText, barView));
        progressAnimator.setStartDelay(startDelay);
        progressAnimator.setDuration(duration);
        // A factor of 1 makes the bar grow quickly at first and slow down near its target.
        progressAnimator.setInterpolator(new DecelerateInterpolator(1f));
        progressAnimator.start();
    }
}
