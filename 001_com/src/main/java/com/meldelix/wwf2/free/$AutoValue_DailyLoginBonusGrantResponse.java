package com.meldelix.wwf2.free;

import com.google.gson.Gson;
import com.meldelix.wwf3.dailyloginbonus.domain.DailyLoginBonusGrantResponse;
import com.meldelix.wwf3.dailyloginbonus.domain.DailyLoginBonusGrantResponseData;

/**
 * Fields, accessors, equals, hashCode and toString of {@link DailyLoginBonusGrantResponse}, written as AutoValue generates
 * them; its subclass adds the Gson adapter.
 */
public abstract class $AutoValue_DailyLoginBonusGrantResponse extends DailyLoginBonusGrantResponse {

  /**
   * updatedAt and data are required. The three numeric fields are primitives, so a missing value
   * is stored as 0, not as absent.
   */
  private final int coinAdjustment;
  private final int coinBalance;
  private final String updatedAt;
  private final long userId;
  private final DailyLoginBonusGrantResponseData data;

  public $AutoValue_DailyLoginBonusGrantResponse(
      int coinAdjustment,
      int coinBalance,
      String updatedAt,
      long userId,
      DailyLoginBonusGrantResponseData data) {
    this.coinAdjustment = coinAdjustment;
    this.coinBalance = coinBalance;
    // Rejected because equals and hashCode use updatedAt and data without a guard. updatedAt is
    // stored as the raw string.
    if (updatedAt == null) {
      throw new NullPointerException("Null updatedAt");
    }
    this.updatedAt = updatedAt;
    this.userId = userId;
    if (data == null) {
      throw new NullPointerException("Null data");
    }
    this.data = data;
  }

  @Override
  public int coinAdjustment() {
    return coinAdjustment;
  }

  @Override
  public int coinBalance() {
    return coinBalance;
  }

  @Override
  public String updatedAt() {
    return updatedAt;
  }

  @Override
  public long userId() {
    return userId;
  }

  @Override
  public DailyLoginBonusGrantResponseData data() {
    return data;
  }

  @Override
  public String toString() {
    return "DailyLoginBonusGrantResponse{"
        + "coinAdjustment=" + coinAdjustment + ", "
        + "coinBalance=" + coinBalance + ", "
        + "updatedAt=" + updatedAt + ", "
        + "userId=" + userId + ", "
        + "data=" + data
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof DailyLoginBonusGrantResponse) {
      DailyLoginBonusGrantResponse that = (DailyLoginBonusGrantResponse) o;
      // The coin values must match exactly; a negative adjustment is just another value.
      return this.coinAdjustment == that.coinAdjustment()
          && this.coinBalance == that.coinBalance()
          && this.updatedAt.equals(that.updatedAt())
          && this.userId == that.userId()
          && this.data.equals(that.data());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    // ints are xored in directly, so a negative coinAdjustment such as -5 contributes its
    // two's-complement bits.
    h$ ^= coinAdjustment;
    h$ *= 1000003;
    h$ ^= coinBalance;
    h$ *= 1000003;
    h$ ^= updatedAt.hashCode();
    h$ *= 1000003;
    // userId is folded from 64 to 32 bits as Long.hashCode does.
    h$ ^= (int) ((userId >>> 32) ^ userId);
    h$ *= 1000003;
    h$ ^= data.hashCode();
    return h$;
  }
}
