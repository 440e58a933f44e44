package com.meldelix.wwf2.free;

import com.facebook.share.model.GameRequestContent;
import com.meldelix.words2.facebook.ui.FacebookInviteNavigatorData;

/**
 * Immutable value class for {@link FacebookInviteNavigatorData}, written as AutoValue generates it.
 */
public final class FacebookInviteNavigatorDataValue extends FacebookInviteNavigatorData {

  private final GameRequestContent.Filters filters;
  private final String title;
  private final String message;

  /**
   * All three values are required, so an invite always carries filters, a title and a message.
   */
  public FacebookInviteNavigatorDataValue(
      GameRequestContent.Filters filters,
      String title,
      String message) {
    if (filters == null) {
      throw new NullPointerException("Null filters");
    }
    this.filters = filters;
    if (title == null) {
      throw new NullPointerException("Null title");
    }
    this.title = title;
    if (message == null) {
      throw new NullPointerException("Null message");
    }
    this.message = message;
  }

  /**
   * Accessors use get names, and equals and the builder follow them.
   */
  @Override
  public GameRequestContent.Filters getFilters() {
    return filters;
  }

  @Override
  public String getTitle() {
    return title;
  }

  @Override
  public String getMessage() {
    return message;
  }

  @Override
  public String toString() {
    return "FacebookInviteNavigatorData{"
        + "filters=" + filters + ", "
        + "title=" + title + ", "
        + "message=" + message
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Equal to any FacebookInviteNavigatorData with equal filters, title and message, compared
    // through its getters.
    if (o instanceof FacebookInviteNavigatorData) {
      FacebookInviteNavigatorData that = (FacebookInviteNavigatorData) o;
      return this.filters.equals(that.getFilters())
          && this.title.equals(that.getTitle())
          && this.message.equals(that.getMessage());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= filters.hashCode();
    h$ *= 1000003;
    h$ ^= title.hashCode();
    h$ *= 1000003;
    h$ ^= message.hashCode();
    return h$;
  }

  public static class Builder extends FacebookInviteNavigatorData.Builder {
    /**
     * Fields start null to mean unset. The setters reject null, so a null here can only mean the
     * value was never set.
     */
    private GameRequestContent.Filters filters;
    private String title;
    private String message;

    public Builder() {
    }

    @Override
    public FacebookInviteNavigatorData.Builder setFilters(GameRequestContent.Filters filters) {
      if (filters == null) {
        throw new NullPointerException("Null filters");
      }
      this.filters = filters;
      return this;
    }

    @Override
    public FacebookInviteNavigatorData.Builder setTitle(String title) {
      if (title == null) {
        throw new NullPointerException("Null title");
      }
      this.title = title;
      return this;
    }

    @Override
    public FacebookInviteNavigatorData.Builder setMessage(String message) {
      if (message == null) {
        throw new NullPointerException("Null message");
      }
      this.message = message;
      return this;
    }

    @Override
    public FacebookInviteNavigatorData build() {
      // build() names every unset value. For example: "Missing required properties: title
      // message".
      String missing = "";
      if (this.filters == null) {
        missing += " filters";
      }
      if (this.title == null) {
        missing += " title";
      }
      if (this.message == null) {
        missing += " message";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new FacebookInviteNavigatorDataValue(this.filters,
          this.title,
          this.message);
    }
  }
}
