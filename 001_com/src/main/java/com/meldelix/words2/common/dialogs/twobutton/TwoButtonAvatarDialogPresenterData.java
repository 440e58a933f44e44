/*
 * Immutable AutoValue holding the avatar dialog's title, subtitle, button labels and the user
 * whose picture and initial are shown; instances are made through the nested Builder, whose
 * concrete form is TwoButtonAvatarDialogPresenterDataImpl.
 */
package com.meldelix.words2.common.dialogs.twobutton;

import com.google.auto.value.AutoValue;
import com.meldelix.wwf3.ui.dialog.newmvp.BaseDialogPresenterData;
import com.meldelix.words2.user.data.User;
import com.meldelix.wwf2.free.TwoButtonAvatarDialogPresenterDataImpl;

@AutoValue
public abstract class TwoButtonAvatarDialogPresenterData extends BaseDialogPresenterData {
    /**
     * Returns a new builder each call.
     */
    public static Builder builder() {
        return new TwoButtonAvatarDialogPresenterDataImpl.Builder();
    }

    public abstract String title();
    public abstract String subtitle();
    public abstract String positiveText();
    public abstract String negativeText();
    /**
     * The presenter reads the profile picture URL, display name and user ID from this value when
     * the dialog is shown.
     */
    public abstract User user();

    public abstract static class Builder {
        public abstract Builder title(String title);
        public abstract Builder subtitle(String subtitle);
        public abstract Builder positiveText(String positiveText);
        public abstract Builder negativeText(String negativeText);
        public abstract Builder user(User user);
        public abstract TwoButtonAvatarDialogPresenterData build();
    }
}
