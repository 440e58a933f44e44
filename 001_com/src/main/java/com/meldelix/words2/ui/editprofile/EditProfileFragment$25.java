/*
 * Loads the photo just taken from tempImageUri's path and passes it through a second step off the
 * UI thread. Back on the UI thread, it dismisses progress and installs the image or shows a
 * failure message.
 */
package com.meldelix.words2.ui.editprofile;

import android.graphics.Bitmap;
import android.os.AsyncTask;

import com.meldelix.wwf2.free.R;

final class EditProfileFragment$25 extends AsyncTask<Void, Void, Bitmap>
{
    final EditProfileFragment fragment;
    
    EditProfileFragment$25(final EditProfileFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    protected final Bitmap doInBackground(final Void... params) {
        // AsyncTask threads are pooled, so this name stays on the thread for later tasks that run
        // on it.
        Thread.currentThread().setName("EditProfileFragment_HANDLE_TAKE_PHOTO_RESULT");
        final Bitmap bitmap = EditProfileFragment.access$3800(this.fragment, EditProfileFragment.tempImageUri.getPath());
        // The second helper runs only when the first returned a bitmap; a null from either step
        // ends in the failure message.
        return (bitmap == null) ? null : EditProfileFragment.access$3900(this.fragment, EditProfileFragment.tempImageUri.getPath(), bitmap);
    }
    
    @Override
    protected final void onPostExecute(final Bitmap imageSource) {
        this.fragment.dismissProgress();
        if (imageSource != null) {
            this.fragment.onImageRequestComplete(imageSource);
            // "take" marks the picture as coming from the camera, as "choose" does for gallery
            // images.
            this.fragment.imageSource = "take";
        }
        else {
            this.fragment.showMessage(this.fragment.getString(R.string.zn_profile_account_image_failure));
        }
    }
}
