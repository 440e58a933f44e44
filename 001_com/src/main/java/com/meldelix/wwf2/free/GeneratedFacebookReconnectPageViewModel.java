package com.meldelix.wwf2.free;

import com.meldelix.wwf3.facebook.ui.FacebookReconnectPageViewModel;

/**
 * Immutable value class for {@link FacebookReconnectPageViewModel}, written as AutoValue generates it.
 */
public final class GeneratedFacebookReconnectPageViewModel extends FacebookReconnectPageViewModel {

  private final int imageResId;
  private final String title;
  private final String description;

  /**
   * title and description must be non-null, so equals, hashCode and toString call their methods
   * without null guards.
   */
  public GeneratedFacebookReconnectPageViewModel(
      int imageResId,
      String title,
      String description) {
    this.imageResId = imageResId;
    if (title == null) {
      throw new NullPointerException("Null title");
    }
    this.title = title;
    if (description == null) {
      throw new NullPointerException("Null description");
    }
    this.description = description;
  }

  @Override
  public int imageResId() {
    return imageResId;
  }

  @Override
  public String title() {
    return title;
  }

  @Override
  public String description() {
    return description;
  }

  @Override
  public String toString() {
    return "FacebookReconnectPageViewModel{"
        + "imageResId=" + imageResId + ", "
        + "title=" + title + ", "
        + "description=" + description
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Equality is by value against any FacebookReconnectPageViewModel, read through its accessors.
    // hashCode mixes the same three fields in the same order.
    if (o instanceof FacebookReconnectPageViewModel) {
      FacebookReconnectPageViewModel that = (FacebookReconnectPageViewModel) o;
      return this.imageResId == that.imageResId()
          && this.title.equals(that.title())
          && this.description.equals(that.description());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= imageResId;
    h$ *= 1000003;
    h$ ^= title.hashCode();
    h$ *= 1000003;
    h$ ^= description.hashCode();
    return h$;
  }

  public static class Builder extends FacebookReconnectPageViewModel.Builder {
    /**
     * imageResId is a boxed Integer so that an unset value can be told apart from a value of 0.
     */
    private Integer imageResId;
    private String title;
    private String description;

    public Builder() {
    }

    @Override
    public FacebookReconnectPageViewModel.Builder description(String description) {
      if (description == null) {
        throw new NullPointerException("Null description");
      }
      this.description = description;
      return this;
    }

    @Override
    public FacebookReconnectPageViewModel.Builder imageResId(int imageResId) {
      this.imageResId = imageResId;
      return this;
    }

    @Override
    public FacebookReconnectPageViewModel.Builder title(String title) {
      if (title == null) {
        throw new NullPointerException("Null title");
      }
      this.title = title;
      return this;
    }

    /**
     * Every unset property is listed in one IllegalStateException. For example, a builder given
     * only description fails with "Missing required properties: imageResId title". The setters
     * have already rejected null strings.
     */
    @Override
    public FacebookReconnectPageViewModel build() {
      String missing = "";
      if (this.imageResId == null) {
        missing += " imageResId";
      }
      if (this.title == null) {
        missing += " title";
      }
      if (this.description == null) {
        missing += " description";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new GeneratedFacebookReconnectPageViewModel(this.imageResId,
          this.title,
          this.description);
    }
  }
}
