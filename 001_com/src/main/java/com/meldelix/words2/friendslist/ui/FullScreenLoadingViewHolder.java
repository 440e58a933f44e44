/*
 * Cell with a progress view. The progress view starts animating whenever a presenter is bound and
 * has its animation cleared when the holder is recycled, so each bind starts it again.
 */
package com.meldelix.words2.friendslist.ui;

import android.view.ViewGroup;

import butterknife.BindView;

import com.meldelix.words2.common.recyclerview.ViewHolder;
import com.meldelix.words2.ui.common.widget.Words2ProgressView;
import com.meldelix.wwf2.free.R;

public class FullScreenLoadingViewHolder extends ViewHolder<FullScreenLoadingViewHolder.Presenter> {
    @BindView(R.id.progressbar_contacts_loading) Words2ProgressView mProgressView;

    public FullScreenLoadingViewHolder(ViewGroup container) {
        super(container, R.layout.full_screen_loading_view);
    }

    @Override
    public void bindPresenterData(Presenter presenter) {
        super.bindPresenterData(presenter);
        startAnimation();
    }

    public void startAnimation() { mProgressView.startAnimation(); }
    @Override
    public void onRecycled() {
        super.onRecycled();
        // Cleared so the animation does not carry over into the holder's next use.
        mProgressView.clearAnimation();
    }

    // Marker interface for presenters of the full screen loading cell
    interface Presenter {

    }
}
