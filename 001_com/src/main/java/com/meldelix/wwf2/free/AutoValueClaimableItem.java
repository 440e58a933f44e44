package com.meldelix.wwf2.free;

import androidx.annotation.Nullable;
import java.util.Map;
import com.meldelix.words2.claimable.domain.ClaimableItem;

/**
 * Immutable value class for {@link ClaimableItem}, written as AutoValue generates it.
 */
public final class AutoValueClaimableItem extends ClaimableItem {

  private final long id;
  private final long senderId;
  private final Map<String, Long> coinProducts;
  private final int achievementIndex;
  private final int achievementId;
  private final long recipientId;
  private final ClaimType claimType;
  private final String packageIdentifier;

  /**
   * Only coinProducts is checked for null here. claimType and packageIdentifier may be null, and
   * the primitive fields cannot be.
   */
  public AutoValueClaimableItem(
      long id,
      long senderId,
      Map<String, Long> coinProducts,
      int achievementIndex,
      int achievementId,
      long recipientId,
      @Nullable ClaimType claimType,
      @Nullable String packageIdentifier) {
    this.id = id;
    this.senderId = senderId;
    if (coinProducts == null) {
      throw new NullPointerException("Null coinProducts");
    }
    this.coinProducts = coinProducts;
    this.achievementIndex = achievementIndex;
    this.achievementId = achievementId;
    this.recipientId = recipientId;
    this.claimType = claimType;
    this.packageIdentifier = packageIdentifier;
  }

  @Override
  public long id() {
    return id;
  }

  @Override
  public long senderId() {
    return senderId;
  }

  @Override
  public Map<String, Long> coinProducts() {
    return coinProducts;
  }

  @Override
  public int achievementIndex() {
    return achievementIndex;
  }

  @Override
  public int achievementId() {
    return achievementId;
  }

  @Override
  public long recipientId() {
    return recipientId;
  }

  @Nullable
  @Override
  public ClaimType claimType() {
    return claimType;
  }

  @Nullable
  @Override
  public String packageIdentifier() {
    return packageIdentifier;
  }

  @Override
  public String toString() {
    return "ClaimableItem{"
        + "id=" + id + ", "
        + "senderId=" + senderId + ", "
        + "coinProducts=" + coinProducts + ", "
        + "achievementIndex=" + achievementIndex + ", "
        + "achievementId=" + achievementId + ", "
        + "recipientId=" + recipientId + ", "
        + "claimType=" + claimType + ", "
        + "packageIdentifier=" + packageIdentifier
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ClaimableItem) {
      ClaimableItem that = (ClaimableItem) o;
      // Primitive fields compare with ==. The two nullable fields count null as equal only to
      // null.
      return this.id == that.id()
          && this.senderId == that.senderId()
          && this.coinProducts.equals(that.coinProducts())
          && this.achievementIndex == that.achievementIndex()
          && this.achievementId == that.achievementId()
          && this.recipientId == that.recipientId()
          && (this.claimType == null ? that.claimType() == null : this.claimType.equals(that.claimType()))
          && (this.packageIdentifier == null ? that.packageIdentifier() == null : this.packageIdentifier.equals(that.packageIdentifier()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    // Folds the long's high and low 32 bits into an int, as Long.hashCode does. For example, id 5
    // gives 5, and 0x100000001 gives 0.
    h$ ^= (int) ((id >>> 32) ^ id);
    h$ *= 1000003;
    h$ ^= (int) ((senderId >>> 32) ^ senderId);
    h$ *= 1000003;
    h$ ^= coinProducts.hashCode();
    h$ *= 1000003;
    h$ ^= achievementIndex;
    h$ *= 1000003;
    h$ ^= achievementId;
    h$ *= 1000003;
    h$ ^= (int) ((recipientId >>> 32) ^ recipientId);
    h$ *= 1000003;
    // A null field contributes 0, so it hashes the same as a value whose hashCode is 0. equals
    // still tells the two apart.
    h$ ^= (claimType == null) ? 0 : claimType.hashCode();
    h$ *= 1000003;
    h$ ^= (packageIdentifier == null) ? 0 : packageIdentifier.hashCode();
    return h$;
  }

  /**
   * Primitives are held boxed so that build can tell an unset field from one set to 0.
   */
  public static class Builder extends ClaimableItem.Builder {
    private Long id;
    private Long senderId;
    private Map<String, Long> coinProducts;
    private Integer achievementIndex;
    private Integer achievementId;
    private Long recipientId;
    private ClaimType claimType;
    private String packageIdentifier;

    public Builder() {
    }

    /**
     * Setting a field again replaces the earlier value. No setter can return a field to unset.
     */
    @Override
    public ClaimableItem.Builder id(long id) {
      this.id = id;
      return this;
    }

    @Override
    public ClaimableItem.Builder senderId(long senderId) {
      this.senderId = senderId;
      return this;
    }

    @Override
    public ClaimableItem.Builder recipientId(long recipientId) {
      this.recipientId = recipientId;
      return this;
    }

    @Override
    public ClaimableItem.Builder achievementIndex(int achievementIndex) {
      this.achievementIndex = achievementIndex;
      return this;
    }

    @Override
    public ClaimableItem.Builder achievementId(int achievementId) {
      this.achievementId = achievementId;
      return this;
    }

    @Override
    public ClaimableItem.Builder claimType(ClaimType claimType) {
      this.claimType = claimType;
      return this;
    }

    @Override
    public ClaimableItem.Builder coinProducts(Map<String, Long> coinProducts) {
      if (coinProducts == null) {
        throw new NullPointerException("Null coinProducts");
      }
      this.coinProducts = coinProducts;
      return this;
    }

    @Override
    public ClaimableItem.Builder packageIdentifier(String packageIdentifier) {
      this.packageIdentifier = packageIdentifier;
      return this;
    }

    @Override
    public ClaimableItem build() {
      // claimType and packageIdentifier are optional and never reported as missing. The other six
      // must be set, even if only to 0.
      String missing = "";
      if (this.id == null) {
        missing += " id";
      }
      if (this.senderId == null) {
        missing += " senderId";
      }
      if (this.coinProducts == null) {
        missing += " coinProducts";
      }
      if (this.achievementIndex == null) {
        missing += " achievementIndex";
      }
      if (this.achievementId == null) {
        missing += " achievementId";
      }
      if (this.recipientId == null) {
        missing += " recipientId";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // Unboxes the wrapper fields. The checks above ensure none of them is null at this point.
      return new AutoValueClaimableItem(this.id,
          this.senderId,
          this.coinProducts,
          this.achievementIndex,
          this.achievementId,
          this.recipientId,
          this.claimType,
          this.packageIdentifier);
    }
  }
}
