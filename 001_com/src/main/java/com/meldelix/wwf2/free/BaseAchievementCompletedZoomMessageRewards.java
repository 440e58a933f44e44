package com.meldelix.wwf2.free;

import com.google.gson.Gson;
import java.util.List;
import com.meldelix.words2.achievements.data.responses.AchievementCompletedZoomMessage;
import com.meldelix.words2.achievements.data.responses.AchievementCompletedZoomMessage.Rewards;

/**
 * Fields, accessors, equals, hashCode and toString of {@link AchievementCompletedZoomMessage.Rewards}, written as AutoValue generates
 * them; its subclass adds the Gson adapter.
 */
public abstract class BaseAchievementCompletedZoomMessageRewards extends AchievementCompletedZoomMessage.Rewards {

  /**
   * Both lists must be non-null but may be empty; they are stored without copying.
   */
  private final List<Long> claimableIds;
  private final List<AchievementCompletedZoomMessage.Rewards.CoinProducts> coinProducts;
  private final int score;

  public BaseAchievementCompletedZoomMessageRewards(
      List<Long> claimableIds,
      List<AchievementCompletedZoomMessage.Rewards.CoinProducts> coinProducts,
      int score) {
    // Rejecting null here lets equals and hashCode call the lists' methods unchecked.
    if (claimableIds == null) {
      throw new NullPointerException("Null claimableIds");
    }
    this.claimableIds = claimableIds;
    if (coinProducts == null) {
      throw new NullPointerException("Null coinProducts");
    }
    this.coinProducts = coinProducts;
    this.score = score;
  }

  @Override
  public List<Long> claimableIds() {
    return claimableIds;
  }

  @Override
  public List<AchievementCompletedZoomMessage.Rewards.CoinProducts> coinProducts() {
    return coinProducts;
  }

  @Override
  public int score() {
    return score;
  }

  @Override
  public String toString() {
    return "Rewards{"
        + "claimableIds=" + claimableIds + ", "
        + "coinProducts=" + coinProducts + ", "
        + "score=" + score
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof AchievementCompletedZoomMessage.Rewards) {
      AchievementCompletedZoomMessage.Rewards that = (AchievementCompletedZoomMessage.Rewards) o;
      // List equality goes element by element in order, so the same ids in another order make two
      // Rewards unequal.
      return this.claimableIds.equals(that.claimableIds())
          && this.coinProducts.equals(that.coinProducts())
          && this.score == that.score();
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Field order is fixed as claimableIds, then coinProducts, then score; reordering the steps
    // changes the hashes.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= claimableIds.hashCode();
    h$ *= 1000003;
    h$ ^= coinProducts.hashCode();
    h$ *= 1000003;
    h$ ^= score;
    return h$;
  }
}
