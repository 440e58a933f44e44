/*
 * Sets the loading overlay and progress bar to GONE, then starts pushOutAnimation on the overlay.
 */
package com.meldelix.words2.ui.editprofile;

final class EditProfileFragment$18 implements Runnable
{
    final EditProfileFragment fragment;
    
    EditProfileFragment$18(final EditProfileFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public final void run() {
        // As with showing, only loadingLayout is checked, so progressBar2 must be set whenever it
        // is.
        if (this.fragment.loadingLayout != null) {
            this.fragment.loadingLayout.setVisibility(8);
            this.fragment.progressBar2.setVisibility(8);
            this.fragment.loadingLayout.startAnimation(this.fragment.pushOutAnimation);
        }
    }
}
