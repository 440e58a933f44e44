package com.meldelix.wwf2.free;

import androidx.annotation.Nullable;
import com.google.gson.Gson;
import java.util.List;
import com.meldelix.words2.achievements.data.responses.TierRewardResponse;
import com.meldelix.words2.achievements.data.responses.CoinProductResponse;

/**
 * Fields, accessors, equals, hashCode and toString of {@link TierRewardResponse}, written as AutoValue generates
 * them; its subclass adds the Gson adapter.
 */
public abstract class $AutoValue_TierRewardResponse extends TierRewardResponse {

  private final Long claimableId;
  private final List<CoinProductResponse> coinProducts;

  /**
   * Both fields are optional. A null list is kept as null and is not equal to an empty list.
   */
  public $AutoValue_TierRewardResponse(
      @Nullable Long claimableId,
      @Nullable List<CoinProductResponse> coinProducts) {
    this.claimableId = claimableId;
    this.coinProducts = coinProducts;
  }

  @Nullable
  @Override
  public Long claimableId() {
    return claimableId;
  }

  @Nullable
  @Override
  public List<CoinProductResponse> coinProducts() {
    return coinProducts;
  }

  @Override
  public String toString() {
    return "TierRewardResponse{"
        + "claimableId=" + claimableId + ", "
        + "coinProducts=" + coinProducts
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof TierRewardResponse) {
      TierRewardResponse that = (TierRewardResponse) o;
      // Long.equals compares by value, so two claimable ids with the same number match even when
      // they are different objects.
      return (this.claimableId == null ? that.claimableId() == null : this.claimableId.equals(that.claimableId()))
          && (this.coinProducts == null ? that.coinProducts() == null : this.coinProducts.equals(that.coinProducts()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (claimableId == null) ? 0 : claimableId.hashCode();
    h$ *= 1000003;
    // A list's hashCode depends on element order, so the same coin products in another order hash
    // and compare differently.
    h$ ^= (coinProducts == null) ? 0 : coinProducts.hashCode();
    return h$;
  }
}
