/*
 * Image-loading callback for the weekly challenge icon: it reports a failed load to the
 * application's exception handler and puts a loaded bitmap into the holder's icon view.
 */
package com.meldelix.words2.ui.main.gamelist.viewholders;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.SimpleImageLoadingListener;
import com.meldelix.wwf3.Words2Application;

final class WeeklyChallengeViewHolder$1 extends SimpleImageLoadingListener {
    final WeeklyChallengeViewHolder viewHolder;

    WeeklyChallengeViewHolder$1(WeeklyChallengeViewHolder viewHolder) {
        this.viewHolder = viewHolder;
    }

    @Override
    public final void onLoadingFailed(String imageUri, View view, FailReason failReason) {
        // The failure is reported, not thrown, and the icon keeps whatever image it already had.
        Words2Application.getInstance().caughtException(
                new Exception("Loading of " + imageUri + " failed for reason " + failReason.getType().name())
        );
    }

    @Override
    public final void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        // Skips both a holder that has been unbound (null view) and a load that produced no
        // bitmap.
        if (viewHolder.mIconImageView != null && loadedImage != null) {
            viewHolder.mIconImageView.setImageBitmap(loadedImage);
        }
    }
}
