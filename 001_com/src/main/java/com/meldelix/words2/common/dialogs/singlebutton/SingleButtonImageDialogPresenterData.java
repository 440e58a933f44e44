/*
 * Immutable AutoValue data for the image dialog: cancelability, optional title, body text, button
 * text, optional remote image URL and the drawable id used when the remote image is missing or
 * fails. Instances are made through builder().
 */
package com.meldelix.words2.common.dialogs.singlebutton;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.meldelix.wwf3.base.uistring.UIString;
import com.meldelix.wwf3.ui.dialog.newmvp.BaseDialogPresenterData;
import com.meldelix.wwf2.free.AutoValue_SingleButtonImageDialogPresenterData;

@AutoValue
public abstract class SingleButtonImageDialogPresenterData extends BaseDialogPresenterData {
    public static Builder builder() {
        // Presets isCancellable to true, so callers set it only to forbid cancelling. AutoValue's
        // build throws if a required property, such as dialogText, is left unset; the nullable
        // title and URL may be omitted.
        return new AutoValue_SingleButtonImageDialogPresenterData.Builder().isCancellable(true);
    }

    public abstract boolean isCancellable();

    @Nullable public abstract UIString dialogTitle();

    public abstract UIString dialogText();

    public abstract UIString dialogButtonText();

    @Nullable public abstract String fullImageUrl();

    /**
     * Decoded in onShow when no remote bitmap was loaded.
     */
    public abstract Integer fallbackImageResourceId();

    public static abstract class Builder {
        public abstract Builder isCancellable(boolean isCancellable);

        public abstract Builder dialogTitle(UIString dialogTitle);

        public abstract Builder dialogText(UIString dialogText);

        public abstract Builder dialogButtonText(UIString dialogButtonText);

        public abstract Builder fullImageUrl(String fullImageUrl);

        public abstract Builder fallbackImageResourceId(@DrawableRes Integer fallbackImageResourceId);

        public abstract SingleButtonImageDialogPresenterData build();
    }
}
