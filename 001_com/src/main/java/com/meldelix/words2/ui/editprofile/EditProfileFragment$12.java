/*
 * Removes a lingering field error when the edit screen's scroll view moves, but only while the
 * fragment's scrollCheckEnabled flag is on. The username, email and phone fields are each checked
 * on their own. Any of them that is both focused and showing an error gets its error cleared and
 * loses focus.
 */
package com.meldelix.words2.ui.editprofile;

import com.meldelix.wwf3.common.widget.Words2ScrollView;
import com.meldelix.wwf3.common.widget.Words2ScrollView.ScrollViewListener;

final class EditProfileFragment$12 implements Words2ScrollView$ScrollViewListener
{
    final EditProfileFragment fragment;
    
    EditProfileFragment$12(final EditProfileFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public final void onScrollChanged(final Words2ScrollView words2ScrollView, final int x, final int y, final int oldX, final int oldY) {
        if (this.fragment.scrollCheckEnabled) {
            if (this.fragment.usernameField.isFocused() && this.fragment.usernameField.isInErrorState()) {
                // Both arguments are null to remove the message; clearFocus afterwards means
                // isFocused is false on the next scroll event, so the same field is not processed
                // again.
                this.fragment.usernameField.setErrorWithClear(null, null);
                this.fragment.usernameField.clearFocus();
            }
            if (this.fragment.emailField.isFocused() && this.fragment.emailField.isInErrorState()) {
                this.fragment.emailField.setErrorWithClear(null, null);
                this.fragment.emailField.clearFocus();
            }
            if (this.fragment.phoneField.isFocused() && this.fragment.phoneField.isInErrorState()) {
                this.fragment.phoneField.setErrorWithClear(null, null);
                this.fragment.phoneField.clearFocus();
            }
        }
    }
}
