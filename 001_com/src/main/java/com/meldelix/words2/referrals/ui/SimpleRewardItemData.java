/*
 * Immutable value describing one reward row: a name, a value text, an optional drawable icon and
 * flags for dividers above and below. Instances come from builder, which presets the icon to -1
 * and both dividers to shown. Callers must still set the name and value. toBuilder copies an
 * instance for editing.
 */
package com.meldelix.words2.referrals.ui;

import androidx.annotation.DrawableRes;

import com.google.auto.value.AutoValue;
import com.meldelix.wwf2.free.AutoValue_SimpleRewardItemData;

@AutoValue
public abstract class SimpleRewardItemData {
    public abstract String itemName();

    public abstract String itemValue();

    @DrawableRes
    public abstract int itemIcon();

    public abstract boolean shouldShowTopDivider();

    public abstract boolean shouldShowBottomDivider();

    public abstract Builder toBuilder();

    public static Builder builder() {
        // -1 is the no-icon marker that SimpleRewardItemViewHolder checks before it hides the
        // icon.
        return new AutoValue_SimpleRewardItemData.Builder()
                .itemIcon(-1)
                .shouldShowTopDivider(true)
                .shouldShowBottomDivider(true);
    }

    @AutoValue.Builder
    public abstract static class Builder {
        public abstract Builder itemName(String itemName);

        public abstract Builder itemValue(String itemValue);

        public abstract Builder itemIcon(@DrawableRes int itemIcon);

        public abstract Builder shouldShowTopDivider(boolean shouldShow);

        public abstract Builder shouldShowBottomDivider(boolean shouldShow);

        public abstract SimpleRewardItemData build();
    }
}
