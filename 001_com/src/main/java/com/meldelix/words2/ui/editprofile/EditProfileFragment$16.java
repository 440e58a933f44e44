/*
 * Forwards a save result message to listener2, as an error when isError is true and as a
 * confirmation otherwise.
 */
package com.meldelix.words2.ui.editprofile;

final class EditProfileFragment$16 implements Runnable
{
    final EditProfileFragment fragment;
    final String message;
    final boolean isError;
    
    /**
     * The constructor takes the flag before the message, the reverse of the field order.
     */
    EditProfileFragment$16(final EditProfileFragment fragment, final boolean isError, final String message) {
        this.fragment = fragment;
        this.isError = isError;
        this.message = message;
    }
    
    @Override
    public final void run() {
        if (this.isError) {
            this.fragment.listener2.onProfileEditSaveError(this.message);
        }
        else {
            this.fragment.listener2.onProfileEditSaveConfirmation(this.message);
        }
    }
}
