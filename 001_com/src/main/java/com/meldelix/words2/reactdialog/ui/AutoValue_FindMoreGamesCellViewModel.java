package com.meldelix.words2.reactdialog.ui;

import com.meldelix.words2.avatar.ui.AvatarViewData;

/**
 * Immutable value class for {@link FindMoreGamesCellViewModel}, written as AutoValue generates it.
 */
final class AutoValue_FindMoreGamesCellViewModel extends FindMoreGamesCellViewModel {

  private final String title;
  private final String description;
  private final AvatarViewData avatarData;

  AutoValue_FindMoreGamesCellViewModel(
      String title,
      String description,
      AvatarViewData avatarData) {
    // The checks run in field order, so the exception names the first null argument.
    if (title == null) {
      throw new NullPointerException("Null title");
    }
    this.title = title;
    if (description == null) {
      throw new NullPointerException("Null description");
    }
    this.description = description;
    if (avatarData == null) {
      throw new NullPointerException("Null avatarData");
    }
    this.avatarData = avatarData;
  }

  @Override
  public String getTitle() {
    return title;
  }

  @Override
  public String getDescription() {
    return description;
  }

  @Override
  public AvatarViewData getAvatarData() {
    return avatarData;
  }

  @Override
  public String toString() {
    return "FindMoreGamesCellViewModel{"
        + "title=" + title + ", "
        + "description=" + description + ", "
        + "avatarData=" + avatarData
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Takes any FindMoreGamesCellViewModel and compares through its getters, so another subclass
    // with the same three values counts as equal.
    if (o instanceof FindMoreGamesCellViewModel) {
      FindMoreGamesCellViewModel that = (FindMoreGamesCellViewModel) o;
      return this.title.equals(that.getTitle())
          && this.description.equals(that.getDescription())
          && this.avatarData.equals(that.getAvatarData());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Multiplies by 1000003 and XORs each field in the order equals() compares them, so equal
    // instances give equal hashes.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= title.hashCode();
    h$ *= 1000003;
    h$ ^= description.hashCode();
    h$ *= 1000003;
    h$ ^= avatarData.hashCode();
    return h$;
  }

  /**
   * Each setter rejects null at once. build() reports every property that is still unset in a
   * single message.
   */
  static class Builder extends FindMoreGamesCellViewModel.Builder {
    private String title;
    private String description;
    private AvatarViewData avatarData;

    Builder() {
    }

    @Override
    public FindMoreGamesCellViewModel.Builder setTitle(String title) {
      if (title == null) {
        throw new NullPointerException("Null title");
      }
      this.title = title;
      return this;
    }

    @Override
    public FindMoreGamesCellViewModel.Builder setDescription(String description) {
      if (description == null) {
        throw new NullPointerException("Null description");
      }
      this.description = description;
      return this;
    }

    @Override
    public FindMoreGamesCellViewModel.Builder setAvatarData(AvatarViewData avatarData) {
      if (avatarData == null) {
        throw new NullPointerException("Null avatarData");
      }
      this.avatarData = avatarData;
      return this;
    }

    @Override
    public FindMoreGamesCellViewModel build() {
      // Each missing name is appended with a leading space, e.g. "Missing required properties:
      // description avatarData".
      String missing = "";
      if (this.title == null) {
        missing += " title";
      }
      if (this.description == null) {
        missing += " description";
      }
      if (this.avatarData == null) {
        missing += " avatarData";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_FindMoreGamesCellViewModel(this.title,
          this.description,
          this.avatarData);
    }
  }
}
