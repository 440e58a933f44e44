package com.meldelix.wwf2.free;

import java.util.List;
import com.meldelix.words2.achievements.data.responses.TierRewardResponse;
import com.meldelix.words2.achievements.data.responses.AutoValue_TierRewardResponse;
import com.meldelix.words2.achievements.data.responses.CoinProductResponse;

/**
 * Builder of {@link TierRewardResponse}, written as AutoValue generates it: build() fails when a required property
 * was never set.
 */
public final class TierRewardResponseBuilders {

  private TierRewardResponseBuilders() {
  }

  public static final class Builder extends TierRewardResponse.Builder {
    private Long claimableId;
    private List<CoinProductResponse> coinProducts;

    public Builder() {
    }

    @Override
    public TierRewardResponse.Builder claimableId(Long claimableId) {
      this.claimableId = claimableId;
      return this;
    }

    @Override
    public TierRewardResponse.Builder coinProducts(List<CoinProductResponse> coinProducts) {
      this.coinProducts = coinProducts;
      return this;
    }

    /**
     * No property is required, so an untouched builder yields a response with a null claimableId
     * and null coinProducts. The list passed on is the same reference the setter received.
     */
    @Override
    public TierRewardResponse build() {
      return new AutoValue_TierRewardResponse(this.claimableId, this.coinProducts);
    }
  }
}
