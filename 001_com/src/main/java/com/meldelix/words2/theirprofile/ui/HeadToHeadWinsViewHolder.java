/*
 * Shows the two head-to-head win counts by reading them from its presenter at bind time, then
 * counting each TextView up from 0 to its value while fading it in. Both counters run separate
 * animators with the same duration and easing.
 */
package com.meldelix.words2.theirprofile.ui;

import android.animation.ValueAnimator;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.TextView;

import butterknife.BindView;

import com.meldelix.words2.common.recyclerview.ViewHolder;
import com.meldelix.words2.common.utils.UIUtils;
import com.meldelix.wwf2.free.R;

public class HeadToHeadWinsViewHolder extends ViewHolder<HeadToHeadWinsViewHolder.Presenter>
{
    public interface Presenter
    {
        int getMyWinsCount();
        int getTheirWinsCount();
    }

    /**
     * Shared by both counters, in milliseconds.
     */
    private static final long ANIMATION_DURATION = 500L;

    @BindView(R.id.textview_head_to_head_wins_me)
    TextView mMyWinsTextView;

    @BindView(R.id.textview_head_to_head_wins_them)
    TextView mTheirWinsTextView;

    public HeadToHeadWinsViewHolder(final ViewGroup parent)
    {
        super(parent, R.layout.head_to_head_wins_view);
    }

    /**
     * Every bind starts two new animators from 0, so a rebind replays the count-up.
     */
    @Override
    public void bindPresenterData(final Presenter presenter)
    {
        super.bindPresenterData(presenter);

        setupMyWins(presenter.getMyWinsCount());
        setupTheirWins(presenter.getTheirWinsCount());
    }

    private void setupMyWins(int count)
    {
        animateTo(count, true);
    }

    private void setupTheirWins(int count)
    {
        animateTo(count, false);
    }

    /**
     * With count 10, halfway through the 500 ms the decelerate curve gives fraction 0.75, so the
     * text reads 7 (the int evaluator truncates 7.5) and 0.75 is passed as alpha; a count of 0
     * shows 0 throughout.
     */
    private void animateTo(final int count, final boolean isMine)
    {
        final ValueAnimator animator = ValueAnimator.ofInt(0, count);
        final HeadToHeadWinsViewHolder self = this;

        animator.addUpdateListener((updatedAnimator) -> {
            final String text = String.valueOf(updatedAnimator.getAnimatedValue());
            final TextView textView = isMine ? self.mMyWinsTextView : self.mTheirWinsTextView;
            textView.setText(text);
            UIUtils.setTextViewAlpha(textView, updatedAnimator.getAnimatedFraction());
        });

        animator.setDuration(ANIMATION_DURATION);
        animator.setInterpolator(new DecelerateInterpolator(1));

        animator.start();
    }
}
