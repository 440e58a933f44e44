/*
 * Variant of the profile frame loader that asks the image loader for a bitmap already sized to
 * width and height and shows it unchanged: no scaling, no rounded corners and no logging of
 * non-positive sizes.
 */
package com.meldelix.wwf3.avatar.ui;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.wwf3.imageloader.W2ImageFailReason;
import com.meldelix.wwf3.imageloader.W2ImageLoadingListener;

public class W3ProfileFrameViewLoader extends ProfileFrameViewLoader {
    public W3ProfileFrameViewLoader(ImageView imageView) {
        super(imageView);
    }

    @Override
    public void loadProfileFrame(final String url) {
        Words2Application.getInstance().getImageLoader().loadImageFromURL(url, width, height, new W2ImageLoadingListener() {

            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                processBitmapAndSetToView(loadedImage);
                // Sizing and visibility still go through the base method, so the layout params
                // match width and height.
                setupProfileFrameViewSize();
            }

            @Override
            public void onLoadingFailed(
                    String imageUri, View view, W2ImageFailReason failReason) {
                super.onLoadingFailed(imageUri, view, failReason);
            }
        });
    }

    @Override
    public void processBitmapAndSetToView(Bitmap originalBitmap) {
        this.imageView.setImageBitmap(originalBitmap);
    }
}
