package com.meldelix.wwf2.free;

import androidx.annotation.Nullable;
import com.google.gson.Gson;
import java.util.List;
import org.joda.time.DateTime;
import com.meldelix.wwf3.dailyloginbonus.domain.DailyLoginBonusCalendarData;
import com.meldelix.wwf3.dailyloginbonus.domain.DailyLoginBonusCalendarDayData;
import com.meldelix.wwf3.dailyloginbonus.domain.AutoValue_DailyLoginBonusCalendarData;

/**
 * Fields, accessors, equals, hashCode and toString of {@link DailyLoginBonusCalendarData}, written as AutoValue generates
 * them; its subclass adds the Gson adapter.
 */
public abstract class DailyLoginBonusCalendarDataValue extends DailyLoginBonusCalendarData {

  /**
   * calendarId, startDate and endDate may be null. Every other reference is required and is
   * checked both here and in the Builder setters.
   */
  private final String calendarId;
  private final DateTime startDate;
  private final DateTime endDate;
  private final List<String> locales;
  private final String calendarName;
  private final String rawStartTime;
  private final String rawEndTime;
  private final int lastOfficialDay;
  private final List<DailyLoginBonusCalendarDayData> daysData;

  /**
   * Lists are stored as the given references, not copied. A later change to a list shows in
   * equals, hashCode and toString.
   */
  public DailyLoginBonusCalendarDataValue(
      @Nullable String calendarId,
      @Nullable DateTime startDate,
      @Nullable DateTime endDate,
      List<String> locales,
      String calendarName,
      String rawStartTime,
      String rawEndTime,
      int lastOfficialDay,
      List<DailyLoginBonusCalendarDayData> daysData) {
    this.calendarId = calendarId;
    this.startDate = startDate;
    this.endDate = endDate;
    if (locales == null) {
      throw new NullPointerException("Null locales");
    }
    this.locales = locales;
    if (calendarName == null) {
      throw new NullPointerException("Null calendarName");
    }
    this.calendarName = calendarName;
    if (rawStartTime == null) {
      throw new NullPointerException("Null rawStartTime");
    }
    this.rawStartTime = rawStartTime;
    if (rawEndTime == null) {
      throw new NullPointerException("Null rawEndTime");
    }
    this.rawEndTime = rawEndTime;
    // lastOfficialDay has no range check, so zero or negative values are kept.
    this.lastOfficialDay = lastOfficialDay;
    if (daysData == null) {
      throw new NullPointerException("Null daysData");
    }
    this.daysData = daysData;
  }

  @Nullable
  @Override
  public String calendarId() {
    return calendarId;
  }

  @Nullable
  @Override
  public DateTime startDate() {
    return startDate;
  }

  @Nullable
  @Override
  public DateTime endDate() {
    return endDate;
  }

  @Override
  public List<String> locales() {
    return locales;
  }

  @Override
  public String calendarName() {
    return calendarName;
  }

  @Override
  public String rawStartTime() {
    return rawStartTime;
  }

  @Override
  public String rawEndTime() {
    return rawEndTime;
  }

  @Override
  public int lastOfficialDay() {
    return lastOfficialDay;
  }

  @Override
  public List<DailyLoginBonusCalendarDayData> daysData() {
    return daysData;
  }

