/*
 * Drives the fragment's progress indicator from an image load for the profile picture. Loading
 * start shows progress, and completion, failure and cancellation each dismiss it. On completion
 * with a non-null bitmap, the bitmap goes to the fragment and the URL given at construction is
 * recorded as the image source.
 */
package com.meldelix.words2.ui.editprofile;

import android.graphics.Bitmap;
import android.view.View;

import com.meldelix.words2.utils.image.W2ImageFailReason;
import com.meldelix.words2.imageloader.W2ImageLoadingListener;

final class EditProfileFragment$13 extends W2ImageLoadingListener
{
    final EditProfileFragment fragment;
    final String imageUrl;
    
    EditProfileFragment$13(final EditProfileFragment fragment, final String imageUrl) {
        this.fragment = fragment;
        this.imageUrl = imageUrl;
    }
    
    @Override
    public final void onLoadingCancelled(final String imageUri, final View view) {
        this.fragment.dismissProgress();
    }
    
    @Override
    public final void onLoadingComplete(final String imageUri, final View view, final Bitmap imageSource) {
        if (imageSource != null) {
            // imageSource is updated only when a bitmap arrived, so a null result leaves the
            // previous source in place while still hiding progress.
            this.fragment.onImageRequestComplete(imageSource);
            this.fragment.imageSource = this.imageUrl;
        }
        this.fragment.dismissProgress();
    }
    
    @Override
    public final void onLoadingFailed(final String imageUri, final View view, final W2ImageFailReason w2ImageFailReason) {
        this.fragment.dismissProgress();
    }
    
    @Override
    public final void onLoadingStarted(final String imageUri, final View view) {
        this.fragment.showProgress();
    }
}
