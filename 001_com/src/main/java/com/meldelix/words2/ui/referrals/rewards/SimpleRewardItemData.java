/*
 * Immutable value describing one reward row: an icon resource, name and value text, and whether
 * top and bottom dividers are drawn. Instances come from builder(), and toBuilder() copies one so
 * it can be changed.
 */
package com.meldelix.words2.ui.referrals.rewards;

import android.support.annotation.DrawableRes;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class SimpleRewardItemData
{
    @DrawableRes
    public abstract int itemIcon();
    public abstract String itemName();
    public abstract String itemValue();
    public abstract boolean shouldShowTopDivider();
    public abstract boolean shouldShowBottomDivider();

    public abstract Builder toBuilder();

    public static Builder builder()
    {
        // The icon defaults to -1 and both dividers default to shown, so a caller only has to set
        // the two strings before build().
        return new AutoValue_SimpleRewardItemData.Builder().itemIcon(-1).shouldShowTopDivider(true).shouldShowBottomDivider(true);
    }

    @AutoValue.Builder
    public abstract static class Builder
    {
        public abstract Builder itemIcon(@DrawableRes int icon);
        public abstract Builder itemName(String name);
        public abstract Builder itemValue(String value);
        public abstract Builder shouldShowTopDivider(boolean show);
        public abstract Builder shouldShowBottomDivider(boolean show);
        public abstract SimpleRewardItemData build();
    }
}
