package com.meldelix.wwf3.coop.ui;

import com.google.auto.value.AutoValue;
import com.meldelix.wwf3.coop.data.CoopGameType;

/**
 * What the co-op error dialog shows: a title and an error message, for a game type.
 */
@AutoValue
public abstract class CoopErrorDialogData {
  public abstract String title();

  public abstract String errorMessage();

  public abstract CoopGameType coopGameType();

  public static Builder builder() {
    // AutoValue's build() throws if any of the three properties was never set. A null passed to a
    // setter is rejected, since no property is @Nullable.
    return new AutoValue_CoopErrorDialogData.Builder();
  }

  public abstract static class Builder {
    public abstract Builder title(String title);
    public abstract Builder errorMessage(String errorMessage);
    public abstract Builder coopGameType(CoopGameType coopGameType);
    public abstract CoopErrorDialogData build();
  }

}
