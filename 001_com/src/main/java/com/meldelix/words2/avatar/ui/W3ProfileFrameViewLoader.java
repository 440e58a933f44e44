/*
 * Variant of ProfileFrameViewLoader that passes the target width and height to the image loader
 * and sets the returned bitmap directly. It skips the base class's scaling, rounded corners and
 * size check.
 */
package com.meldelix.words2.avatar.ui;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.wwf3.imageloader.W2ImageFailReason;
import com.meldelix.words2.imageloader.W2ImageLoadingListener;

public class W3ProfileFrameViewLoader extends ProfileFrameViewLoader {
    public W3ProfileFrameViewLoader(ImageView imageView) {
        super(imageView);
    }

    @Override
    protected void loadProfileFrame(final String url) {
        // The requested size is fixed when the request is made, though setupProfileFrameViewSize
        // still reads width and height at completion.
        Words2Application.getInstance().getImageLoader().loadImageFromURL(url, width, height,
                new W2ImageLoadingListener() {
                    @Override
                    public final void onLoadingFailed(String imageUri, View view, W2ImageFailReason failReason) {
                        super.onLoadingFailed(imageUri, view, failReason);
                    }

                    @Override
                    public final void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                        processBitmapAndSetToView(loadedImage);
                        setupProfileFrameViewSize();
                    }
                });
    }

    @Override
    protected void processBitmapAndSetToView(Bitmap loadedImage) {
        // the image loader already got the target size, so the bitmap is set as is
        imageView.setImageBitmap(loadedImage);
    }

}
