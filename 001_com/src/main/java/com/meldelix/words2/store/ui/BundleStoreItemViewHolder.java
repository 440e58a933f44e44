/*
 * Shows one bundle in a store list. bindPresenterData copies the title, icon, button label and
 * description from a Presenter into the bound views and toggles the badge and the animation
 * overlay. Taps on the buy button go through a single class-wide stream that throttles them and
 * then calls the presenter's onBuyButtonClick on the main thread.
 */
package com.meldelix.words2.store.ui;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.meldelix.words2.common.recyclerview.ViewHolder;
import com.meldelix.wwf2.free.R;

import java.util.concurrent.TimeUnit;

import rx.android.schedulers.AndroidSchedulers;
import rx.subjects.PublishSubject;

public class BundleStoreItemViewHolder extends ViewHolder<BundleStoreItemViewHolder.Presenter> {
  /**
   * This subject is shared by every instance, so the 600 ms throttle applies across all bundle
   * cells. After a tap, taps on any bundle button within that window are dropped.
   */
  private static final PublishSubject<Presenter> BUTTON_PUBLISH_SUBJECT;
  public static final long BUTTON_WINDOW_DURATION_MILLIS = 600;

  @BindView(2131428723)
  TextView mBuyButton;
  @BindView(2131427527)
  TextView mBundleTitle;
  @BindView(2131428727)
  TextView mDescriptionText;
  @BindView(2131428729)
  ImageView mIcon;
  @BindView(2131427526)
  TextView mBadgeText;
  @BindView(2131427424)
  LottieAnimationView mAnimationOverlayView;

  public interface Presenter extends StoreItemViewHolder.Presenter {
    String getBundleName();
    // ads free duration + coin + power ups
    String getBundleDescription();
    Drawable getIconRes();
    String getButtonText();
    Bitmap getIconBitmap();
    String getAnimationOverlayJson();
    String getBadgeText();
    void onBuyButtonClick();
  }

  static {
    BUTTON_PUBLISH_SUBJECT = PublishSubject.create();
    BUTTON_PUBLISH_SUBJECT
            .throttleFirst(BUTTON_WINDOW_DURATION_MILLIS, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Presenter::onBuyButtonClick, (throwable) -> {});
  }

  public BundleStoreItemViewHolder(ViewGroup parent) {
    super(parent, R.layout.bundle_store_item_viewholder);
  }

  @Override public void bindPresenterData(Presenter presenter) {
    super.bindPresenterData(presenter);

    mBundleTitle.setText(presenter.getBundleName());
    // The drawable is set first, and a non-null bitmap then replaces it.
    mIcon.setImageDrawable(presenter.getIconRes());

    if (presenter.getIconBitmap() != null) {
      mIcon.setImageBitmap(presenter.getIconBitmap());
    }

    mBuyButton.setText(presenter.getButtonText());
    mDescriptionText.setText(presenter.getBundleDescription());

    // The badge shows only when there is both badge text and a bitmap icon. With
    // BundleStoreItemPresenter (empty text, null bitmap) it is always hidden.
    if (!TextUtils.isEmpty(presenter.getBadgeText()) && presenter.getIconBitmap() != null) {
      mBadgeText.setText(presenter.getBadgeText());
      mBadgeText.setVisibility(View.VISIBLE);
    } else {
      mBadgeText.setVisibility(View.GONE);
    }

    String lottieOverlayJson = presenter.getAnimationOverlayJson();
    if (!TextUtils.isEmpty(lottieOverlayJson)){
      mAnimationOverlayView.setAnimationFromJson(lottieOverlayJson);
      mAnimationOverlayView.setVisibility(View.VISIBLE);
    } else {
      mAnimationOverlayView.setVisibility(View.GONE);
    }
  }

  // ----------- Begin UI event handling
  @OnClick(R.id.store_item_button)
  public void onClick() {
    // Sends the currently bound presenter into the throttled stream instead of calling it
    // directly, so rapid taps collapse into one purchase call.
    BUTTON_PUBLISH_SUBJECT.onNext(mPresenter);
  }
  //------------ End UI event handling
}
