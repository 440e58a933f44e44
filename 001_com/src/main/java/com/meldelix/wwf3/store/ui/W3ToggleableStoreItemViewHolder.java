/*
 * A store cell for items that can be switched on and off, built on W3StoreItemViewHolder. On bind
 * it removes the inherited currency icon, recolours the currency text and subscribes to the
 * presenter's active-state Observable. Each emission re-reads the status text, avatar opacity,
 * checkbox visibility and button styling from the presenter. The subscription is kept so that
 * onRecycled can cancel it before the holder is reused for another item.
 */
package com.meldelix.wwf3.store.ui;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

import com.meldelix.words2.store.ui.StoreItemViewHolder;
import com.meldelix.wwf3.R;

import rx.Observable;
import rx.Subscription;

public class W3ToggleableStoreItemViewHolder extends W3StoreItemViewHolder<W3ToggleableStoreItemViewHolder.Presenter> {
  /**
   * Held from bind until recycle. Without the unsubscribe, a recycled holder would keep updating
   * its views for the item it showed before.
   */
  private Subscription mSubscription;

  public W3ToggleableStoreItemViewHolder(ViewGroup container) {
    super(container);
  }

  @Override
  public void bindPresenterData(Presenter presenter) {
    super.bindPresenterData(presenter);

    // remove inherited icon, set toggle text color, and listen for item active
    mCurrencyText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
    mCurrencyText.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.store_toggle_text));
    // Set once before subscribing, so the avatar has its opacity even before the Observable first
    // emits.
    mAvatarView.setAvatarOpacity(presenter.getAvatarOpacity());

    // The emitted value is not read directly; each emission is the signal to re-query the
    // presenter's getters, which supply every value applied below.
    mSubscription = presenter.shouldShowItemActive().subscribe(isItemActive -> {
      mCurrencyText.setText(presenter.getActivationStatusResId());
      mAvatarView.setAvatarOpacity(presenter.getAvatarOpacity());

      mActiveCheckbox.setVisibility(presenter.getActivationCheckboxVisibility() ? View.VISIBLE : View.GONE);
      mButton.setBackgroundResource(presenter.getButtonBackgroundResId());
      mButtonTextView.setText(presenter.getButtonTextResId());
      mButtonTextView.setTextColor(ContextCompat.getColor(itemView.getContext(), presenter.getButtonTextColorResId()));
    });
  }

  @Override
  public void onRecycled() {
    super.onRecycled();
    // Null when the holder is recycled without ever having been bound.
    if (mSubscription != null) {
      mSubscription.unsubscribe();
    }
  }

  public interface Presenter extends StoreItemViewHolder.Presenter {
    Observable<Boolean> shouldShowItemActive();
    @StringRes int getActivationStatusResId();
    float getAvatarOpacity();
    boolean getActivationCheckboxVisibility();
    @DrawableRes int getButtonBackgroundResId();
    @StringRes int getButtonTextResId();
    @ColorRes int getButtonTextColorResId();
  }
}
