/*
 * Immutable value holding the text, icon name and tracking keys for one contextual create-game
 * cell. The manager fills it through the builder, deriving viewedKey and clickedKey from
 * taxonomyString, and presenters read it to render the cell and its dialog.
 */
package com.meldelix.words2.ui.main.creategame.heattest;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class CreateGameHeatTestData {
  public abstract String cellTitle();

  public abstract String cellMessage();

  public abstract String cellIconName();

  public abstract String dialogMessage();

  public abstract String taxonomyString();

  public abstract String clickedKey();

  public abstract String viewedKey();

  /**
   * Each call returns a fresh builder, and the manager always sets all seven properties before
   * calling build.
   */
  public static Builder builder() {
    return new CreateGameHeatTestDataBuilder();
  }

  @AutoValue.Builder
  public abstract static class Builder {
    public abstract Builder cellMessage(String cellMessage);

    public abstract Builder cellTitle(String cellTitle);

    public abstract Builder taxonomyString(String taxonomyString);

    public abstract Builder cellIconName(String cellIconName);

    public abstract Builder dialogMessage(String dialogMessage);

    public abstract Builder viewedKey(String key);

    public abstract Builder clickedKey(String key);

    public abstract CreateGameHeatTestData build();
  }
}
