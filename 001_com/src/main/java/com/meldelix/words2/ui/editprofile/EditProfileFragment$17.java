/*
 * Makes the loading overlay and its progress bar visible and plays pullUpAnimation on the overlay.
 */
package com.meldelix.words2.ui.editprofile;

final class EditProfileFragment$17 implements Runnable
{
    final EditProfileFragment fragment;
    
    EditProfileFragment$17(final EditProfileFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public final void run() {
        // Only loadingLayout is checked, so progressBar2 must be non-null whenever loadingLayout
        // is.
        if (this.fragment.loadingLayout != null) {
            this.fragment.loadingLayout.setVisibility(0);
            this.fragment.progressBar2.setVisibility(0);
            this.fragment.loadingLayout.startAnimation(this.fragment.pullUpAnimation);
        }
    }
}
