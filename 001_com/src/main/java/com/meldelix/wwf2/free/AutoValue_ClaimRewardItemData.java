package com.meldelix.wwf2.free;

import com.meldelix.words2.referrals.ui.ClaimRewardItemData;

/**
 * Immutable value class for {@link ClaimRewardItemData}, written as AutoValue generates it.
 */
public final class AutoValue_ClaimRewardItemData extends ClaimRewardItemData {

  private final ItemType itemType;
  private final String rewardItemCaption;
  private final int rewardItemIconResource;

  /**
   * itemType and rewardItemCaption must be non-null. The icon resource is a primitive int with no
   * range check, so 0 is accepted.
   */
  public AutoValue_ClaimRewardItemData(
      ItemType itemType,
      String rewardItemCaption,
      int rewardItemIconResource) {
    if (itemType == null) {
      throw new NullPointerException("Null itemType");
    }
    this.itemType = itemType;
    if (rewardItemCaption == null) {
      throw new NullPointerException("Null rewardItemCaption");
    }
    this.rewardItemCaption = rewardItemCaption;
    this.rewardItemIconResource = rewardItemIconResource;
  }

  @Override
  public ItemType itemType() {
    return itemType;
  }

  @Override
  public String rewardItemCaption() {
    return rewardItemCaption;
  }

  @Override
  public int rewardItemIconResource() {
    return rewardItemIconResource;
  }

  @Override
  public String toString() {
    return "ClaimRewardItemData{"
        + "itemType=" + itemType + ", "
        + "rewardItemCaption=" + rewardItemCaption + ", "
        + "rewardItemIconResource=" + rewardItemIconResource
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any ClaimRewardItemData is compared through its accessors, not only this class.
    if (o instanceof ClaimRewardItemData) {
      ClaimRewardItemData that = (ClaimRewardItemData) o;
      return this.itemType.equals(that.itemType())
          && this.rewardItemCaption.equals(that.rewardItemCaption())
          && this.rewardItemIconResource == that.rewardItemIconResource();
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= itemType.hashCode();
    h$ *= 1000003;
    h$ ^= rewardItemCaption.hashCode();
    h$ *= 1000003;
    // The int is XORed in directly as its own hash.
    h$ ^= rewardItemIconResource;
    return h$;
  }

  public static class Builder extends ClaimRewardItemData.Builder {
    private ItemType itemType;
    private String rewardItemCaption;
    /**
     * The icon field is boxed so build can tell an icon that was never set from one set to 0.
     */
    private Integer rewardItemIconResource;

    public Builder() {
    }

    @Override
    public ClaimRewardItemData.Builder itemType(ItemType itemType) {
      if (itemType == null) {
        throw new NullPointerException("Null itemType");
      }
      this.itemType = itemType;
      return this;
    }

    @Override
    public ClaimRewardItemData.Builder rewardItemCaption(String rewardItemCaption) {
      if (rewardItemCaption == null) {
        throw new NullPointerException("Null rewardItemCaption");
      }
      this.rewardItemCaption = rewardItemCaption;
      return this;
    }

    @Override
    public ClaimRewardItemData.Builder rewardItemIconResource(int rewardItemIconResource) {
      this.rewardItemIconResource = rewardItemIconResource;
      return this;
    }

    @Override
    public ClaimRewardItemData build() {
      // Every unset property is named, e.g. "Missing required properties: itemType
      // rewardItemIconResource".
      String missing = "";
      if (this.itemType == null) {
        missing += " itemType";
      }
      if (this.rewardItemCaption == null) {
        missing += " rewardItemCaption";
      }
      if (this.rewardItemIconResource == null) {
        missing += " rewardItemIconResource";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_ClaimRewardItemData(this.itemType,
          this.rewardItemCaption,
          this.rewardItemIconResource);
    }
  }
}
