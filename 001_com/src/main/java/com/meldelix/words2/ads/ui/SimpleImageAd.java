/*
 * Full-screen image ad shown in a fragment, configured entirely from the hosting activity's
 * intent: an image URL, a fallback drawable resource id and a close delay in seconds. The URL is
 * loaded through the app image loader. A failure, a cancellation, a recycled or null bitmap, or an
 * empty URL all decode the fallback resource instead. The close button appears at once when the
 * delay is 0 and otherwise after the delay. Back presses are consumed until it appears. Running
 * out of memory while setting an image is reported and finishes the activity. The house ads
 * manager is told the ad was shown each time the view is created.
 */
package com.meldelix.words2.ads.ui;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.ads.domain.Words2HouseAdsManager;
import com.meldelix.wwf3.common.Words2UXBaseFragment;
import com.meldelix.wwf3.imageloader.W2ImageFailReason;
import com.meldelix.words2.imageloader.W2ImageLoadingListener;
import com.meldelix.wwf2.free.R;

public class SimpleImageAd extends Words2UXBaseFragment {
    /**
     * Null until onCreateView finds it; shared by the delayed task, the click handler and
     * onBackPressed.
     */
    private View closeButton;

    // Shows the close button once the delay from the intent has passed.
    private Runnable showCloseButtonTask = new Runnable() {
        @Override
        public void run() {
            if (closeButton != null) {
                closeButton.setVisibility(View.VISIBLE);
            }
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        View result = inflater.inflate(R.layout.simple_image_ad, container, false);
        String imageUrl = getActivity().getIntent().getStringExtra(Words2HouseAdsManager.imageUrlExtraKey);
        // Defaults to 0 when the intent carries no drawable extra.
        final int imageDrawableId = getActivity().getIntent().getIntExtra(Words2HouseAdsManager.imageDrawableIdExtraKey, 0);
        // Defaults to 0 when absent, which makes the close button visible immediately below.
        final int closeTimeSeconds = getActivity().getIntent().getIntExtra(Words2HouseAdsManager.closeTimeExtraKey, 0);
        final ImageView adImage = result.findViewById(R.id.ad_image_view);
        // A null or empty URL skips the image loader and goes straight to the fallback drawable.
        if (imageUrl != null && imageUrl.length() > 0) {
            Words2Application.getInstance().getImageLoader().loadImageFromURL(imageUrl, new W2ImageLoadingListener() {
                @Override
                public void onLoadingFailed(String s, View view, W2ImageFailReason w2ImageFailReason) {
                    loadFallbackImage(adImage, imageDrawableId);
                }

                @Override
                public void onLoadingComplete(String s, View view, Bitmap bitmap) {
                    // A recycled bitmap cannot be drawn, so it is handled the same as a failed
                    // load.
                    if (bitmap != null && !bitmap.isRecycled()) {
                        try {
                            adImage.setImageBitmap(bitmap);
                        } catch (OutOfMemoryError e) {
                            Words2Application.getInstance().caughtException(e);
                            // Finishing the activity closes the ad instead of leaving it without
                            // an image.
                            getActivity().finish();
                        }
                    } else {
                        loadFallbackImage(adImage, imageDrawableId);
                    }
                }

                @Override
                public void onLoadingCancelled(String s, View view) {
                    loadFallbackImage(adImage, imageDrawableId);
                }
            });
        } else {
            // No image to load. Fallback!
            loadFallbackImage(adImage, imageDrawableId);
        }

        closeButton = result.findViewById(R.id.ad_close_button);
        if (closeButton != null) {
            if (closeTimeSeconds == 0) {
                closeButton.setVisibility(View.VISIBLE);
            } else {
                // postDelayed takes milliseconds, so the intent value in seconds is converted
                // here; for example, 5 gives a 5000 ms delay.
                closeButton.postDelayed(showCloseButtonTask, closeTimeSeconds * 1000L);
            }
            // Clicking the close button finishes the hosting activity, which dismisses the ad.
            closeButton.setOnClickListener(v -> closeAd(v));
        }
        // Runs on every view creation, without waiting for the image callbacks, so the ad counts
        // as shown even if only the fallback appears later.
        Words2Application.getInstance().getHouseAdsManager().onAdShown();
        return result;
    }

    private void closeAd(View v) {
        getActivity().finish();
    }

    // Back is consumed until the close button is visible.
    @Override
    public boolean onBackPressed() {
        return closeButton.getVisibility() != View.VISIBLE;
    }

    private void loadFallbackImage(ImageView imageView, int imageDrawableId) {
        // Without an image view there is nothing to show, so the ad closes immediately.
        if (imageView == null) {
            getActivity().finish();
            return;
        }
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // RGB_565 stores 2 bytes per pixel instead of 4 for ARGB_8888, halving the decoded
            // bitmap's memory.
            options.inPreferredConfig = Bitmap.Config.RGB_565;
            Bitmap imageBitmap = BitmapFactory.decodeResource(getResources(), imageDrawableId, options);
            imageView.setImageBitmap(imageBitmap);
        } catch (OutOfMemoryError e) {
            Words2Application.getInstance().caughtException(e);
            getActivity().finish();
        }
    }
}
