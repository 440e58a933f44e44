package com.meldelix.wwf2.free;

import androidx.annotation.Nullable;
import com.google.gson.Gson;
import java.util.Map;
import com.meldelix.words2.inventory.data.InventoryItemsResult;
import com.meldelix.words2.inventory.data.InventoryItemsResult.ClaimableItemResult.Data;
import com.meldelix.words2.inventory.data.InventoryItemsResult.ClaimableItemResult;

/**
 * Fields, accessors, equals, hashCode and toString of {@link InventoryItemsResult.ClaimableItemResult.Data}, written as AutoValue generates
 * them; its subclass adds the Gson adapter.
 */
public abstract class BaseClaimableItemResultData extends InventoryItemsResult.ClaimableItemResult.Data {

  /**
   * packageIdentifier and claimType are required and checked in the constructor. The other
   * reference fields may be null and use null-aware equals and hashCode.
   */
  private final String packageIdentifier;
  private final long productId;
  private final String claimType;
  private final Long recipientId;
  private final Integer achievementId;
  private final Integer achievementTierIndex;
  private final Long senderId;
  private final Map<String, Long> coinProducts;

  public BaseClaimableItemResultData(
      String packageIdentifier,
      long productId,
      String claimType,
      @Nullable Long recipientId,
      @Nullable Integer achievementId,
      @Nullable Integer achievementTierIndex,
      @Nullable Long senderId,
      @Nullable Map<String, Long> coinProducts) {
    // Checks run in parameter order, so when several required arguments are null only the first
    // one is named.
    if (packageIdentifier == null) {
      throw new NullPointerException("Null packageIdentifier");
    }
    this.packageIdentifier = packageIdentifier;
    this.productId = productId;
    if (claimType == null) {
      throw new NullPointerException("Null claimType");
    }
    this.claimType = claimType;
    this.recipientId = recipientId;
    this.achievementId = achievementId;
    this.achievementTierIndex = achievementTierIndex;
    this.senderId = senderId;
    // coinProducts keeps the given map reference. Entries its owner adds or removes later change
    // this value's equals and hashCode.
    this.coinProducts = coinProducts;
  }

  @Override
  public String packageIdentifier() {
    return packageIdentifier;
  }

  @Override
  public long productId() {
    return productId;
  }

  @Override
  public String claimType() {
    return claimType;
  }

  @Nullable
  @Override
  public Long recipientId() {
    return recipientId;
  }

  @Nullable
  @Override
  public Integer achievementId() {
    return achievementId;
  }

  @Nullable
  @Override
  public Integer achievementTierIndex() {
    return achievementTierIndex;
  }

  @Nullable
  @Override
  public Long senderId() {
    return senderId;
  }

  @Nullable
  @Override
  public Map<String, Long> coinProducts() {
    return coinProducts;
  }

  @Override
  public String toString() {
    return "Data{"
        + "packageIdentifier=" + packageIdentifier + ", "
        + "productId=" + productId + ", "
        + "claimType=" + claimType + ", "
        + "recipientId=" + recipientId + ", "
        + "achievementId=" + achievementId + ", "
        + "achievementTierIndex=" + achievementTierIndex + ", "
        + "senderId=" + senderId + ", "
        + "coinProducts=" + coinProducts
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof InventoryItemsResult.ClaimableItemResult.Data) {
      InventoryItemsResult.ClaimableItemResult.Data that = (InventoryItemsResult.ClaimableItemResult.Data) o;
      // The primitive productId is compared with ==. A nullable field matches only when both sides
      // are null or equals holds, so a null map and an empty map differ.
      return this.packageIdentifier.equals(that.packageIdentifier())
          && this.productId == that.productId()
          && this.claimType.equals(that.claimType())
          && (this.recipientId == null ? that.recipientId() == null : this.recipientId.equals(that.recipientId()))
          && (this.achievementId == null ? that.achievementId() == null : this.achievementId.equals(that.achievementId()))
          && (this.achievementTierIndex == null ? that.achievementTierIndex() == null : this.achievementTierIndex.equals(that.achievementTierIndex()))
          && (this.senderId == null ? that.senderId() == null : this.senderId.equals(that.senderId()))
          && (this.coinProducts == null ? that.coinProducts() == null : this.coinProducts.equals(that.coinProducts()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= packageIdentifier.hashCode();
    h$ *= 1000003;
    h$ ^= (int) ((productId >>> 32) ^ productId);
    h$ *= 1000003;
    h$ ^= claimType.hashCode();
    h$ *= 1000003;
    // A null field contributes 0, so a null recipientId and a recipientId of 0 hash alike but are
    // still unequal.
    h$ ^= (recipientId == null) ? 0 : recipientId.hashCode();
    h$ *= 1000003;
    h$ ^= (achievementId == null) ? 0 : achievementId.hashCode();
    h$ *= 1000003;
    h$ ^= (achievementTierIndex == null) ? 0 : achievementTierIndex.hashCode();
    h$ *= 1000003;
    h$ ^= (senderId == null) ? 0 : senderId.hashCode();
    h$ *= 1000003;
    h$ ^= (coinProducts == null) ? 0 : coinProducts.hashCode();
    return h$;
  }
}
