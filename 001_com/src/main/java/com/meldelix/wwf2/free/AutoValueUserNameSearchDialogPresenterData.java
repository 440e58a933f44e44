package com.meldelix.wwf2.free;

import com.meldelix.words2.base.appmodel.AppModelCallback;
import com.meldelix.words2.game.data.Game;
import com.meldelix.words2.usernamesearch.ui.UserNameSearchDialogPresenterData;

/**
 * Immutable value class for {@link UserNameSearchDialogPresenterData}, written as AutoValue generates it.
 */
public final class AutoValueUserNameSearchDialogPresenterData extends UserNameSearchDialogPresenterData {

  private final String source;
  /**
   * The callback object takes part in equals and hashCode. Two instances with the same source are
   * equal only if their callbacks are equal by the callback's own equals.
   */
  private final AppModelCallback<Game> gameCreateUserNameCallback;

  public AutoValueUserNameSearchDialogPresenterData(
      String source,
      AppModelCallback<Game> gameCreateUserNameCallback) {
    // Both properties are required, and the constructor rejects null before assigning either
    // field.
    if (source == null) {
      throw new NullPointerException("Null source");
    }
    this.source = source;
    if (gameCreateUserNameCallback == null) {
      throw new NullPointerException("Null gameCreateUserNameCallback");
    }
    this.gameCreateUserNameCallback = gameCreateUserNameCallback;
  }

  @Override
  public String source() {
    return source;
  }

  @Override
  public AppModelCallback<Game> gameCreateUserNameCallback() {
    return gameCreateUserNameCallback;
  }

  @Override
  public String toString() {
    return "UserNameSearchDialogPresenterData{"
        + "source=" + source + ", "
        + "gameCreateUserNameCallback=" + gameCreateUserNameCallback
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof UserNameSearchDialogPresenterData) {
      UserNameSearchDialogPresenterData that = (UserNameSearchDialogPresenterData) o;
      return this.source.equals(that.source())
          && this.gameCreateUserNameCallback.equals(that.gameCreateUserNameCallback());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= source.hashCode();
    h$ *= 1000003;
    h$ ^= gameCreateUserNameCallback.hashCode();
    return h$;
  }

  public static class Builder extends UserNameSearchDialogPresenterData.Builder {
    private String source;
    private AppModelCallback<Game> gameCreateUserNameCallback;

    public Builder() {
    }

    @Override
    public UserNameSearchDialogPresenterData.Builder source(String source) {
      // Setters reject null immediately, so a missing value shows up at the caller rather than in
      // build().
      if (source == null) {
        throw new NullPointerException("Null source");
      }
      this.source = source;
      return this;
    }

    @Override
    public UserNameSearchDialogPresenterData.Builder gameCreateUserNameCallback(AppModelCallback<Game> gameCreateUserNameCallback) {
      if (gameCreateUserNameCallback == null) {
        throw new NullPointerException("Null gameCreateUserNameCallback");
      }
      this.gameCreateUserNameCallback = gameCreateUserNameCallback;
      return this;
    }

    @Override
    public UserNameSearchDialogPresenterData build() {
      // Lists every unset property in one exception, e.g. "Missing required properties: source
      // gameCreateUserNameCallback".
      String missing = "";
      if (this.source == null) {
        missing += " source";
      }
      if (this.gameCreateUserNameCallback == null) {
        missing += " gameCreateUserNameCallback";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValueUserNameSearchDialogPresenterData(this.source,
          this.gameCreateUserNameCallback);
    }
  }
}
