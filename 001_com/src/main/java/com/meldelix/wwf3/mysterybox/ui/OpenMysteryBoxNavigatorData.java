/*
 * Holds an immutable request for OpenMysteryBoxNavigator.execute, describing which box to open and
 * how it was triggered. builder presets the three boolean flags to false, so callers set only the
 * flags that apply. mysteryBoxType and mysteryBox are nullable and stay null when they are not
 * set.
 */
package com.meldelix.wwf3.mysterybox.ui;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.meldelix.words2.mysterybox.data.MysteryBoxModel;
import com.meldelix.wwf2.free.AutoValue_OpenMysteryBoxNavigatorData;
import com.meldelix.wwf3.mysterybox.domain.MysteryBoxType;

@AutoValue
public abstract class OpenMysteryBoxNavigatorData {

    @Nullable
    public abstract MysteryBoxType mysteryBoxType();

    public abstract boolean isDailyDrip();

    public abstract boolean isDailyLoginBonus();

    public abstract boolean isBridged();

    @Nullable
    public abstract MysteryBoxModel mysteryBox();

    /**
     * Without these defaults, build would fail unless every primitive flag had been set
     * explicitly.
     */
    public static Builder builder() {
        return new AutoValue_OpenMysteryBoxNavigatorData.Builder()
                .isDailyDrip(false)
                .isDailyLoginBonus(false)
                .isBridged(false);
    }

    @AutoValue.Builder
    public abstract static class Builder {

        public abstract Builder mysteryBoxType(MysteryBoxType mysteryBoxType);

        public abstract Builder isDailyDrip(boolean isDailyDrip);

        public abstract Builder isDailyLoginBonus(boolean isDailyLoginBonus);

        public abstract Builder isBridged(boolean isBridged);

        public abstract Builder mysteryBox(MysteryBoxModel mysteryBox);

        public abstract OpenMysteryBoxNavigatorData build();
    }
}
