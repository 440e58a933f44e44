/*
 * Contract behind the two-field password cell. Each boolean argument selects the password field
 * when true and the verify field when false.
 */
package com.meldelix.words2.ui.editprofile.viewholders;

import android.graphics.drawable.Drawable;

public interface EditProfilePasswordViewHolder$Presenter {
    void notifyPasswordFocusChange();
    void notifyPasswordChanged(String password, boolean isPasswordEditText);
    void countFlowProfile();

    boolean isInErrorState(boolean password);
    CharSequence getErrorMessage(boolean password);
    Drawable getDrawable(boolean password);
}
