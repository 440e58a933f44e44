package com.meldelix.wwf2.free;

import com.google.gson.Gson;
import com.meldelix.words2.achievements.data.responses.AchievementCompletedZoomMessage;
import com.meldelix.words2.achievements.data.responses.AchievementCompletedZoomMessage.Rewards.CoinProducts;
import com.meldelix.words2.achievements.data.responses.AchievementCompletedZoomMessage.Rewards;

/**
 * Fields, accessors, equals, hashCode and toString of {@link AchievementCompletedZoomMessage.Rewards.CoinProducts}, written as AutoValue generates
 * them; its subclass adds the Gson adapter.
 */
public abstract class BaseAchievementCompletedZoomMessageCoinProducts extends AchievementCompletedZoomMessage.Rewards.CoinProducts {

  /**
   * Both Strings are required; rewardQuantity is a long with no sign or range check.
   */
  private final String productIdentifier;
  private final String productType;
  private final long rewardQuantity;

  public BaseAchievementCompletedZoomMessageCoinProducts(
      String productIdentifier,
      String productType,
      long rewardQuantity) {
    // Fails on the first null in parameter order, before any later argument is looked at.
    if (productIdentifier == null) {
      throw new NullPointerException("Null productIdentifier");
    }
    this.productIdentifier = productIdentifier;
    if (productType == null) {
      throw new NullPointerException("Null productType");
    }
    this.productType = productType;
    this.rewardQuantity = rewardQuantity;
  }

  @Override
  public String productIdentifier() {
    return productIdentifier;
  }

  @Override
  public String productType() {
    return productType;
  }

  @Override
  public long rewardQuantity() {
    return rewardQuantity;
  }

  @Override
  public String toString() {
    return "CoinProducts{"
        + "productIdentifier=" + productIdentifier + ", "
        + "productType=" + productType + ", "
        + "rewardQuantity=" + rewardQuantity
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Matches any CoinProducts implementation via accessors; the long quantity is compared with
    // ==, so no boxing is involved.
    if (o instanceof AchievementCompletedZoomMessage.Rewards.CoinProducts) {
      AchievementCompletedZoomMessage.Rewards.CoinProducts that = (AchievementCompletedZoomMessage.Rewards.CoinProducts) o;
      return this.productIdentifier.equals(that.productIdentifier())
          && this.productType.equals(that.productType())
          && this.rewardQuantity == that.rewardQuantity();
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= productIdentifier.hashCode();
    h$ *= 1000003;
    h$ ^= productType.hashCode();
    h$ *= 1000003;
    // Folds the long's high and low 32 bits together, as Long.hashCode does: 5 gives 5,
    // 0x1_0000_0002 gives 1 ^ 2 = 3, and -1 gives 0.
    h$ ^= (int) ((rewardQuantity >>> 32) ^ rewardQuantity);
    return h$;
  }
}
