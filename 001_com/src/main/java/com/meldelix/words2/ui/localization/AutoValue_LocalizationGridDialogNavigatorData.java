package com.meldelix.words2.ui.localization;

import com.meldelix.words2.localization.domain.LocalizationEvent;
import com.meldelix.words2.localization.ui.LocalizationGridDialog;
import com.meldelix.words2.user.data.User;
import com.meldelix.wwf3.base.eventbus.EventBus;

/**
 * {@link LocalizationGridDialogNavigatorData} as AutoValue generates it, with its builder: build() fails when a
 * property was not set.
 */
final class AutoValue_LocalizationGridDialogNavigatorData extends LocalizationGridDialogNavigatorData {
  /**
   * The constructor is private and only build() calls it. Every stored reference is therefore
   * non-null, and the flag is a plain boolean.
   */
  private final LocalizationGridDialog.DialogExperience dialogExperience;
  private final User user;
  private final LocalizationEvent.Subtype localizationEventSubtype;
  private final boolean gbFTUEDefaultToFastPlay;
  private final EventBus.IEventHandler eventHandler;

  private AutoValue_LocalizationGridDialogNavigatorData(LocalizationGridDialog.DialogExperience dialogExperience, User user, LocalizationEvent.Subtype localizationEventSubtype, boolean gbFTUEDefaultToFastPlay, EventBus.IEventHandler eventHandler) {
    this.dialogExperience = dialogExperience;
    this.user = user;
    this.localizationEventSubtype = localizationEventSubtype;
    this.gbFTUEDefaultToFastPlay = gbFTUEDefaultToFastPlay;
    this.eventHandler = eventHandler;
  }

  @Override
  public LocalizationGridDialog.DialogExperience dialogExperience() {
    return dialogExperience;
  }

  @Override
  public User user() {
    return user;
  }

  @Override
  public LocalizationEvent.Subtype localizationEventSubtype() {
    return localizationEventSubtype;
  }

  @Override
  public boolean gbFTUEDefaultToFastPlay() {
    return gbFTUEDefaultToFastPlay;
  }

  @Override
  public EventBus.IEventHandler eventHandler() {
    return eventHandler;
  }

  /**
   * The flag is held as a Boolean so that "never set" is null and differs from false. Passing null
   * to any object setter counts as unset, and build() then fails.
   */
  static final class Builder extends LocalizationGridDialogNavigatorData.Builder {
    private LocalizationGridDialog.DialogExperience dialogExperience;
    private User user;
    private LocalizationEvent.Subtype localizationEventSubtype;
    private Boolean gbFTUEDefaultToFastPlay;
    private EventBus.IEventHandler eventHandler;

    @Override
    public LocalizationGridDialogNavigatorData.Builder dialogExperience(LocalizationGridDialog.DialogExperience dialogExperience) {
      this.dialogExperience = dialogExperience;
      return this;
    }

    @Override
    public LocalizationGridDialogNavigatorData.Builder user(User user) {
      this.user = user;
      return this;
    }

    @Override
    public LocalizationGridDialogNavigatorData.Builder localizationEventSubtype(LocalizationEvent.Subtype localizationEventSubtype) {
      this.localizationEventSubtype = localizationEventSubtype;
      return this;
    }

    @Override
    public LocalizationGridDialogNavigatorData.Builder gbFTUEDefaultToFastPlay(boolean gbFTUEDefaultToFastPlay) {
      this.gbFTUEDefaultToFastPlay = gbFTUEDefaultToFastPlay;
      return this;
    }

    @Override
    public LocalizationGridDialogNavigatorData.Builder eventHandler(EventBus.IEventHandler eventHandler) {
      this.eventHandler = eventHandler;
      return this;
    }

    @Override
    public LocalizationGridDialogNavigatorData build() {
      // Every missing name is collected before throwing, each with a leading space. With user and
      // eventHandler unset the message is "Missing required properties: user eventHandler".
      String missing = "";
      if (this.dialogExperience == null) {
        missing += " dialogExperience";
      }
      if (this.user == null) {
        missing += " user";
      }
      if (this.localizationEventSubtype == null) {
        missing += " localizationEventSubtype";
      }
      if (this.gbFTUEDefaultToFastPlay == null) {
        missing += " gbFTUEDefaultToFastPlay";
      }
      if (this.eventHandler == null) {
        missing += " eventHandler";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // The Boolean unboxes without risk here because the null check above already passed. The
      // builder can be reused: each build() makes a new value from the current fields.
      return new AutoValue_LocalizationGridDialogNavigatorData(dialogExperience, user, localizationEventSubtype, gbFTUEDefaultToFastPlay, eventHandler);
    }
  }
}
