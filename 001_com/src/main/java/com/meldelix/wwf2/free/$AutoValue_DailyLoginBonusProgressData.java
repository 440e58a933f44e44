package com.meldelix.wwf2.free;

import androidx.annotation.Nullable;
import com.google.gson.Gson;
import com.meldelix.wwf3.dailyloginbonus.domain.DailyLoginBonusProgressData;
import com.meldelix.wwf3.dailyloginbonus.domain.AutoValue_DailyLoginBonusProgressData;

/**
 * Fields, accessors, equals, hashCode and toString of {@link DailyLoginBonusProgressData}, written as AutoValue generates
 * them; its subclass adds the Gson adapter.
 */
public abstract class $AutoValue_DailyLoginBonusProgressData extends DailyLoginBonusProgressData {

  /**
   * calendarId alone may be null; day and timestamp are primitives and so always hold a value once
   * built.
   */
  private final String calendarId;
  private final int day;
  private final long timestamp;

  public $AutoValue_DailyLoginBonusProgressData(
      @Nullable String calendarId,
      int day,
      long timestamp) {
    this.calendarId = calendarId;
    this.day = day;
    this.timestamp = timestamp;
  }

  @Nullable
  @Override
  public String calendarId() {
    return calendarId;
  }

  @Override
  public int day() {
    return day;
  }

  @Override
  public long timestamp() {
    return timestamp;
  }

  @Override
  public String toString() {
    return "DailyLoginBonusProgressData{"
        + "calendarId=" + calendarId + ", "
        + "day=" + day + ", "
        + "timestamp=" + timestamp
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any DailyLoginBonusProgressData matches, read through its accessors, so an instance of
    // another subclass with the same three values is equal.
    if (o instanceof DailyLoginBonusProgressData) {
      DailyLoginBonusProgressData that = (DailyLoginBonusProgressData) o;
      return (this.calendarId == null ? that.calendarId() == null : this.calendarId.equals(that.calendarId()))
          && this.day == that.day()
          && this.timestamp == that.timestamp();
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (calendarId == null) ? 0 : calendarId.hashCode();
    h$ *= 1000003;
    h$ ^= day;
    h$ *= 1000003;
    // Folds the high and low 32 bits of the long, as Long.hashCode does; a timestamp of 4294967297
    // (2^32 + 1) gives 1 ^ 1 = 0.
    h$ ^= (int) ((timestamp >>> 32) ^ timestamp);
    return h$;
  }

  public static class Builder extends DailyLoginBonusProgressData.Builder {
    private String calendarId;
    /**
     * Boxed so that null can mean "not set yet", which build() relies on.
     */
    private Integer day;
    private Long timestamp;

    public Builder() {
    }

    @Override
    public DailyLoginBonusProgressData.Builder calendarId(String calendarId) {
      this.calendarId = calendarId;
      return this;
    }

    @Override
    public DailyLoginBonusProgressData.Builder day(int day) {
      this.day = day;
      return this;
    }

    @Override
    public DailyLoginBonusProgressData.Builder timestamp(long timestamp) {
      this.timestamp = timestamp;
      return this;
    }

    @Override
    public DailyLoginBonusProgressData build() {
      // Names are collected before throwing so one message lists every missing property, e.g.
      // "Missing required properties: day timestamp". calendarId is never checked.
      String missing = "";
      if (this.day == null) {
        missing += " day";
      }
      if (this.timestamp == null) {
        missing += " timestamp";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_DailyLoginBonusProgressData(this.calendarId,
          this.day,
          this.timestamp);
    }
  }
}
