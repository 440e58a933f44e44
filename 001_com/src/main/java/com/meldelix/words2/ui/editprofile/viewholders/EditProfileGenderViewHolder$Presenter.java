/*
 * Contract that a gender cell reads its text and error display from, and to which it reports
 * clicks and gaining focus.
 */
package com.meldelix.words2.ui.editprofile.viewholders;

import android.graphics.drawable.Drawable;

public interface EditProfileGenderViewHolder$Presenter {
        boolean isInErrorState();
        CharSequence getErrorMessage();
        Drawable getDrawable();

        String getText();

        void onClick();
        void onTextViewFocus();
    }
