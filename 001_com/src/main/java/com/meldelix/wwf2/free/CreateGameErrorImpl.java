package com.meldelix.wwf2.free;

import com.meldelix.wfframework.appmodel.AppModelErrorCode;
import com.meldelix.words2.navigators.CreateGameError;

/**
 * Immutable value class for {@link CreateGameError}, written as AutoValue generates it.
 */
public final class CreateGameErrorImpl extends CreateGameError {
  private final AppModelErrorCode appModelErrorCode;
  private final String errorMessage;

  /**
   * Both parts are required. An error without text has to pass an empty string, since null throws
   * here.
   */
  public CreateGameErrorImpl(AppModelErrorCode appModelErrorCode, String errorMessage) {
    if (appModelErrorCode == null) {
      throw new NullPointerException("Null appModelErrorCode");
    }
    this.appModelErrorCode = appModelErrorCode;
    if (errorMessage == null) {
      throw new NullPointerException("Null errorMessage");
    }
    this.errorMessage = errorMessage;
  }

  @Override
  public AppModelErrorCode appModelErrorCode() {
    return appModelErrorCode;
  }

  @Override
  public String errorMessage() {
    return errorMessage;
  }

  @Override
  public String toString() {
    return "CreateGameError{"
        + "appModelErrorCode=" + appModelErrorCode
        + ", errorMessage=" + errorMessage
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any CreateGameError with an equal code and message is equal, whichever class implements it.
    if (o instanceof CreateGameError) {
      CreateGameError that = (CreateGameError) o;
      return this.appModelErrorCode.equals(that.appModelErrorCode())
          && this.errorMessage.equals(that.errorMessage());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Same mixing as the other value classes: start at 1, then multiply by 1000003 and XOR in each
    // property hash in declared order.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= appModelErrorCode.hashCode();
    h$ *= 1000003;
    h$ ^= errorMessage.hashCode();
    return h$;
  }
}
