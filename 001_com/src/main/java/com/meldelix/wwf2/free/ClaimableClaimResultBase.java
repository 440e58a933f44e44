package com.meldelix.wwf2.free;

import androidx.annotation.Nullable;
import com.google.gson.Gson;
import java.util.Map;
import com.meldelix.words2.claimable.data.ClaimableClaimResult;
import com.meldelix.words2.claimable.data.AutoValue_ClaimableClaimResult;

/**
 * Fields, accessors, equals, hashCode and toString of {@link ClaimableClaimResult}, written as AutoValue generates
 * them; its subclass adds the Gson adapter.
 */
public abstract class ClaimableClaimResultBase extends ClaimableClaimResult {

  private final String claimableId;
  private final ClaimableClaimResult.ClaimMetaData metaData;
  private final ClaimableClaimResult.LevelUp levelUp;
  private final Map<String, Integer> grantedProducts;

  /**
   * claimableId and metaData are required. levelUp and grantedProducts may be null, and the map is
   * kept as the reference passed in.
   */
  public ClaimableClaimResultBase(
      String claimableId,
      ClaimableClaimResult.ClaimMetaData metaData,
      @Nullable ClaimableClaimResult.LevelUp levelUp,
      @Nullable Map<String, Integer> grantedProducts) {
    if (claimableId == null) {
      throw new NullPointerException("Null claimableId");
    }
    this.claimableId = claimableId;
    if (metaData == null) {
      throw new NullPointerException("Null metaData");
    }
    this.metaData = metaData;
    this.levelUp = levelUp;
    this.grantedProducts = grantedProducts;
  }

  @Override
  public String claimableId() {
    return claimableId;
  }

  @Override
  public ClaimableClaimResult.ClaimMetaData metaData() {
    return metaData;
  }

  @Nullable
  @Override
  public ClaimableClaimResult.LevelUp levelUp() {
    return levelUp;
  }

  @Nullable
  @Override
  public Map<String, Integer> grantedProducts() {
    return grantedProducts;
  }

  @Override
  public String toString() {
    return "ClaimableClaimResult{"
        + "claimableId=" + claimableId + ", "
        + "metaData=" + metaData + ", "
        + "levelUp=" + levelUp + ", "
        + "grantedProducts=" + grantedProducts
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any ClaimableClaimResult, and compares metaData through that object's own equals.
    if (o instanceof ClaimableClaimResult) {
      ClaimableClaimResult that = (ClaimableClaimResult) o;
      return this.claimableId.equals(that.claimableId())
          && this.metaData.equals(that.metaData())
          && (this.levelUp == null ? that.levelUp() == null : this.levelUp.equals(that.levelUp()))
          && (this.grantedProducts == null ? that.grantedProducts() == null : this.grantedProducts.equals(that.grantedProducts()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Multiply by 1000003 and XOR in each field's hash in field order, with 0 for null. This must
    // stay in step with equals.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= claimableId.hashCode();
    h$ *= 1000003;
    h$ ^= metaData.hashCode();
    h$ *= 1000003;
    h$ ^= (levelUp == null) ? 0 : levelUp.hashCode();
    h$ *= 1000003;
    h$ ^= (grantedProducts == null) ? 0 : grantedProducts.hashCode();
    return h$;
  }

  public static class Builder extends ClaimableClaimResult.Builder {
    private String claimableId;
    private ClaimableClaimResult.ClaimMetaData metaData;
    private ClaimableClaimResult.LevelUp levelUp;
    private Map<String, Integer> grantedProducts;

    public Builder() {
    }

    @Override
    public ClaimableClaimResult.Builder claimableId(String claimableId) {
      if (claimableId == null) {
        throw new NullPointerException("Null claimableId");
      }
      this.claimableId = claimableId;
      return this;
    }

    @Override
    public ClaimableClaimResult.Builder grantedProducts(Map<String, Integer> grantedProducts) {
      this.grantedProducts = grantedProducts;
      return this;
    }

    @Override
    public ClaimableClaimResult.Builder levelUp(LevelUp levelUp) {
      this.levelUp = levelUp;
      return this;
    }

    @Override
    public ClaimableClaimResult.Builder metaData(ClaimMetaData metaData) {
      if (metaData == null) {
        throw new NullPointerException("Null metaData");
      }
      this.metaData = metaData;
      return this;
    }

    @Override
    public ClaimableClaimResult build() {
      // Names of unset required properties build up with leading spaces, so every missing one is
      // reported in a single exception.
      String missing = "";
      if (this.claimableId == null) {
        missing += " claimableId";
      }
      if (this.metaData == null) {
        missing += " metaData";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // Builds the AutoValue_ClaimableClaimResult subclass, because this base class is abstract.
      return new AutoValue_ClaimableClaimResult(this.claimableId,
          this.metaData,
          this.levelUp,
          this.grantedProducts);
    }
  }
}
