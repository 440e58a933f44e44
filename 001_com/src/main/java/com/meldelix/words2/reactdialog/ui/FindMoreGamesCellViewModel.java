/*
 * Immutable view data for one suggestion cell, built with an AutoValue builder whose build checks
 * that the title, description and avatar data were all set.
 */
package com.meldelix.words2.reactdialog.ui;

import com.google.auto.value.AutoValue;
import com.meldelix.words2.avatar.ui.AvatarViewData;

/**
 * Holds the view data for the sub cell in the find more games dialog.
 */
@AutoValue
public abstract class FindMoreGamesCellViewModel {

    public abstract String getTitle();

    public abstract String getDescription();

    public abstract AvatarViewData getAvatarData();

    /**
     * Package-private, so only the AutoValue subclass in this package extends it.
     */
    FindMoreGamesCellViewModel(){}

    public static Builder builder() {
        return new AutoValue_FindMoreGamesCellViewModel.Builder();
    }

    @AutoValue.Builder
    public abstract static class Builder {

        public abstract Builder setTitle(String title);

        public abstract Builder setDescription(String description);

        public abstract Builder setAvatarData(AvatarViewData value);

        public abstract FindMoreGamesCellViewModel build();

    }
}
