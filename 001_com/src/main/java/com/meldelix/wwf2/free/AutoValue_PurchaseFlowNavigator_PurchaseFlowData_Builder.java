package com.meldelix.wwf2.free;

import com.meldelix.wfframework.inventory.InventoryItemType;
import com.meldelix.words2.store.navigator.PurchaseFlowNavigator;
import com.meldelix.words2.store.ui.StoreView;

/**
 * Builder of {@link PurchaseFlowNavigator.PurchaseFlowData}, written as AutoValue generates it; build() fails when a required
 * property was never set. The value class is nested as {@link Value}.
 */
public final class AutoValue_PurchaseFlowNavigator_PurchaseFlowData_Builder extends PurchaseFlowNavigator.PurchaseFlowData.Builder {
  /**
   * Required properties are held boxed so that null can mean "never set"; build() relies on this
   * to catch an unset showMiniStore or transition.
   */
  private Boolean showMiniStore;
  private InventoryItemType miniStoreItemType;
  private StoreView.StoreViewContext storeViewContext;
  private com.meldelix.wfframework.economy.Package toPurchase;
  private InventoryItemType fromMiniStoreItemType;
  private Integer transition;

  public AutoValue_PurchaseFlowNavigator_PurchaseFlowData_Builder() {
  }

  @Override
  public PurchaseFlowNavigator.PurchaseFlowData.Builder setShowMiniStore(boolean showMiniStore) {
    this.showMiniStore = showMiniStore;
    return this;
  }

  @Override
  public PurchaseFlowNavigator.PurchaseFlowData.Builder setMiniStoreItemType(InventoryItemType miniStoreItemType) {
    this.miniStoreItemType = miniStoreItemType;
    return this;
  }

  @Override
  public PurchaseFlowNavigator.PurchaseFlowData.Builder setStoreViewContext(StoreView.StoreViewContext storeViewContext) {
    // A null storeViewContext is rejected here, when it is set, instead of waiting for build().
    if (storeViewContext == null) {
      throw new NullPointerException("Null storeViewContext");
    }
    this.storeViewContext = storeViewContext;
    return this;
  }

  @Override
  public PurchaseFlowNavigator.PurchaseFlowData.Builder setToPurchase(com.meldelix.wfframework.economy.Package toPurchase) {
    this.toPurchase = toPurchase;
    return this;
  }

  @Override
  public PurchaseFlowNavigator.PurchaseFlowData.Builder setFromMiniStoreItemType(InventoryItemType fromMiniStoreItemType) {
    this.fromMiniStoreItemType = fromMiniStoreItemType;
    return this;
  }

  @Override
  public PurchaseFlowNavigator.PurchaseFlowData.Builder setTransition(int transition) {
    this.transition = transition;
    return this;
  }

  @Override
  public PurchaseFlowNavigator.PurchaseFlowData build() {
    // Each unset required property adds a space and its name, so one exception lists all of them,
    // e.g. "Missing required properties: showMiniStore transition". miniStoreItemType, toPurchase
    // and fromMiniStoreItemType may stay null.
    String missing = "";
    if (this.showMiniStore == null) {
      missing += " showMiniStore";
    }
    if (this.storeViewContext == null) {
      missing += " storeViewContext";
    }
    if (this.transition == null) {
      missing += " transition";
    }
    if (!missing.isEmpty()) {
      throw new IllegalStateException("Missing required properties:" + missing);
    }
    // The Boolean and Integer fields are unboxed here. That cannot throw, because the checks above
    // have already rejected null.
    return new Value(this.showMiniStore, this.miniStoreItemType, this.storeViewContext, this.toPurchase, this.fromMiniStoreItemType, this.transition);
  }

  /**
   * Immutable result of build(). storeViewContext is never null; the other three object properties
   * may be null.
   */
  static final class Value extends PurchaseFlowNavigator.PurchaseFlowData {
    private final boolean showMiniStore;
    private final InventoryItemType miniStoreItemType;
    private final StoreView.StoreViewContext storeViewContext;
    private final com.meldelix.wfframework.economy.Package toPurchase;
    private final InventoryItemType fromMiniStoreItemType;
    private final int transition;

    public Value(boolean showMiniStore, InventoryItemType miniStoreItemType, StoreView.StoreViewContext storeViewContext, com.meldelix.wfframework.economy.Package toPurchase, InventoryItemType fromMiniStoreItemType, int transition) {
      this.showMiniStore = showMiniStore;
      this.miniStoreItemType = miniStoreItemType;
      // The constructor is public and can be called without the builder, so it repeats the null
      // check.
      if (storeViewContext == null) {
        throw new NullPointerException("Null storeViewContext");
      }
      this.storeViewContext = storeViewContext;
      this.toPurchase = toPurchase;
      this.fromMiniStoreItemType = fromMiniStoreItemType;
      this.transition = transition;
    }

    @Override
    public boolean showMiniStore() {
      return showMiniStore;
    }

    @Override
    public InventoryItemType miniStoreItemType() {
      return miniStoreItemType;
    }

    @Override
    public StoreView.StoreViewContext storeViewContext() {
      return storeViewContext;
    }

    @Override
    public com.meldelix.wfframework.economy.Package toPurchase() {
      return toPurchase;
    }

    @Override
    public InventoryItemType fromMiniStoreItemType() {
      return fromMiniStoreItemType;
    }

    @Override
    public int transition() {
      return transition;
    }

    @Override
    public String toString() {
      return "PurchaseFlowData{"
          + "showMiniStore=" + showMiniStore
          + ", miniStoreItemType=" + miniStoreItemType
          + ", storeViewContext=" + storeViewContext
          + ", toPurchase=" + toPurchase
          + ", fromMiniStoreItemType=" + fromMiniStoreItemType
          + ", transition=" + transition
          + "}";
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      // Any PurchaseFlowData can be equal, not only Value. The other side is read through its
      // accessors, so only the property values decide.
      if (o instanceof PurchaseFlowNavigator.PurchaseFlowData) {
        PurchaseFlowNavigator.PurchaseFlowData that = (PurchaseFlowNavigator.PurchaseFlowData) o;
        return this.showMiniStore == that.showMiniStore()
            && (this.miniStoreItemType == null ? that.miniStoreItemType() == null : this.miniStoreItemType.equals(that.miniStoreItemType()))
            && this.storeViewContext.equals(that.storeViewContext())
            && (this.toPurchase == null ? that.toPurchase() == null : this.toPurchase.equals(that.toPurchase()))
            && (this.fromMiniStoreItemType == null ? that.fromMiniStoreItemType() == null : this.fromMiniStoreItemType.equals(that.fromMiniStoreItemType()))
            && this.transition == that.transition();
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Each step multiplies by 1000003, then XORs in the next property in declaration order. A
      // boolean adds 1231 or 1237, as Boolean.hashCode does, and a null optional property adds 0.
      // Reordering the steps changes every hash.
      int h$ = 1;
      h$ *= 1000003;
      h$ ^= showMiniStore ? 1231 : 1237;
      h$ *= 1000003;
      h$ ^= (miniStoreItemType == null) ? 0 : miniStoreItemType.hashCode();
      h$ *= 1000003;
      h$ ^= storeViewContext.hashCode();
      h$ *= 1000003;
      h$ ^= (toPurchase == null) ? 0 : toPurchase.hashCode();
      h$ *= 1000003;
      h$ ^= (fromMiniStoreItemType == null) ? 0 : fromMiniStoreItemType.hashCode();
      h$ *= 1000003;
      h$ ^= transition;
      return h$;
    }
  }
}
