/*
 * Shows one badge in a detail layout: its icon, title, description and identifier text, plus an
 * optional dismiss control. bindPresenterData pulls every value from the Presenter, starts an
 * asynchronous icon load through the presenter's image loader, fills the text views and then
 * attaches a bounce-on-touch effect to the icon. onRecycled removes that touch listener again, and
 * a dismiss click is passed straight to the bound presenter.
 */
package com.meldelix.words2.badge.ui;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Optional;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.common.recyclerview.ViewHolder;
import com.meldelix.words2.imageloader.ImageLoaderManager;
import com.meldelix.wwf3.imageloader.W2ImageFailReason;
import com.meldelix.words2.imageloader.W2ImageLoadingListener;
import com.meldelix.wwf2.free.R;

public class W2BadgeDetailViewHolder extends ViewHolder<W2BadgeDetailViewHolder.Presenter> {
  public interface Presenter {
    ImageLoaderManager getImageLoader();

    String getImageUrl();

    String getTitle();

    String getDescription();

    String getStringIdentifier();

    void onDismiss();
  }

  @BindView(R.id.badge_detail_icon)
  ImageView mIcon;

  @BindView(R.id.badge_detail_title)
  TextView mTitle;

  @BindView(R.id.badge_detail_description)
  TextView mDescription;

  @BindView(R.id.badge_detail_date_awarded)
  TextView mDateAwarded;


  public W2BadgeDetailViewHolder(ViewGroup parentView) {
    super(parentView, R.layout.badge_detail);
  }

  @Override
  public void bindPresenterData(Presenter presenter) {
    super.bindPresenterData(presenter);
    final String imageUrl = presenter.getImageUrl();
    // No load is started for a null or empty URL, so the icon keeps whatever the layout or an
    // earlier bind left in it.
    if (!TextUtils.isEmpty(imageUrl)) {
      presenter.getImageLoader().loadImageFromURL(imageUrl, new W2ImageLoadingListener() {
        @Override
        public void onLoadingFailed(String imageUri, View view, W2ImageFailReason failReason) {
          // Only decoding and unknown failures are reported to the application's exception
          // handler; other failure types are dropped, and unlike W2BadgeViewHolder no retry is
          // made here.
          if (failReason.getType() == W2ImageFailReason.FailType.DECODING_ERROR ||
              failReason.getType() == W2ImageFailReason.FailType.UNKNOWN) {
            Words2Application.getInstance().caughtException(new Exception(
                "Failed to fetch Badge image url=" + imageUri
                    + ", failure type=" + failReason.getType()
                    + ", cause=" + failReason.getCause()));
          }
        }

        @Override
        public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
          // Verify that we actually got a valid image, before we try to set
          // it into the imageview.
          if (loadedImage != null
              && loadedImage.getWidth() > 0
              && loadedImage.getHeight() > 0) {
            mIcon.setImageBitmap(loadedImage);
          }
        }
      });
    }

    setText(mTitle, presenter.getTitle());
    setText(mDescription, presenter.getDescription());
    // The date-awarded view shows the presenter's string identifier.
    setText(mDateAwarded, presenter.getStringIdentifier());
    onBecameVisible();
  }

  /**
   * Null or empty text leaves the view's current text untouched, so a reused holder can still show
   * text from its previous bind.
   */
  private void setText(TextView textView, String text) {
    if (!TextUtils.isEmpty(text)) {
      textView.setText(text);
    }
  }

  @Override
  public void onRecycled() {
    super.onRecycled();
    // Removes the touch listener installed by onBecameVisible through
    // W2BadgeUtils.addBounceEffectOnTouch.
    mIcon.setOnTouchListener(null);
  }

  private void onBecameVisible() {
    W2BadgeUtils.addBounceEffectOnTouch(mIcon);
  }

  @Optional
  @OnClick(R.id.badge_detail_dismiss)
  void onDismiss() {
    mPresenter.onDismiss();
  }
}
