package com.meldelix.wwf2.free;

import androidx.annotation.Nullable;
import com.meldelix.words2.inventory.data.InventoryItemType;
import com.meldelix.words2.store.ui.PurchaseFlowNavigator;
import com.meldelix.words2.store.ui.PurchaseFlowNavigator.PurchaseFlowData;
import com.meldelix.words2.store.ui.StoreView;

/**
 * Immutable value class for {@link PurchaseFlowNavigator.PurchaseFlowData}, written as AutoValue generates it.
 */
public final class PurchaseFlowDataImpl extends PurchaseFlowNavigator.PurchaseFlowData {

  /**
   * All fields are final and set once in the constructor. Only showMiniStore and transition are
   * primitives; the other four may be null.
   */
  private final boolean showMiniStore;
  private final InventoryItemType miniStoreItemType;
  private final InventoryItemType fromMiniStoreItemType;
  private final com.meldelix.words2.economy.domain.Package toPurchase;
  private final int transition;
  private final StoreView.StoreViewContext storeViewContext;

  public PurchaseFlowDataImpl(
      boolean showMiniStore,
      @Nullable InventoryItemType miniStoreItemType,
      @Nullable InventoryItemType fromMiniStoreItemType,
      @Nullable com.meldelix.words2.economy.domain.Package toPurchase,
      int transition,
      @Nullable StoreView.StoreViewContext storeViewContext) {
    this.showMiniStore = showMiniStore;
    this.miniStoreItemType = miniStoreItemType;
    this.fromMiniStoreItemType = fromMiniStoreItemType;
    this.toPurchase = toPurchase;
    this.transition = transition;
    this.storeViewContext = storeViewContext;
  }

  @Override
  public boolean showMiniStore() {
    return showMiniStore;
  }

  @Nullable
  @Override
  public InventoryItemType miniStoreItemType() {
    return miniStoreItemType;
  }

  @Nullable
  @Override
  public InventoryItemType fromMiniStoreItemType() {
    return fromMiniStoreItemType;
  }

  @Nullable
  @Override
  public com.meldelix.words2.economy.domain.Package toPurchase() {
    return toPurchase;
  }

  @Override
  public int transition() {
    return transition;
  }

  @Nullable
  @Override
  public StoreView.StoreViewContext storeViewContext() {
    return storeViewContext;
  }

  @Override
  public String toString() {
    return "PurchaseFlowData{"
        + "showMiniStore=" + showMiniStore + ", "
        + "miniStoreItemType=" + miniStoreItemType + ", "
        + "fromMiniStoreItemType=" + fromMiniStoreItemType + ", "
        + "toPurchase=" + toPurchase + ", "
        + "transition=" + transition + ", "
        + "storeViewContext=" + storeViewContext
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any PurchaseFlowData and compares through its accessors, so another implementation
    // holding the same values counts as equal. Any other implementation must use the same rule, or
    // equals stops being symmetric.
    if (o instanceof PurchaseFlowNavigator.PurchaseFlowData) {
      PurchaseFlowNavigator.PurchaseFlowData that = (PurchaseFlowNavigator.PurchaseFlowData) o;
      // Each nullable field is equal when both sides are null, and uses the field's own equals
      // otherwise.
      return this.showMiniStore == that.showMiniStore()
          && (this.miniStoreItemType == null ? that.miniStoreItemType() == null : this.miniStoreItemType.equals(that.miniStoreItemType()))
          && (this.fromMiniStoreItemType == null ? that.fromMiniStoreItemType() == null : this.fromMiniStoreItemType.equals(that.fromMiniStoreItemType()))
          && (this.toPurchase == null ? that.toPurchase() == null : this.toPurchase.equals(that.toPurchase()))
          && this.transition == that.transition()
          && (this.storeViewContext == null ? that.storeViewContext() == null : this.storeViewContext.equals(that.storeViewContext()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starts at 1 and multiplies by 1000003 before mixing in each field, so the field order
    // changes the result. Int overflow wraps silently, which is harmless here. A field added to
    // equals must also be added here, or equal values could hash differently.
    int h$ = 1;
    h$ *= 1000003;
    // Booleans map to 1231 and 1237, the same values Boolean.hashCode uses, and null fields map to
    // 0.
    h$ ^= showMiniStore ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= (miniStoreItemType == null) ? 0 : miniStoreItemType.hashCode();
    h$ *= 1000003;
    h$ ^= (fromMiniStoreItemType == null) ? 0 : fromMiniStoreItemType.hashCode();
    h$ *= 1000003;
    h$ ^= (toPurchase == null) ? 0 : toPurchase.hashCode();
    h$ *= 1000003;
    h$ ^= transition;
    h$ *= 1000003;
    h$ ^= (storeViewContext == null) ? 0 : storeViewContext.hashCode();
    return h$;
  }

  /**
   * Fields are boxed so that null means "never set". That is how build() tells an unset boolean or
   * int from false or 0.
   */
  public static class Builder extends PurchaseFlowNavigator.PurchaseFlowData.Builder {
    private Boolean showMiniStore;
    private InventoryItemType miniStoreItemType;
    private InventoryItemType fromMiniStoreItemType;
    private com.meldelix.words2.economy.domain.Package toPurchase;
    private Integer transition;
    private StoreView.StoreViewContext storeViewContext;

    public Builder() {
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
    public PurchaseFlowNavigator.PurchaseFlowData.Builder setFromMiniStoreItemType(InventoryItemType fromMiniStoreItemType) {
      this.fromMiniStoreItemType = fromMiniStoreItemType;
      return this;
    }

    @Override
    public PurchaseFlowNavigator.PurchaseFlowData.Builder setToPurchase(com.meldelix.words2.economy.domain.Package toPurchase) {
      this.toPurchase = toPurchase;
      return this;
    }

    @Override
    public PurchaseFlowNavigator.PurchaseFlowData.Builder setTransition(int transition) {
      this.transition = transition;
      return this;
    }

    @Override
    public PurchaseFlowNavigator.PurchaseFlowData.Builder setStoreViewContext(StoreView.StoreViewContext storeViewContext) {
      this.storeViewContext = storeViewContext;
      return this;
    }

    @Override
    public PurchaseFlowNavigator.PurchaseFlowData build() {
      // Only showMiniStore and transition are required; unset nullable properties pass through as
      // null. Every missing name is listed, e.g. "Missing required properties: showMiniStore
      // transition".
      String missing = "";
      if (this.showMiniStore == null) {
        missing += " showMiniStore";
      }
      if (this.transition == null) {
        missing += " transition";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // The builder keeps its state, so calling build() again gives an equal value, and later
      // setter calls do not touch an instance already built.
      return new PurchaseFlowDataImpl(this.showMiniStore,
          this.miniStoreItemType,
          this.fromMiniStoreItemType,
          this.toPurchase,
          this.transition,
          this.storeViewContext);
    }
  }
}
