/*
 * Contract behind the username and avatar cell. It supplies the name, avatar data and error
 * display, validates input, stores new text and opens photo picking.
 */
package com.meldelix.words2.ui.editprofile.viewholders;

import android.graphics.drawable.Drawable;

import com.meldelix.words2.ui.common.AvatarViewData;

public interface EditProfileUsernamePictureViewHolder$Presenter {
    boolean isInErrorState();
    String getText();
    AvatarViewData getAvatarViewData();

    void validateString(String newText);
    void validateField();
    void setNewText(String newText);
    void showPhotoPickerDialog();
    void countFlowProfile();

    CharSequence getErrorMessage();
    Drawable getDrawable();
}
