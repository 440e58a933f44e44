/*
 * Immutable description of one comparison row: two integer values, avatar and divider flags,
 * string and dimension resource ids for the two titles, and two optional users. AutoValue supplies
 * the implementation and builder, and builder() presets some values so callers set only the rest.
 */
package com.meldelix.words2.theirprofile.ui;

import androidx.annotation.DimenRes;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.google.auto.value.AutoValue;
import com.meldelix.words2.user.data.User;
import com.meldelix.wwf2.free.AutoValue_SimpleStatsComparisonData;

@AutoValue
public abstract class SimpleStatsComparisonData
{

    /**
     * Preset for the secondary title text and size when a caller leaves them alone; it is static
     * but not final, so its value at builder() time is what gets used.
     */
    static int unsetValue = -1;
    @Nullable
    public abstract User currentUser();

    @Nullable
    public abstract User opponent();

    public abstract int myValue();

    public abstract int theirValue();

    public abstract boolean shouldShowAvatars();

    public abstract boolean shouldShowDivider();

    @StringRes
    public abstract int primaryTitleText();

    @StringRes
    public abstract int secondaryTitleText();

    @DimenRes
    public abstract int primaryTitleTextSize();

    @DimenRes
    public abstract int secondaryTitleTextSize();

    @AutoValue.Builder
    public abstract static class Builder
    {
        public abstract Builder currentUser(User currentUser);

        public abstract Builder opponent(User opponent);

        public abstract Builder myValue(int value);

        public abstract Builder theirValue(int value);

        public abstract Builder shouldShowAvatars(boolean showAvatars);

        public abstract Builder shouldShowDivider(boolean showDivider);

        public abstract Builder primaryTitleText(int textResourceId);

        public abstract Builder secondaryTitleText(int textResourceId);

        public abstract Builder primaryTitleTextSize(int dimensionResourceId);

        public abstract Builder secondaryTitleTextSize(int dimensionResourceId);

        public abstract SimpleStatsComparisonData build();
    }

    public static Builder builder()
    {
        // Values start at 0 so a row can be built before any stats arrive; the flags and the
        // primary title id and size still need setting, as build() throws when a non-nullable
        // property has no value.
        return new AutoValue_SimpleStatsComparisonData.Builder()
                .myValue(0)
                .theirValue(0)
                .secondaryTitleText(unsetValue)
                .secondaryTitleTextSize(unsetValue);
    }
}
