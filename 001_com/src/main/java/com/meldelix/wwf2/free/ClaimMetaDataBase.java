package com.meldelix.wwf2.free;

import androidx.annotation.Nullable;
import java.util.Map;
import com.meldelix.words2.claimable.data.ClaimableClaimResult;
import com.meldelix.words2.claimable.data.ClaimableClaimResult.ClaimMetaData;

/**
 * Immutable value class for {@link ClaimableClaimResult.ClaimMetaData}, written as AutoValue generates it.
 */
public final class ClaimMetaDataBase extends ClaimableClaimResult.ClaimMetaData {

  private final Long achievementId;
  private final Integer achievementIndex;
  private final String claimTypeString;
  private final Map<String, Integer> coinProducts;
  private final String packageIdentifier;
  private final String productId;

  /**
   * claimTypeString and packageIdentifier are required and checked here; the other four may be
   * null. The map is stored as the reference passed in, so later changes to it show through.
   */
  public ClaimMetaDataBase(
      @Nullable Long achievementId,
      @Nullable Integer achievementIndex,
      String claimTypeString,
      @Nullable Map<String, Integer> coinProducts,
      String packageIdentifier,
      @Nullable String productId) {
    this.achievementId = achievementId;
    this.achievementIndex = achievementIndex;
    if (claimTypeString == null) {
      throw new NullPointerException("Null claimTypeString");
    }
    this.claimTypeString = claimTypeString;
    this.coinProducts = coinProducts;
    if (packageIdentifier == null) {
      throw new NullPointerException("Null packageIdentifier");
    }
    this.packageIdentifier = packageIdentifier;
    this.productId = productId;
  }

  @Nullable
  @Override
  public Long achievementId() {
    return achievementId;
  }

  @Nullable
  @Override
  public Integer achievementIndex() {
    return achievementIndex;
  }

  @Override
  public String claimTypeString() {
    return claimTypeString;
  }

  @Nullable
  @Override
  public Map<String, Integer> coinProducts() {
    return coinProducts;
  }

  @Override
  public String packageIdentifier() {
    return packageIdentifier;
  }

  @Nullable
  @Override
  public String productId() {
    return productId;
  }

  @Override
  public String toString() {
    return "ClaimMetaData{"
        + "achievementId=" + achievementId + ", "
        + "achievementIndex=" + achievementIndex + ", "
        + "claimTypeString=" + claimTypeString + ", "
        + "coinProducts=" + coinProducts + ", "
        + "packageIdentifier=" + packageIdentifier + ", "
        + "productId=" + productId
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Compares through the ClaimMetaData accessors, so an instance can equal another
    // implementation that holds the same values.
    if (o instanceof ClaimableClaimResult.ClaimMetaData) {
      ClaimableClaimResult.ClaimMetaData that = (ClaimableClaimResult.ClaimMetaData) o;
      // Nullable fields count two nulls as equal. The two required fields are never null, so
      // equals is called on them directly.
      return (this.achievementId == null ? that.achievementId() == null : this.achievementId.equals(that.achievementId()))
          && (this.achievementIndex == null ? that.achievementIndex() == null : this.achievementIndex.equals(that.achievementIndex()))
          && this.claimTypeString.equals(that.claimTypeString())
          && (this.coinProducts == null ? that.coinProducts() == null : this.coinProducts.equals(that.coinProducts()))
          && this.packageIdentifier.equals(that.packageIdentifier())
          && (this.productId == null ? that.productId() == null : this.productId.equals(that.productId()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Start at 1, and for each field in declaration order multiply by 1000003 and then XOR in the
    // field's hash. A null field adds 0. For example, after the first step h$ is 1000003. The int
    // arithmetic wraps on overflow. Equal objects must keep equal hashes, so change equals and
    // this together.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (achievementId == null) ? 0 : achievementId.hashCode();
    h$ *= 1000003;
    h$ ^= (achievementIndex == null) ? 0 : achievementIndex.hashCode();
    h$ *= 1000003;
    h$ ^= claimTypeString.hashCode();
    h$ *= 1000003;
    h$ ^= (coinProducts == null) ? 0 : coinProducts.hashCode();
    h$ *= 1000003;
    h$ ^= packageIdentifier.hashCode();
    h$ *= 1000003;
    h$ ^= (productId == null) ? 0 : productId.hashCode();
    return h$;
  }

  public static class Builder extends ClaimableClaimResult.ClaimMetaData.Builder {
    private Long achievementId;
    private Integer achievementIndex;
    private String claimTypeString;
    private Map<String, Integer> coinProducts;
    private String packageIdentifier;
    private String productId;

    public Builder() {
    }

    @Override
    public ClaimableClaimResult.ClaimMetaData.Builder achievementId(Long achievementId) {
      this.achievementId = achievementId;
      return this;
    }

    @Override
    public ClaimableClaimResult.ClaimMetaData.Builder achievementIndex(Integer achievementIndex) {
      this.achievementIndex = achievementIndex;
      return this;
    }

    @Override
    public ClaimableClaimResult.ClaimMetaData.Builder claimTypeString(String claimTypeString) {
      // Rejects null at once. build() separately catches the case where this setter was never
      // called.
      if (claimTypeString == null) {
        throw new NullPointerException("Null claimTypeString");
      }
      this.claimTypeString = claimTypeString;
      return this;
    }

    @Override
    public ClaimableClaimResult.ClaimMetaData.Builder coinProducts(Map<String, Integer> coinProducts) {
      this.coinProducts = coinProducts;
      return this;
    }

    @Override
    public ClaimableClaimResult.ClaimMetaData.Builder packageIdentifier(String packageIdentifier) {
      if (packageIdentifier == null) {
        throw new NullPointerException("Null packageIdentifier");
      }
      this.packageIdentifier = packageIdentifier;
      return this;
    }

    @Override
    public ClaimableClaimResult.ClaimMetaData.Builder productId(String productId) {
      this.productId = productId;
      return this;
    }

    @Override
    public ClaimableClaimResult.ClaimMetaData build() {
      // Collects every unset required name so one exception lists them all. Each name adds a
      // leading space, for example "Missing required properties: claimTypeString
      // packageIdentifier".
      String missing = "";
      if (this.claimTypeString == null) {
        missing += " claimTypeString";
      }
      if (this.packageIdentifier == null) {
        missing += " packageIdentifier";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new ClaimMetaDataBase(this.achievementId,
          this.achievementIndex,
          this.claimTypeString,
          this.coinProducts,
          this.packageIdentifier,
          this.productId);
    }
  }
}
