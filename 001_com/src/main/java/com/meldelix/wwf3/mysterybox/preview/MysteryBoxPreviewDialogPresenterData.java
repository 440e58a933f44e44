/*
 * Immutable value holding the package identifier and box type for a mystery box preview dialog.
 * MysteryBoxPreviewDxModule copies both out of it in its constructor, so they must be set before
 * that module is built.
 */
package com.meldelix.wwf3.mysterybox.preview;

import com.google.auto.value.AutoValue;
import com.meldelix.wwf3.ui.dialog.newmvp.BaseDialogPresenterData;
import com.meldelix.wwf2.free.AutoValue_MysteryBoxPreviewDialogPresenterData;
import com.meldelix.wwf3.mysterybox.domain.MysteryBoxType;

@AutoValue
public abstract class MysteryBoxPreviewDialogPresenterData extends BaseDialogPresenterData {
  public abstract String mysteryBoxPackageIdentifier();

  public abstract MysteryBoxType mysteryBoxType();

  public static Builder builder() {
    return new AutoValue_MysteryBoxPreviewDialogPresenterData.Builder();
  }

  /**
   * Neither property is marked nullable, so AutoValue's build() throws unless both setters were
   * called with non-null values.
   */
  @AutoValue.Builder
  public static abstract class Builder {
    public abstract Builder mysteryBoxPackageIdentifier(String mysteryBoxPackageIdentifier);
    public abstract Builder mysteryBoxType(MysteryBoxType mysteryBoxType);
    public abstract MysteryBoxPreviewDialogPresenterData build();
  }
}
