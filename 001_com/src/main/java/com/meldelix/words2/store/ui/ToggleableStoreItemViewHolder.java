/*
 * Store item row whose button shows an on/off state instead of a price. On bind it hides the
 * active frame, clears the currency icon and sets the first button text. It then subscribes to the
 * presenter's shouldShowItemActive. Each emission restyles the button from the presenter's getters
 * and, when the item is active, sizes the active frame to the avatar and shows it. The
 * subscription is released in onRecycled.
 */
package com.meldelix.words2.store.ui;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

import rx.Observable;
import rx.Subscription;

public class ToggleableStoreItemViewHolder extends StoreItemViewHolder<ToggleableStoreItemViewHolder.Presenter> {
    public interface Presenter extends StoreItemViewHolder.Presenter {
        @ColorRes int getButtonTextColorResId();
        @StringRes int getButtonTextResId();
        @DrawableRes int getButtonBackgroundResId();
        Observable<Boolean> shouldShowItemActive();
    }

    private Subscription mSubscription;

    public ToggleableStoreItemViewHolder(ViewGroup parent) {
        super(parent);
    }

    @Override
    public void bindPresenterData(ToggleableStoreItemViewHolder.Presenter presenter) {
        super.bindPresenterData(presenter);

        mActiveFrame.setVisibility(View.GONE);

        // Removes any currency icon that the base bind may have set, because this button shows a
        // label and not a price.
        mCurrencyText.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0);
        mCurrencyText.setText(presenter.getButtonTextResId());

        // An inactive emission does not hide the frame again; only the GONE set at the start of
        // each bind hides it.
        mSubscription = presenter.shouldShowItemActive().subscribe(active -> {
            if (active){
                // A width of 0 means the avatar has not been laid out yet. Posting runs the sizing
                // later on the UI thread, after layout has given the avatar its real size.
                if(0 == mAvatarView.getWidth()) { // just in case the layout hasn't been rendered yet
                    mAvatarView.post(() -> {
                        mActiveFrame.getLayoutParams().width = mAvatarView.getWidth();
                        mActiveFrame.getLayoutParams().height = mAvatarView.getHeight();
                        mActiveFrame.setVisibility(View.VISIBLE);});
                } else {
                    mActiveFrame.getLayoutParams().width = mAvatarView.getWidth();
                    mActiveFrame.getLayoutParams().height = mAvatarView.getHeight();
                    mActiveFrame.setVisibility(View.VISIBLE);
                }
            }

            mButton.setBackgroundResource(presenter.getButtonBackgroundResId());
            mCurrencyText.setText(presenter.getButtonTextResId());
            mCurrencyText.setTextColor(ContextCompat.getColor(itemView.getContext(), presenter.getButtonTextColorResId()));
        });
    }

    @Override
    public void onRecycled() {
        super.onRecycled();
        // Null if the row was never bound. Unsubscribing stops a recycled row from reacting to its
        // old presenter's state.
        if (mSubscription != null) {
            mSubscription.unsubscribe();
        }
    }
}
