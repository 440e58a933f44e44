/*
 * Drives the image dialog. Before showing, it loads the remote image at fullImageUrl when one is
 * set and defers the base show until the load ends, whether it succeeds or fails. When the dialog
 * is shown, onShow takes the loaded bitmap or decodes the fallback drawable, records whether the
 * image is wider than tall, and fills image, title, text and button text into the view. A button
 * click reports completion with a null result.
 */
package com.meldelix.words2.common.dialogs.singlebutton;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.words2.base.olddialogmvp.DialogMvpManager;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.imageloader.ImageLoaderManager;
import com.meldelix.wwf3.imageloader.W2ImageFailReason;
import com.meldelix.words2.imageloader.W2ImageLoadingListener;
import com.meldelix.words2.ui.dialog.newmvp.BaseDialogPresenter;

import javax.inject.Inject;

public class SingleButtonImageDialogPresenter extends BaseDialogPresenter<SingleButtonImageDialogView, Void> {
    private SingleButtonImageDialogPresenterData data;
    private ImageLoaderManager imageLoader;

    /**
     * Set only by a successful load; it stays null on failure or when there is no URL, so onShow
     * uses the fallback.
     */
    private Bitmap bannerBitmap;
    private boolean bannerImage = false;

    @Inject
    public SingleButtonImageDialogPresenter(SingleButtonImageDialogView singleButtonImageDialogView,
                                            DialogMvpManager dialogMvpManager,
                                            EventBus eventBus,
                                            MemoryLeakMonitor memoryLeakMonitor,
                                            DialogResultCallback<Void> callback,
                                            SingleButtonImageDialogPresenterData singleButtonImageDialogPresenterData,
                                            ImageLoaderManager imageLoaderManager) {
        super(singleButtonImageDialogView, dialogMvpManager, eventBus, memoryLeakMonitor, callback);
        this.data = singleButtonImageDialogPresenterData;
        this.imageLoader = imageLoaderManager;
    }

    @Override
    public void show() {
        // A null or empty URL skips the load and shows at once.
        if (!TextUtils.isEmpty(data.fullImageUrl())) {
            imageLoader.loadImageFromURL(data.fullImageUrl(), new W2ImageLoadingListener() {
                @Override
                public void onLoadingComplete(String imageUri, android.view.View view, Bitmap loadedImage) {
                    bannerBitmap = loadedImage;
                    // The base show runs only from this listener, so both outcomes must call it or
                    // the dialog would never appear.
                    SingleButtonImageDialogPresenter.super.show();
                }

                @Override
                public void onLoadingFailed(String imageUri, android.view.View view, W2ImageFailReason failReason) {
                    // Display dialog with fallback image instead of remote image.
                    SingleButtonImageDialogPresenter.super.show();
                }
            });
        }
        else {
            super.show();
        }
    }

    @Override
    public void onShow() {
        super.onShow();

        // decodeResource can return null for a resource it cannot decode, which is why the image
        // setup below is checked for null.
        if (bannerBitmap == null) {
            //use resource drawable instead of network image
            bannerBitmap = BitmapFactory.decodeResource(getActivity().getResources(), data.fallbackImageResourceId());
        }

        if (bannerBitmap != null) {
            // A 600x300 bitmap gives true and is treated as a banner, while 300x300 gives false.
            // It must be set before setDialogImage, which reads it.
            bannerImage = bannerBitmap.getWidth() > bannerBitmap.getHeight();
            view.setDialogImage(bannerBitmap);
        }

        // The title view is touched only when a title is given.
        if (data.dialogTitle() != null) {
            view.setDialogTitle(data.dialogTitle());
        }

        view.setDialogText(data.dialogText());
        view.setDialogButtonText(data.dialogButtonText());
    }

    public void onButtonClicked() {
        // For a Void result, null is the only value that can be reported.
        if (this.resultCallback != null) {
            this.resultCallback.onComplete(null);
        }
    }

    public boolean isCancellable() {
        return this.data.isCancellable();
    }

    public boolean isBannerImage() {
        return bannerImage;
    }
}
