/*
 * Shows the weekly challenge carousel in its own layout and, on tablets, switches to a rectangular
 * widget background and turns off snapping. Its Presenter adds the coin reward queries that
 * WeeklyChallengeCarouselPresenter answers.
 */
package com.meldelix.words2.weeklychallenge.ui;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.meldelix.words2.common.recyclerview.HorizontalCarouselPagingViewHolder;
import com.meldelix.wwf3.common.recyclerview.SnappingRecyclerView;
import com.meldelix.wwf2.free.R;

public class WeeklyChallengeCarouselViewHolder extends HorizontalCarouselPagingViewHolder<WeeklyChallengeCarouselViewHolder.Presenter> {
    public WeeklyChallengeCarouselViewHolder(@NonNull ViewGroup parent) {
        super(parent, R.layout.weekly_challenge_carousel_layout);
    }

    @Override
    public void bindPresenterData(final Presenter presenter) {
        super.bindPresenterData(presenter);

        // Runs after the base bind so the recycler view and presenter state are already set up.
        if (presenter.isTablet()) {
            itemView.setBackgroundResource(R.drawable.tablet_widget_bg_states_rect);
            mRecyclerView.setSnapMode(SnappingRecyclerView.SnapMode.NONE);
        }
    }

    public interface Presenter extends HorizontalCarouselPagingViewHolder.Presenter {
        boolean shouldShowReward();
        long getCoinRewardValue();
    }
}
