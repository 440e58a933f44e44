/*
 * Fragment that shows a full-screen image ad. Its image URL, fallback drawable id and close-button
 * delay come from the host activity's intent extras. A non-empty URL is loaded through the app
 * image loader, and a cancel, a failure, or a null or recycled result falls back to decoding the
 * drawable resource; with no URL the resource is decoded at once. The close button appears at once
 * or after the delay, and onBackPressed returns true until it is visible. A memory error while
 * decoding or setting the image is reported and finishes the activity.
 */
package com.meldelix.wwf3.ads.ui;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.chartboost.heliumsdk.impl.SimpleImageAdCloseListener;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.wwf3.common.Words2UXBaseFragment;
import com.meldelix.wwf3.imageloader.W2ImageFailReason;
import com.meldelix.wwf3.imageloader.W2ImageLoadingListener;

public class SimpleImageAd extends Words2UXBaseFragment {
  /**
   * Fallback close delay when the intent carries none; zero makes the button visible as soon as
   * the view is created.
   */
  public static final int defaultValue = 0;

  public View closeButton;
  /**
   * Posted with a delay on the close button itself, so it runs on the UI thread; the null check
   * covers a layout without the button.
   */
  public Runnable showCloseButtonRunnable = new Runnable() {
    @Override
    public void run() {
      if (closeButton != null) {
        closeButton.setVisibility(View.VISIBLE);
      }
    }
  };

  /**
   * Decodes with RGB_565 at two bytes per pixel instead of ARGB_8888's four, so a 1080x1920 image
   * needs about 4.1 MB rather than 8.3 MB. A missing image view finishes the activity instead of
   * showing an empty ad.
   */
  public final void loadBitmapResource(ImageView adImageView, int imageDrawableId) {
    if (adImageView == null) {
      getActivity().finish();
      return;
    }

    // We try to catch an OutOfMemoryError here and report it if it occurs, and handle it rather than crashing
    try {
      BitmapFactory.Options options = new BitmapFactory.Options();
      options.inPreferredConfig = Bitmap.Config.RGB_565;
      final Bitmap resource = BitmapFactory.decodeResource(getResources(), imageDrawableId, options);
      adImageView.setImageBitmap(resource);
    } catch (OutOfMemoryError e) {
      Words2Application.getInstance().caughtException(e);
      getActivity().finish();
    }
  }

  @Override
  public boolean onBackPressed() {
    return (closeButton.getVisibility() != View.VISIBLE);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
    View root = inflater.inflate(R.layout.simple_image_ad, container, false);
    final String IMAGE_URL = getActivity().getIntent().getStringExtra("AD_IMAGE_URL");
    final int imageDrawableId = getActivity().getIntent().getIntExtra("AD_IMAGE_DRAWABLE_ID", 0);
    // Milliseconds, since the value is passed straight to postDelayed.
    int closeButtonShowTime = getActivity().getIntent().getIntExtra("AD_IMAGE_CLOSE_TIME", defaultValue);
    final ImageView adImageView = (ImageView) root.findViewById(R.id.ad_image_view);
    if (IMAGE_URL != null && IMAGE_URL.length() > 0) {
      W2ImageLoadingListener loadingListener = new W2ImageLoadingListener() {

        @Override
        public void onLoadingCancelled(String arg0, View arg1) {
          loadBitmapResource(adImageView, imageDrawableId);
        }

        @Override
        public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
          // A null or recycled bitmap cannot be drawn, so the bundled drawable is shown instead.
          if (loadedImage == null || loadedImage.isRecycled()) {
            loadBitmapResource(adImageView, imageDrawableId);
            return;
          }
          try {
            adImageView.setImageBitmap(loadedImage);
          } catch (OutOfMemoryError e) {
            Words2Application.getInstance().caughtException(e);
            getActivity().finish();
          }
        }

        @Override
        public void onLoadingFailed(String imageUri, View view, W2ImageFailReason failReason) {
          loadBitmapResource(adImageView, imageDrawableId);
        }
      };

      Words2Application.getInstance().getImageLoader().loadImageFromURL(IMAGE_URL, loadingListener);
    } else {
      loadBitmapResource(adImageView, imageDrawableId);
    }

    closeButton = root.findViewById(R.id.ad_close_button);
    if (closeButton != null) {
      // For example, 5000 keeps the button hidden for five seconds, and back presses return true
      // during that time.
      if (closeButtonShowTime == 0) {
        closeButton.setVisibility(View.VISIBLE);
      } else {
        closeButton.postDelayed(showCloseButtonRunnable, closeButtonShowTime);
      }

      closeButton.setOnClickListener(new SimpleImageAdCloseListener(this));
    }

    // Reported each time the view is created, whichever image source ends up shown.
    Words2Application.getInstance().getHouseAdsManager().onAdShown();
    return root;
  }
}
