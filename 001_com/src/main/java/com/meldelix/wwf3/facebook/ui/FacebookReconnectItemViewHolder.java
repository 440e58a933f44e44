/*
 * Shows one page of the Facebook reconnect flow as a recycler item: an image, a title and a
 * description. The base ViewHolder inflates the layout and stores the presenter. After that,
 * bindPresenterData pulls the current FacebookReconnectPageViewModel from the presenter and copies
 * its three values into the bound views.
 */
package com.meldelix.wwf3.facebook.ui;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.meldelix.words2.common.recyclerview.ViewHolder;
import com.meldelix.wwf3.R;

public class FacebookReconnectItemViewHolder extends ViewHolder<FacebookReconnectItemViewHolder.Presenter> {
    @BindView(R.id.facebook_reconnect_item_description)
    TextView mDescriptionTextView;
    @BindView(R.id.facebook_reconnect_item_image)
    ImageView mImageView;
    @BindView(R.id.facebook_reconnect_item_title)
    TextView mTitleTextView;

    /**
     * Supplies the view model that the holder shows; it is read again on each bind.
     */
    public interface Presenter {
        FacebookReconnectPageViewModel getCurrentViewModel();
    }

    public FacebookReconnectItemViewHolder(ViewGroup viewGroup) {
        super(viewGroup, R.layout.facebook_reconnect_item_viewholder);
    }

    @Override // com.meldelix.words2.common.recyclerview.ViewHolder
    public void bindPresenterData(Presenter presenter) {
        super.bindPresenterData(presenter);
        // This reads mPresenter, which the super call has just set, so the super call must come
        // first.
        FacebookReconnectPageViewModel currentViewModel = this.mPresenter.getCurrentViewModel();
        this.mImageView.setImageResource(currentViewModel.imageResId());
        this.mTitleTextView.setText(currentViewModel.title());
        this.mDescriptionTextView.setText(currentViewModel.description());
    }
}
