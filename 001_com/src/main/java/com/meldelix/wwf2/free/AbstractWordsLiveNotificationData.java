package com.meldelix.wwf2.free;

import com.google.gson.Gson;
import com.meldelix.wwf3.wordslive.data.WordsLiveNotificationData;
import com.meldelix.wwf3.wordslive.data.AutoValue_WordsLiveNotificationData;

/**
 * Fields, accessors, equals, hashCode and toString of {@link WordsLiveNotificationData}, written as AutoValue generates
 * them; its subclass adds the Gson adapter.
 */
public abstract class AbstractWordsLiveNotificationData extends WordsLiveNotificationData {

  private final int id;
  private final long time;

  /**
   * Both values are primitives, so nothing is null-checked and zero or negative values are stored
   * as given.
   */
  public AbstractWordsLiveNotificationData(
      int id,
      long time) {
    this.id = id;
    this.time = time;
  }

  @Override
  public int id() {
    return id;
  }

  @Override
  public long time() {
    return time;
  }

  @Override
  public String toString() {
    return "WordsLiveNotificationData{"
        + "id=" + id + ", "
        + "time=" + time
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof WordsLiveNotificationData) {
      WordsLiveNotificationData that = (WordsLiveNotificationData) o;
      return this.id == that.id()
          && this.time == that.time();
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= id;
    h$ *= 1000003;
    // This folds time to 32 bits as Long.hashCode does. For example, 4294967297 contributes 0, the
    // same as a time of 0.
    h$ ^= (int) ((time >>> 32) ^ time);
    return h$;
  }

  public static class Builder extends WordsLiveNotificationData.Builder {
    /**
     * These are boxed so that null marks a property that was never set. build requires both, so an
     * explicitly set time of 0 is accepted while an unset time is not.
     */
    private Integer id;
    private Long time;

    public Builder() {
    }

    @Override
    public WordsLiveNotificationData.Builder id(int id) {
      this.id = id;
      return this;
    }

    @Override
    public WordsLiveNotificationData.Builder time(long time) {
      this.time = time;
      return this;
    }

    @Override
    public WordsLiveNotificationData build() {
      String missing = "";
      if (this.id == null) {
        missing += " id";
      }
      if (this.time == null) {
        missing += " time";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_WordsLiveNotificationData(this.id,
          this.time);
    }
  }
}
