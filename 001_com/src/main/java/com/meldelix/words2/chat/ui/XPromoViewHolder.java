/*
 * Shows a cross-promotion chat item: the message text set as is, and a sticker image fetched by
 * URL through the shared image loader and placed into the image view when loading completes.
 */
package com.meldelix.words2.chat.ui;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.imageloader.W2ImageLoadingListener;
import com.meldelix.wwf2.free.R;

public class XPromoViewHolder extends BaseChatViewHolder {
    public XPromoViewHolder(ViewGroup parent) {
        super(parent, R.layout.chat_section_entry_middle);
    }

    @Override
    public void bindPresenterData(Presenter presenter) {
        super.bindPresenterData(presenter);

        ChatPanelData chatPanelData = presenter.getChatPanelData();

        String stickerUrlStr = chatPanelData.getStickerUrl();

        // displays the image
        cancelImageLoad();
        // Any earlier request for this holder was cancelled just above through the same listener
        // instance, so a recycled row does not receive the previous item's image.
        loadImageFromUrl(stickerUrlStr);

        String chatMessage = chatPanelData.getChatMessage();

        mMessage.setText(chatMessage);
    }

    private W2ImageLoadingListener mImageLoadingListener = new W2ImageLoadingListener() {
        @Override
        public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
            mImage.setImageBitmap(loadedImage);
        }
    };

    private void loadImageFromUrl(String urlStr) {
        // An empty URL starts no load.
        if (!TextUtils.isEmpty(urlStr)) {
            Words2Application.getInstance().getImageLoader().loadImageFromURL(urlStr, mImageLoadingListener);
        }
    }

    private void cancelImageLoad() {
        Words2Application.getInstance().getImageLoader().cancelDisplayTask(mImageLoadingListener);
    }
}