  /**
   * String concatenation prints an absent calendarId, startDate or endDate as "null".
   */
  @Override
  public String toString() {
    return "DailyLoginBonusCalendarData{"
        + "calendarId=" + calendarId + ", "
        + "startDate=" + startDate + ", "
        + "endDate=" + endDate + ", "
        + "locales=" + locales + ", "
        + "calendarName=" + calendarName + ", "
        + "rawStartTime=" + rawStartTime + ", "
        + "rawEndTime=" + rawEndTime + ", "
        + "lastOfficialDay=" + lastOfficialDay + ", "
        + "daysData=" + daysData
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Compares through the accessors of any DailyLoginBonusCalendarData. The three nullable values
    // are compared null-safely. The lists must hold equal elements in the same order, as
    // List.equals requires.
    if (o instanceof DailyLoginBonusCalendarData) {
      DailyLoginBonusCalendarData that = (DailyLoginBonusCalendarData) o;
      return (this.calendarId == null ? that.calendarId() == null : this.calendarId.equals(that.calendarId()))
          && (this.startDate == null ? that.startDate() == null : this.startDate.equals(that.startDate()))
          && (this.endDate == null ? that.endDate() == null : this.endDate.equals(that.endDate()))
          && this.locales.equals(that.locales())
          && this.calendarName.equals(that.calendarName())
          && this.rawStartTime.equals(that.rawStartTime())
          && this.rawEndTime.equals(that.rawEndTime())
          && this.lastOfficialDay == that.lastOfficialDay()
          && this.daysData.equals(that.daysData());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // A null calendarId, startDate or endDate adds 0. lastOfficialDay is XOR-ed in as its own
    // value.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (calendarId == null) ? 0 : calendarId.hashCode();
    h$ *= 1000003;
    h$ ^= (startDate == null) ? 0 : startDate.hashCode();
    h$ *= 1000003;
    h$ ^= (endDate == null) ? 0 : endDate.hashCode();
    h$ *= 1000003;
    h$ ^= locales.hashCode();
    h$ *= 1000003;
    h$ ^= calendarName.hashCode();
    h$ *= 1000003;
    h$ ^= rawStartTime.hashCode();
    h$ *= 1000003;
    h$ ^= rawEndTime.hashCode();
    h$ *= 1000003;
    h$ ^= lastOfficialDay;
    h$ *= 1000003;
    h$ ^= daysData.hashCode();
    return h$;
  }

  /**
   * The new Builder holds this object's current values, list references included. Setting values
   * on it never changes this object.
   */
  @Override
  public DailyLoginBonusCalendarData.Builder toBuilder() {
    return new Builder(this);
  }

  /**
   * lastOfficialDay is boxed so that build() can tell unset from 0. The nullable three are never
   * reported as missing.
   */
  public static class Builder extends DailyLoginBonusCalendarData.Builder {
    private String calendarId;
    private DateTime startDate;
    private DateTime endDate;
    private List<String> locales;
    private String calendarName;
    private String rawStartTime;
    private String rawEndTime;
    private Integer lastOfficialDay;
    private List<DailyLoginBonusCalendarDayData> daysData;

    public Builder() {
    }

    /**
     * Only toBuilder starts from an existing instance. Every property is copied, so build() on an
     * unchanged copy passes.
     */
    private Builder(DailyLoginBonusCalendarData source) {
      this.calendarId = source.calendarId();
      this.startDate = source.startDate();
      this.endDate = source.endDate();
      this.locales = source.locales();
      this.calendarName = source.calendarName();
      this.rawStartTime = source.rawStartTime();
      this.rawEndTime = source.rawEndTime();
      this.lastOfficialDay = source.lastOfficialDay();
      this.daysData = source.daysData();
    }

    /**
     * Required setters reject null immediately, so build() can only report a property that was
     * never set.
     */
    @Override
    public DailyLoginBonusCalendarData.Builder locales(List<String> locales) {
      if (locales == null) {
        throw new NullPointerException("Null locales");
      }
      this.locales = locales;
      return this;
    }

    /**
     * calendarId, startDate and endDate accept null, and build() does not require them.
     */
    @Override
    public DailyLoginBonusCalendarData.Builder calendarId(String calendarId) {
      this.calendarId = calendarId;
      return this;
    }

    @Override
    public DailyLoginBonusCalendarData.Builder calendarName(String calendarName) {
      if (calendarName == null) {
        throw new NullPointerException("Null calendarName");
      }
      this.calendarName = calendarName;
      return this;
    }

    @Override
    public DailyLoginBonusCalendarData.Builder rawStartTime(String rawStartTime) {
      if (rawStartTime == null) {
        throw new NullPointerException("Null rawStartTime");
      }
      this.rawStartTime = rawStartTime;
      return this;
    }

    @Override
    public DailyLoginBonusCalendarData.Builder startDate(DateTime startDate) {
      this.startDate = startDate;
      return this;
    }

    @Override
    public DailyLoginBonusCalendarData.Builder rawEndTime(String rawEndTime) {
      if (rawEndTime == null) {
        throw new NullPointerException("Null rawEndTime");
      }
      this.rawEndTime = rawEndTime;
      return this;
    }

    @Override
    public DailyLoginBonusCalendarData.Builder endDate(DateTime endDate) {
      this.endDate = endDate;
      return this;
    }

    @Override
    public DailyLoginBonusCalendarData.Builder lastOfficialDay(int lastOfficialDay) {
      this.lastOfficialDay = lastOfficialDay;
      return this;
    }

    @Override
    public DailyLoginBonusCalendarData.Builder daysData(List<DailyLoginBonusCalendarDayData> daysData) {
      if (daysData == null) {
        throw new NullPointerException("Null daysData");
      }
      this.daysData = daysData;
      return this;
    }

    @Override
    public DailyLoginBonusCalendarData build() {
      // For example, skipping two properties gives "Missing required properties: rawStartTime
      // lastOfficialDay".
      String missing = "";
      if (this.locales == null) {
        missing += " locales";
      }
      if (this.calendarName == null) {
        missing += " calendarName";
      }
      if (this.rawStartTime == null) {
        missing += " rawStartTime";
      }
      if (this.rawEndTime == null) {
        missing += " rawEndTime";
      }
      if (this.lastOfficialDay == null) {
        missing += " lastOfficialDay";
      }
      if (this.daysData == null) {
        missing += " daysData";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_DailyLoginBonusCalendarData(this.calendarId,
          this.startDate,
          this.endDate,
          this.locales,
          this.calendarName,
          this.rawStartTime,
          this.rawEndTime,
          this.lastOfficialDay,
          this.daysData);
    }
  }
}
