package com.meldelix.wwf2.free;

import com.meldelix.words2.referrals.ui.SimpleRewardItemData;

/**
 * Immutable value class for {@link SimpleRewardItemData}, written as AutoValue generates it.
 */
public final class AutoValue_SimpleRewardItemData extends SimpleRewardItemData {

  /**
   * Both strings are non-null in every instance. The icon and the two divider flags are
   * primitives, so they can never be absent.
   */
  private final String itemName;
  private final String itemValue;
  private final int itemIcon;
  private final boolean shouldShowTopDivider;
  private final boolean shouldShowBottomDivider;

  public AutoValue_SimpleRewardItemData(
      String itemName,
      String itemValue,
      int itemIcon,
      boolean shouldShowTopDivider,
      boolean shouldShowBottomDivider) {
    // A null name or value fails here with NullPointerException. That lets equals and hashCode
    // call methods on these fields without null checks.
    if (itemName == null) {
      throw new NullPointerException("Null itemName");
    }
    this.itemName = itemName;
    if (itemValue == null) {
      throw new NullPointerException("Null itemValue");
    }
    this.itemValue = itemValue;
    this.itemIcon = itemIcon;
    this.shouldShowTopDivider = shouldShowTopDivider;
    this.shouldShowBottomDivider = shouldShowBottomDivider;
  }

  @Override
  public String itemName() {
    return itemName;
  }

  @Override
  public String itemValue() {
    return itemValue;
  }

  @Override
  public int itemIcon() {
    return itemIcon;
  }

  @Override
  public boolean shouldShowTopDivider() {
    return shouldShowTopDivider;
  }

  @Override
  public boolean shouldShowBottomDivider() {
    return shouldShowBottomDivider;
  }

  @Override
  public String toString() {
    return "SimpleRewardItemData{"
        + "itemName=" + itemName + ", "
        + "itemValue=" + itemValue + ", "
        + "itemIcon=" + itemIcon + ", "
        + "shouldShowTopDivider=" + shouldShowTopDivider + ", "
        + "shouldShowBottomDivider=" + shouldShowBottomDivider
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // The other object is read through its accessors, so any SimpleRewardItemData implementation
    // holding the same five values is equal to this one.
    if (o instanceof SimpleRewardItemData) {
      SimpleRewardItemData that = (SimpleRewardItemData) o;
      return this.itemName.equals(that.itemName())
          && this.itemValue.equals(that.itemValue())
          && this.itemIcon == that.itemIcon()
          && this.shouldShowTopDivider == that.shouldShowTopDivider()
          && this.shouldShowBottomDivider == that.shouldShowBottomDivider();
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each field is folded in declaration order: multiply by 1000003 (int overflow wraps), then
    // XOR in the field's hash. Booleans add 1231 for true and 1237 for false, as Boolean.hashCode
    // does. Any field added to equals must be added here too.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= itemName.hashCode();
    h$ *= 1000003;
    h$ ^= itemValue.hashCode();
    h$ *= 1000003;
    h$ ^= itemIcon;
    h$ *= 1000003;
    h$ ^= shouldShowTopDivider ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= shouldShowBottomDivider ? 1231 : 1237;
    return h$;
  }

  @Override
  public SimpleRewardItemData.Builder toBuilder() {
    return new Builder(this);
  }

  public static class Builder extends SimpleRewardItemData.Builder {
    private String itemName;
    private String itemValue;
    /**
     * Boxed types let null mean "never set", which build() reports. A primitive field would
     * silently default to 0 or false instead.
     */
    private Integer itemIcon;
    private Boolean shouldShowTopDivider;
    private Boolean shouldShowBottomDivider;

    public Builder() {
    }

    /**
     * Used by toBuilder. Every slot is filled from the source, so build() on an unchanged copy
     * always succeeds and returns an equal instance.
     */
    private Builder(SimpleRewardItemData source) {
      this.itemName = source.itemName();
      this.itemValue = source.itemValue();
      this.itemIcon = source.itemIcon();
      this.shouldShowTopDivider = source.shouldShowTopDivider();
      this.shouldShowBottomDivider = source.shouldShowBottomDivider();
    }

    @Override
    public SimpleRewardItemData.Builder itemName(String itemName) {
      if (itemName == null) {
        throw new NullPointerException("Null itemName");
      }
      this.itemName = itemName;
      return this;
    }

    @Override
    public SimpleRewardItemData.Builder itemValue(String itemValue) {
      if (itemValue == null) {
        throw new NullPointerException("Null itemValue");
      }
      this.itemValue = itemValue;
      return this;
    }

    @Override
    public SimpleRewardItemData.Builder itemIcon(int itemIcon) {
      this.itemIcon = itemIcon;
      return this;
    }

    @Override
    public SimpleRewardItemData.Builder shouldShowTopDivider(boolean shouldShowTopDivider) {
      this.shouldShowTopDivider = shouldShowTopDivider;
      return this;
    }

    @Override
    public SimpleRewardItemData.Builder shouldShowBottomDivider(boolean shouldShowBottomDivider) {
      this.shouldShowBottomDivider = shouldShowBottomDivider;
      return this;
    }

    @Override
    public SimpleRewardItemData build() {
      // All unset properties are gathered before throwing. For example, a builder given only the
      // two strings fails with "Missing required properties: itemIcon shouldShowTopDivider
      // shouldShowBottomDivider".
      String missing = "";
      if (this.itemName == null) {
        missing += " itemName";
      }
      if (this.itemValue == null) {
        missing += " itemValue";
      }
      if (this.itemIcon == null) {
        missing += " itemIcon";
      }
      if (this.shouldShowTopDivider == null) {
        missing += " shouldShowTopDivider";
      }
      if (this.shouldShowBottomDivider == null) {
        missing += " shouldShowBottomDivider";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // Unboxing cannot throw here, since the checks above rejected every null.
      return new AutoValue_SimpleRewardItemData(this.itemName,
          this.itemValue,
          this.itemIcon,
          this.shouldShowTopDivider,
          this.shouldShowBottomDivider);
    }
  }
}
