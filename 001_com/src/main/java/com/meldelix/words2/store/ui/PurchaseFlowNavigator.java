/*
 * Opens the purchase flow by adding a new PurchaseFlowFragment to the main activity layout. It
 * then uses a PurchaseFlowData to choose the next step: a mini-store dialog, a purchase
 * confirmation dialog, or ending the flow at once. PurchaseFlowData is an AutoValue value type
 * whose builder comes from PurchaseFlowDataImpl and already has the dialog animation style set as
 * its transition. The navigator keeps the two dialog navigators and the fragment factory it
 * receives at construction. PurchaseFlowInteractor declares the single exitFlow callback.
 */
package com.meldelix.words2.store.ui;

import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import com.google.auto.value.AutoValue;
import com.meldelix.words2.base.navigator.BaseNavigator;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.inventory.data.InventoryItemType;
import com.meldelix.wwf2.free.R;
import com.meldelix.wwf2.free.PurchaseFlowDataImpl;

import javax.inject.Inject;

public class PurchaseFlowNavigator extends BaseNavigator<PurchaseFlowNavigator.PurchaseFlowData> {

  private final MiniStoreDialogNavigator miniStoreNavigator;
  private final PurchaseConfirmationDialogNavigator purchaseConfirmationNavigator;

  /**
   * Produces a new PurchaseFlowFragment on each execute call, so every flow gets its own fragment.
   */
  private PurchaseFlowFragmentFactory fragmentFactory;

  @Inject
  public PurchaseFlowNavigator(Words2UXBaseActivity activity, MiniStoreDialogNavigator miniStoreNavigator,
                               PurchaseConfirmationDialogNavigator purchaseConfirmationNavigator,
                               PurchaseFlowFragmentFactory fragmentFactory) {
    super(activity);
    this.miniStoreNavigator = miniStoreNavigator;
    this.purchaseConfirmationNavigator = purchaseConfirmationNavigator;
    this.fragmentFactory = fragmentFactory;
  }

  @Override
  public void execute(PurchaseFlowData purchaseFlowData) {
    FragmentActivity activity = getActivity();
    // When getActivity returns null the call does nothing: no fragment is added and no dialog
    // opens.
    if (activity != null) {
      FragmentTransaction fragmentTransaction = activity.getSupportFragmentManager().beginTransaction();
      PurchaseFlowFragment purchaseFlowFragment = fragmentFactory.create();
      fragmentTransaction.add(R.id.relativelayout_mainactivity, purchaseFlowFragment);

      // FragmentTransaction.commit is asynchronous, so the branches below run before the add is
      // guaranteed to have been executed.
      fragmentTransaction.commit();


      // Branch order matters. The mini store is chosen only when showMiniStore is true and an item
      // type is set. If showMiniStore is true but the type is null, control falls through to the
      // purchase check. For example, showMiniStore false with a package set hands the whole
      // PurchaseFlowData to the confirmation dialog.
      if (purchaseFlowData.showMiniStore() && purchaseFlowData.miniStoreItemType() != null) {
        miniStoreNavigator.execute(MiniStoreDialogNavigationData.create(purchaseFlowData.miniStoreItemType(), null));
      } else if (purchaseFlowData.toPurchase() != null) {
        purchaseConfirmationNavigator.execute(purchaseFlowData);
      } else {
        // There is nothing to show, so the fragment that was just added is told to leave the flow
        // right away.
        purchaseFlowFragment.exitFlow();
      }
    }
  }

  @AutoValue
  public static abstract class PurchaseFlowData {

    /**
     * Every builder starts with R.style.DialogAnimation as its transition; a later setTransition
     * call replaces it.
     */
    public static PurchaseFlowData.Builder builder() {
      return new PurchaseFlowDataImpl.Builder()
          .setTransition(R.style.DialogAnimation);
    }

    public abstract boolean showMiniStore();

    @Nullable
    public abstract InventoryItemType miniStoreItemType();

    @Nullable
    public abstract InventoryItemType fromMiniStoreItemType();

    /**
     * When set, and the mini-store branch is not taken, execute opens the confirmation dialog with
     * this data.
     */
    @Nullable
    public abstract com.meldelix.words2.economy.domain.Package toPurchase();

    @StyleRes
    public abstract int transition();

    @Nullable
    public abstract StoreView.StoreViewContext storeViewContext();

    @AutoValue.Builder
    public static abstract class Builder {
      public abstract Builder setShowMiniStore(boolean show);

      public abstract Builder setMiniStoreItemType(InventoryItemType miniStoreItemType);

      public abstract Builder setFromMiniStoreItemType(InventoryItemType fromMiniStoreItemType);

      public abstract Builder setToPurchase(com.meldelix.words2.economy.domain.Package toPurchase);

      public abstract Builder setTransition(@StyleRes int transition);

      public abstract Builder setStoreViewContext(@Nullable StoreView.StoreViewContext storeViewContext);

      public abstract PurchaseFlowData build();
    }
  }

  public interface PurchaseFlowInteractor {
    void exitFlow();
  }
}
