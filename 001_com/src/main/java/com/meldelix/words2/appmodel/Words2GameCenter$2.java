package com.meldelix.words2.appmodel;

import android.graphics.Bitmap;
import android.view.View;

import com.meldelix.words2.utils.image.W2ImageFailReason;
import com.meldelix.words2.imageloader.W2ImageLoadingListener;

/**
 * Turns image loader events into a single success or failure result for a LoadBitmapCallback.
 */
final class Words2GameCenter$2 extends W2ImageLoadingListener {
    final Words2GameCenter gameCenter;
    final Words2GameCenter$LoadBitmapCallback val$listener;

    Words2GameCenter$2(Words2GameCenter words2GameCenter, Words2GameCenter$LoadBitmapCallback loadBitmapCallback) {
        this.gameCenter = words2GameCenter;
        this.val$listener = loadBitmapCallback;
    }

    @Override
    public final void onLoadingComplete(String str, View view, Bitmap bitmap) {
        // A null or recycled bitmap counts as a failure, so onSuccess only ever receives a bitmap
        // it can use.
        if (bitmap == null || bitmap.isRecycled()) {
            onLoadingFailed(str, view, null);
        } else {
            this.val$listener.onSuccess(bitmap);
        }
    }

    @Override
    public final void onLoadingFailed(String str, View view, W2ImageFailReason w2ImageFailReason) {
        this.val$listener.onFailure();
    }

    @Override
    public final void onLoadingCancelled(String str, View view) {
        onLoadingFailed(str, view, null);
    }
}
