/*
 * Image loading callback for the weekly challenge header: a successful load replaces the holder's
 * default icon with the bitmap, and certain failures are reported to the application's exception
 * handler with the URI, type and cause.
 */
package com.meldelix.words2.ui.badge.badgecase.challenge;

import android.graphics.Bitmap;
import android.view.View;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.utils.image.W2ImageFailReason;
import com.meldelix.words2.utils.image.W2ImageFailReason$FailType;
import com.meldelix.words2.imageloader.W2ImageLoadingListener;

final class W2BadgeCaseWeeklyChallengeHeaderViewHolder$1 extends W2ImageLoadingListener {
  final W2BadgeCaseWeeklyChallengeHeaderViewHolder holder;

  W2BadgeCaseWeeklyChallengeHeaderViewHolder$1(W2BadgeCaseWeeklyChallengeHeaderViewHolder holder) {
    this.holder = holder;
  }

  @Override
  public final void onLoadingFailed(String uri, View view, W2ImageFailReason failReason) {
    // Only decoding and unknown failures are reported; any other failure type is ignored and the
    // default icon stays.
    if (failReason.getType() == W2ImageFailReason$FailType.DECODING_ERROR ||
        failReason.getType() == W2ImageFailReason$FailType.UNKNOWN) {
      final String errorMessage = "Failed to fetch Badge image url=" +
        uri + ", failure type=" +
        failReason.getType() + ", cause=" +
        failReason.getCause();
      Words2Application.getInstance().caughtException(new Exception(errorMessage));
    }
  }

  @Override
  public final void onLoadingComplete(String uri, View view, Bitmap loadedImage) {
    // A null bitmap leaves the default icon in place.
    if (loadedImage != null) {
      holder.mIcon.setImageBitmap(loadedImage);
    }
  }
}
