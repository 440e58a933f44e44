package com.meldelix.wwf2.free;

import androidx.annotation.Nullable;
import com.google.gson.Gson;
import java.util.List;
import com.meldelix.wwf3.dailyloginbonus.domain.DailyLoginBonusGrantResponseData;
import com.meldelix.wwf3.dailyloginbonus.domain.DailyLoginBonusGrantResponseProductsGranted;

/**
 * Fields, accessors, equals, hashCode and toString of {@link DailyLoginBonusGrantResponseData}, written as AutoValue generates
 * them; its subclass adds the Gson adapter.
 */
public abstract class $AutoValue_DailyLoginBonusGrantResponseData extends DailyLoginBonusGrantResponseData {

  /**
   * reason is nullable, timestamp is a primitive, and coinProductsGranted must be a list, which
   * may be empty.
   */
  private final String reason;
  private final long timestamp;
  private final List<DailyLoginBonusGrantResponseProductsGranted> coinProductsGranted;

  public $AutoValue_DailyLoginBonusGrantResponseData(
      @Nullable String reason,
      long timestamp,
      List<DailyLoginBonusGrantResponseProductsGranted> coinProductsGranted) {
    this.reason = reason;
    this.timestamp = timestamp;
    // Checked because equals and hashCode call methods on coinProductsGranted without a guard.
    if (coinProductsGranted == null) {
      throw new NullPointerException("Null coinProductsGranted");
    }
    this.coinProductsGranted = coinProductsGranted;
  }

  @Nullable
  @Override
  public String reason() {
    return reason;
  }

  @Override
  public long timestamp() {
    return timestamp;
  }

  @Override
  public List<DailyLoginBonusGrantResponseProductsGranted> coinProductsGranted() {
    return coinProductsGranted;
  }

  @Override
  public String toString() {
    return "DailyLoginBonusGrantResponseData{"
        + "reason=" + reason + ", "
        + "timestamp=" + timestamp + ", "
        + "coinProductsGranted=" + coinProductsGranted
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof DailyLoginBonusGrantResponseData) {
      DailyLoginBonusGrantResponseData that = (DailyLoginBonusGrantResponseData) o;
      // A null reason equals only a null reason; an empty string is not treated as null.
      return (this.reason == null ? that.reason() == null : this.reason.equals(that.reason()))
          && this.timestamp == that.timestamp()
          && this.coinProductsGranted.equals(that.coinProductsGranted());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (reason == null) ? 0 : reason.hashCode();
    h$ *= 1000003;
    // The long timestamp is folded as Long.hashCode does. Two timestamps whose high and low halves
    // cancel to the same int hash the same but are still unequal.
    h$ ^= (int) ((timestamp >>> 32) ^ timestamp);
    h$ *= 1000003;
    h$ ^= coinProductsGranted.hashCode();
    return h$;
  }
}
