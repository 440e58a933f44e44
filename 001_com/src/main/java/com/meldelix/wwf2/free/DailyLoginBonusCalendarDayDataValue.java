package com.meldelix.wwf2.free;

import com.google.gson.Gson;
import com.meldelix.wwf3.dailyloginbonus.domain.DailyLoginBonusCalendarDayData;

/**
 * Fields, accessors, equals, hashCode and toString of {@link DailyLoginBonusCalendarDayData}, written as AutoValue generates
 * them; its subclass adds the Gson adapter.
 */
public abstract class DailyLoginBonusCalendarDayDataValue extends DailyLoginBonusCalendarDayData {

  private final String rewardType;
  private final String id;
  private final String imageName;
  private final int quantity;
  private final int day;
  private final boolean isMilestone;
  private final boolean isBadge;

  /**
   * All three strings are required. quantity and day are not range-checked, so 0 or negative
   * values are kept.
   */
  public DailyLoginBonusCalendarDayDataValue(
      String rewardType,
      String id,
      String imageName,
      int quantity,
      int day,
      boolean isMilestone,
      boolean isBadge) {
    if (rewardType == null) {
      throw new NullPointerException("Null rewardType");
    }
    this.rewardType = rewardType;
    if (id == null) {
      throw new NullPointerException("Null id");
    }
    this.id = id;
    if (imageName == null) {
      throw new NullPointerException("Null imageName");
    }
    this.imageName = imageName;
    this.quantity = quantity;
    this.day = day;
    this.isMilestone = isMilestone;
    this.isBadge = isBadge;
  }

  @Override
  public String rewardType() {
    return rewardType;
  }

  @Override
  public String id() {
    return id;
  }

  @Override
  public String imageName() {
    return imageName;
  }

  @Override
  public int quantity() {
    return quantity;
  }

  @Override
  public int day() {
    return day;
  }

  @Override
  public boolean isMilestone() {
    return isMilestone;
  }

  @Override
  public boolean isBadge() {
    return isBadge;
  }

  @Override
  public String toString() {
    return "DailyLoginBonusCalendarDayData{"
        + "rewardType=" + rewardType + ", "
        + "id=" + id + ", "
        + "imageName=" + imageName + ", "
        + "quantity=" + quantity + ", "
        + "day=" + day + ", "
        + "isMilestone=" + isMilestone + ", "
        + "isBadge=" + isBadge
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Equal to any DailyLoginBonusCalendarDayData whose seven values match exactly, compared
    // through its accessors.
    if (o instanceof DailyLoginBonusCalendarDayData) {
      DailyLoginBonusCalendarDayData that = (DailyLoginBonusCalendarDayData) o;
      return this.rewardType.equals(that.rewardType())
          && this.id.equals(that.id())
          && this.imageName.equals(that.imageName())
          && this.quantity == that.quantity()
          && this.day == that.day()
          && this.isMilestone == that.isMilestone()
          && this.isBadge == that.isBadge();
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= rewardType.hashCode();
    h$ *= 1000003;
    h$ ^= id.hashCode();
    h$ *= 1000003;
    h$ ^= imageName.hashCode();
    h$ *= 1000003;
    // Int properties go in as their own hash. For example, quantity 5 XORs 5 into the running
    // value.
    h$ ^= quantity;
    h$ *= 1000003;
    h$ ^= day;
    h$ *= 1000003;
    // 1231 and 1237 are the values Boolean.hashCode uses for true and false.
    h$ ^= isMilestone ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= isBadge ? 1231 : 1237;
    return h$;
  }
}
