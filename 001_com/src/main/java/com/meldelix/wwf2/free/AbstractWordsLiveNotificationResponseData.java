package com.meldelix.wwf2.free;

import com.google.gson.Gson;
import com.meldelix.wwf3.wordslive.data.WordsLiveNotificationResponseData;
import com.meldelix.wwf3.wordslive.data.AutoValue_WordsLiveNotificationResponseData;

/**
 * Fields, accessors, equals, hashCode and toString of {@link WordsLiveNotificationResponseData}, written as AutoValue generates
 * them; its subclass adds the Gson adapter.
 */
public abstract class AbstractWordsLiveNotificationResponseData extends WordsLiveNotificationResponseData {

  private final int id;
  private final boolean success;

  /**
   * Both values are primitives, so there is nothing to null-check and any id is stored as given.
   */
  public AbstractWordsLiveNotificationResponseData(
      int id,
      boolean success) {
    this.id = id;
    this.success = success;
  }

  @Override
  public int id() {
    return id;
  }

  @Override
  public boolean success() {
    return success;
  }

  @Override
  public String toString() {
    return "WordsLiveNotificationResponseData{"
        + "id=" + id + ", "
        + "success=" + success
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof WordsLiveNotificationResponseData) {
      WordsLiveNotificationResponseData that = (WordsLiveNotificationResponseData) o;
      return this.id == that.id()
          && this.success == that.success();
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= id;
    h$ *= 1000003;
    // 1231 and 1237 are the values Boolean.hashCode returns for true and false.
    h$ ^= success ? 1231 : 1237;
    return h$;
  }

  public static class Builder extends WordsLiveNotificationResponseData.Builder {
    private Integer id;
    /**
     * This is Boolean rather than boolean so build can tell "never set" from false. Calling
     * success(false) counts as set.
     */
    private Boolean success;

    public Builder() {
    }

    @Override
    public WordsLiveNotificationResponseData.Builder id(int id) {
      this.id = id;
      return this;
    }

    @Override
    public WordsLiveNotificationResponseData.Builder success(boolean success) {
      this.success = success;
      return this;
    }

    @Override
    public WordsLiveNotificationResponseData build() {
      // Every unset name is collected before throwing. For example, calling neither setter gives
      // "Missing required properties: id success".
      String missing = "";
      if (this.id == null) {
        missing += " id";
      }
      if (this.success == null) {
        missing += " success";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_WordsLiveNotificationResponseData(this.id,
          this.success);
    }
  }
}
