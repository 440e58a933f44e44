/*
 * Applies a bitmap through access$5200 and then stores it as the fragment's profileImage. An
 * OutOfMemoryError triggers System.gc() and exactly one retry. A second OutOfMemoryError, or any
 * Exception from the first attempt, goes to the application's caughtException instead of
 * propagating.
 */
package com.meldelix.words2.ui.editprofile;

import android.graphics.Bitmap;

import com.meldelix.wwf3.Words2Application;

final class EditProfileFragment$26 implements Runnable
{
    final EditProfileFragment fragment;
    final Bitmap bitmap;
    
    EditProfileFragment$26(final EditProfileFragment fragment, final Bitmap bitmap) {
        this.fragment = fragment;
        this.bitmap = bitmap;
    }
    
    @Override
    public final void run() {
        try {
            EditProfileFragment.access$5200(this.fragment, this.bitmap);
        }
        catch (OutOfMemoryError outOfMemoryError) {
            System.gc();
            try {
                EditProfileFragment.access$5200(this.fragment, this.bitmap);
            }
            catch (OutOfMemoryError outOfMemoryError2) {
                Words2Application.getInstance().caughtException(outOfMemoryError2);
            }
        }
        catch (Exception ex) {
            Words2Application.getInstance().caughtException(ex);
        }
        // profileImage is assigned whether or not applying the bitmap succeeded.
        this.fragment.profileImage = this.bitmap;
    }
}
