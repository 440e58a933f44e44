/*
 * Handles the result of an event cell's icon load. A bitmap that loads is shown in the holder's
 * icon. A decoding error or an unknown failure is sent to the holder's exception logger, with the
 * URL, failure type and cause in the message. Other failure types return without logging.
 */
package com.meldelix.words2.ui.main.gamelist.viewholders;

import android.graphics.Bitmap;
import android.view.View;

import com.meldelix.words2.utils.image.W2ImageFailReason;
import com.meldelix.words2.utils.image.W2ImageFailReason$FailType;
import com.meldelix.words2.imageloader.W2ImageLoadingListener;

final class EventViewHolder$1 extends W2ImageLoadingListener {
  final EventViewHolder holder;

  EventViewHolder$1(EventViewHolder holder) {
    this.holder = holder;
  }

  public final void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
    // A null bitmap on completion leaves the icon as it was.
    if (loadedImage != null) {
      this.holder.mImageIcon.setImageBitmap(loadedImage);
    }
  }

  public final void onLoadingFailed(String imageUri, View view, W2ImageFailReason failReason) {
    // Only DECODING_ERROR and UNKNOWN fall through to the logging call; every other type returns
    // here.
    if (!(failReason.getType() == W2ImageFailReason$FailType.DECODING_ERROR)) {
      if (failReason.getType() == W2ImageFailReason$FailType.UNKNOWN) {
      } else {
        return;
      }
    }
    this.holder.mExceptionLogger.caughtException(new Exception(new StringBuilder().append("Failed to fetch Event image url=").append(imageUri).append(", failure type=").append(failReason.getType()).append(", cause=").append(failReason.getCause()).toString()));
    return;
  }
}
