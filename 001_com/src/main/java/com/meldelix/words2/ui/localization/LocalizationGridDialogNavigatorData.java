package com.meldelix.words2.ui.localization;

import com.google.auto.value.AutoValue;
import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.words2.localization.domain.LocalizationEvent;
import com.meldelix.words2.localization.ui.LocalizationGridDialog;
import com.meldelix.words2.user.data.User;
import com.meldelix.wwf2.free.AutoValue_LocalizationGridDialogNavigatorData;

/**
 * Immutable value type; the builder's build call fails if any reference property is left unset.
 */
@AutoValue
public abstract class LocalizationGridDialogNavigatorData {

    /**
     * Every property except the boolean has to be set before build.
     */
    public static Builder builder() {
        return new AutoValue_LocalizationGridDialogNavigatorData.Builder();
    }

    public abstract LocalizationGridDialog.DialogExperience dialogExperience();

    public abstract User user();

    public abstract LocalizationEvent.Subtype localizationEventSubtype();

    /**
     * A primitive, so it must still be set explicitly on the builder.
     */
    public abstract boolean gbFTUEDefaultToFastPlay();

    public abstract EventBus.IEventHandler eventHandler();

    @AutoValue.Builder
    public static abstract class Builder {
        public abstract Builder dialogExperience(LocalizationGridDialog.DialogExperience dialogExperience);

        public abstract Builder user(User user);

        public abstract Builder localizationEventSubtype(LocalizationEvent.Subtype subtype);

        public abstract Builder gbFTUEDefaultToFastPlay(boolean gbFTUEDefaultToFastPlay);

        public abstract Builder eventHandler(EventBus.IEventHandler eventHandler);

        public abstract LocalizationGridDialogNavigatorData build();
    }

}
