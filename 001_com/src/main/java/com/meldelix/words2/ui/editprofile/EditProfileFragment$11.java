/*
 * Hides the loading overlay and its progress bar when an animation ends, checking each view for
 * null before touching it.
 */
package com.meldelix.words2.ui.editprofile;

import android.view.animation.Animation;

import com.meldelix.words2.utils.AnimUtils$SimpleAnimationListener;

final class EditProfileFragment$11 extends AnimUtils$SimpleAnimationListener
{
    final EditProfileFragment fragment;
    
    EditProfileFragment$11(final EditProfileFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public final void onAnimationEnd(final Animation animation) {
        if (this.fragment.loadingLayout != null) {
            // Visibility 8 is View.GONE, so the views also stop taking layout space.
            this.fragment.loadingLayout.setVisibility(8);
        }
        if (this.fragment.progressBar2 != null) {
            this.fragment.progressBar2.setVisibility(8);
        }
    }
}
