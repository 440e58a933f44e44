/*
 * Shows the two head-to-head win counts, each counting up from zero to the presenter's value over
 * half a second while its text fades in. Binding starts two independent ValueAnimators, one per
 * TextView. Every animation frame calls updateWinsText, which writes that frame's value and alpha
 * to the matching view.
 */
package com.meldelix.words2.ui.theirprofile.headtoheadwins;

import android.animation.ValueAnimator;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.TextView;

import butterknife.BindView;

import com.meldelix.words2.ui.main.gamelist.viewholders.ViewHolder;
import com.meldelix.words2.common.utils.UIUtils;
import com.meldelix.wwf2.free.R;

public class HeadToHeadWinsViewHolder extends ViewHolder<HeadToHeadWinsViewHolder.Presenter> {

    /**
     * Milliseconds, as ValueAnimator.setDuration expects.
     */
    private static final long ANIMATION_DURATION = 500L;

    @BindView(R.id.textview_head_to_head_wins_me)
    TextView mMyWinsTextView;

    @BindView(R.id.textview_head_to_head_wins_them)
    TextView mTheirWinsTextView;

    public HeadToHeadWinsViewHolder(ViewGroup parent) {
        super(parent, R.layout.head_to_head_wins_view);
    }

    @Override
    public void bindPresenterData(Presenter presenter) {
        super.bindPresenterData(presenter);

        setupMyWins(presenter.getMyWinsCount());

        setupTheirWins(presenter.getTheirWinsCount());
    }

    private void setupMyWins(final int wins) {
        animateTo(wins, true);
    }

    private void setupTheirWins(final int wins) {
        animateTo(wins, false);
    }

    private void animateTo(int wins, boolean myScore) {
        // ofInt(0, wins) steps in whole numbers; with wins of 0 the text shows 0 for the whole run
        // while only the alpha changes.
        final ValueAnimator animator = ValueAnimator.ofInt(0, wins);
        animator.addUpdateListener(animation -> updateWinsText(this, myScore, animation));
        animator.setDuration(ANIMATION_DURATION);
        // A factor of 1 gives the curve 1 - (1 - t)^2, so halfway through, at 250 ms, the fraction
        // is 0.75 and a target of 10 wins shows 7 after the integer cut.
        animator.setInterpolator(new DecelerateInterpolator(1.0f));
        animator.start();
    }

    /**
     * The static method reaches the TextViews through the holder argument, which the listener
     * lambda passes as this.
     */
    public static void updateWinsText(final HeadToHeadWinsViewHolder holder, final boolean myScore, final ValueAnimator anim) {
        // The animated value is a boxed Integer, so String.valueOf yields its decimal text.
        final String score = String.valueOf(anim.getAnimatedValue());
        TextView textView;

        if (myScore) {
            textView = holder.mMyWinsTextView;
        } else {
            textView = holder.mTheirWinsTextView;
        }

        textView.setText(score);
        // The animated fraction runs from 0 to 1, so the text fades in as the number climbs and is
        // fully opaque at the end.
        UIUtils.setTextViewAlpha(textView, anim.getAnimatedFraction());
    }

    public interface Presenter {
        int getMyWinsCount();

        int getTheirWinsCount();
    }
}
