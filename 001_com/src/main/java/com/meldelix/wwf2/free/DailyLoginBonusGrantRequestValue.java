package com.meldelix.wwf2.free;

import com.meldelix.wwf3.dailyloginbonus.domain.DailyLoginBonusGrantRequest;

/**
 * Immutable value class for {@link DailyLoginBonusGrantRequest}, written as AutoValue generates it.
 */
public final class DailyLoginBonusGrantRequestValue extends DailyLoginBonusGrantRequest {

  private final String calendarId;
  private final int day;
  private final long timestamp;

  /**
   * Only calendarId is checked. day and timestamp are stored as given.
   */
  public DailyLoginBonusGrantRequestValue(
      String calendarId,
      int day,
      long timestamp) {
    if (calendarId == null) {
      throw new NullPointerException("Null calendarId");
    }
    this.calendarId = calendarId;
    this.day = day;
    this.timestamp = timestamp;
  }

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
    return "DailyLoginBonusGrantRequest{"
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
    if (o instanceof DailyLoginBonusGrantRequest) {
      DailyLoginBonusGrantRequest that = (DailyLoginBonusGrantRequest) o;
      return this.calendarId.equals(that.calendarId())
          && this.day == that.day()
          && this.timestamp == that.timestamp();
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= calendarId.hashCode();
    h$ *= 1000003;
    h$ ^= day;
    h$ *= 1000003;
    // Folds the long like Long.hashCode. A timestamp below 2^32 keeps its own value; for example,
    // 1000 gives 1000.
    h$ ^= (int) ((timestamp >>> 32) ^ timestamp);
    return h$;
  }

  public static class Builder extends DailyLoginBonusGrantRequest.Builder {
    private String calendarId;
    /**
     * Boxed so that build() can tell an unset day or timestamp from 0.
     */
    private Integer day;
    private Long timestamp;

    public Builder() {
    }

    @Override
    public DailyLoginBonusGrantRequest.Builder calendarId(String calendarId) {
      if (calendarId == null) {
        throw new NullPointerException("Null calendarId");
      }
      this.calendarId = calendarId;
      return this;
    }

    @Override
    public DailyLoginBonusGrantRequest.Builder day(int day) {
      this.day = day;
      return this;
    }

    @Override
    public DailyLoginBonusGrantRequest.Builder timestamp(long timestamp) {
      this.timestamp = timestamp;
      return this;
    }

    @Override
    public DailyLoginBonusGrantRequest build() {
      // For example, setting only calendarId gives "Missing required properties: day timestamp".
      String missing = "";
      if (this.calendarId == null) {
        missing += " calendarId";
      }
      if (this.day == null) {
        missing += " day";
      }
      if (this.timestamp == null) {
        missing += " timestamp";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // Reached only when all three were set, so unboxing day and timestamp cannot throw.
      return new DailyLoginBonusGrantRequestValue(this.calendarId,
          this.day,
          this.timestamp);
    }
  }
}
