/*
 * Describes one stats-comparison row: the two users, the two counts, the title text and size
 * resources, and whether avatars and the divider are shown. builder() returns the concrete
 * SimpleStatsComparisonDataBuilder with a few defaults already set, and the view holder reads
 * every accessor when it binds the row.
 */
package com.meldelix.words2.ui.theirprofile.statscomparison;

import android.support.annotation.DimenRes;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;

import com.meldelix.wfframework.datamodel.User;
import com.meldelix.wwf2.free.SimpleStatsComparisonDataBuilder;

public abstract class SimpleStatsComparisonData {

    // Marks a secondary title resource that was left unset
    static int unsetValue = -1;

    /**
     * Both users may be null; the view holder then skips loading that avatar.
     */
    @Nullable
    public abstract User currentUser();
    @Nullable
    public abstract User opponent();
    public abstract boolean shouldShowAvatars();
    public abstract boolean shouldShowDivider();
    public abstract int myValue();
    public abstract int theirValue();
    @StringRes
    public abstract int primaryTitleText();
    @DimenRes
    public abstract int primaryTitleTextSize();
    @StringRes
    public abstract int secondaryTitleText();
    @DimenRes
    public abstract int secondaryTitleTextSize();

    /**
     * Each setter returns the builder for chaining, and build() produces the object the presenter
     * hands to the view holder.
     */
    public static abstract class Builder {

        public abstract Builder currentUser(User user);
        public abstract Builder opponent(User opponent);
        public abstract Builder myValue(int points);
        public abstract Builder theirValue(int points);
        public abstract Builder shouldShowAvatars(boolean showAvatars);
        public abstract Builder shouldShowDivider(boolean showDivider);
        public abstract Builder primaryTitleText(@StringRes int primaryTitleTextResId);
        public abstract Builder primaryTitleTextSize(@DimenRes int primaryTitleTextSizeResId);
        public abstract Builder secondaryTitleText(@StringRes int secondaryTitleTextResId);
        public abstract Builder secondaryTitleTextSize(@DimenRes int secondaryTitleTextSizeResId);
        public abstract SimpleStatsComparisonData build();
    }

    /**
     * Both counts default to 0, and both secondary title fields default to the unset marker, so
     * the view holder leaves the secondary title alone unless a caller sets it; the other fields
     * get no default here.
     */
    public static Builder builder() {
        return new SimpleStatsComparisonDataBuilder().myValue(0).theirValue(0).secondaryTitleText(unsetValue).secondaryTitleTextSize(unsetValue);
    }

}
