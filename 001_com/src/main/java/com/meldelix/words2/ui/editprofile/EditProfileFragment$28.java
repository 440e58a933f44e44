/*
 * Turns the gallery result Intent into a bitmap on a background thread. On the UI thread it then
 * dismisses progress and either installs the image with source "choose" or shows the image failure
 * message.
 */
package com.meldelix.words2.ui.editprofile;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;

import com.meldelix.wwf2.free.R;

final class EditProfileFragment$28 extends AsyncTask<Void, Void, Bitmap>
{
    final EditProfileFragment fragment;
    final Intent data;
    
    EditProfileFragment$28(final EditProfileFragment fragment, final Intent data) {
        this.fragment = fragment;
        this.data = data;
    }
    
    @Override
    protected final Bitmap doInBackground(final Void... params) {
        Thread.currentThread().setName("EditProfileFragment_HANDLE_OPEN_GALLERY_RESULT");
        final Bitmap galleryBitmap = this.fragment.getGalleryBitmap(this.data);
        // getTempImagBitmap is tried on the same Intent only when getGalleryBitmap returns null;
        // if both return null, onPostExecute shows the failure message.
        return (galleryBitmap == null) ? this.fragment.getTempImagBitmap(this.data) : galleryBitmap;
    }
    
    @Override
    protected final void onPostExecute(final Bitmap imageSource) {
        this.fragment.dismissProgress();
        if (imageSource != null) {
            this.fragment.onImageRequestComplete(imageSource);
            this.fragment.imageSource = "choose";
        }
        else {
            this.fragment.showMessage(this.fragment.getString(R.string.zn_profile_account_image_failure));
        }
    }
}
