/*
 * Shows a store package as an on/off item whose button text, color and background follow a cached
 * `active` flag. Only the observable from shouldShowItemActive writes that flag, so the getters
 * show the inactive look until it has emitted at least once. purchase runs the toggle use case
 * and, once it completes, refreshes the adapter so rows rebind and query the state again.
 * Analytics for the two directions are split: switching on is reported in purchase, and switching
 * off is reported when a new state is observed.
 */
package com.meldelix.words2.store.presenter;

import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;

import com.meldelix.wfframework.datamodel.User;
import com.meldelix.wfframework.economy.Package;
import com.meldelix.words2.economy.CurrencyType;
import com.meldelix.words2.economy.taxonomy.CurrencyTaxonomyHelper;
import com.meldelix.words2.inventory.usecase.GetInventoryItemActiveUseCase;
import com.meldelix.words2.inventory.usecase.ToggleInventoryItemUseCase;
import com.meldelix.words2.store.StoreItemCost;
import com.meldelix.words2.store.ui.StoreView;
import com.meldelix.words2.store.ui.ToggleableStoreItemViewHolder;
import com.meldelix.words2.common.recyclerview.ViewHolder;
import com.meldelix.wwf2.free.R;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.functions.Func1;

public class ToggleableStoreItemPresenter
    extends StoreItemPresenter<Void> implements ToggleableStoreItemViewHolder.Presenter {
  /**
   * Runs the on/off change for this package; its result only matters through completion, which
   * triggers the adapter refresh.
   */
  private ToggleInventoryItemUseCase toggleInventoryItemUseCase;
  private GetInventoryItemActiveUseCase getInventoryItemActiveUseCase;
  /**
   * Screen context passed to every toggle analytics event, for both the switch-on and the
   * switch-off reports.
   */
  StoreView.StoreViewContext storeViewContext2;
  CurrencyTaxonomyHelper currencyTaxonomyHelper;
  /**
   * Holds the subscription from the latest purchase; each call replaces the previous reference.
   */
  private Subscription subscription;

  /**
   * Last active state seen from the inventory. It stays false until shouldShowItemActive emits,
   * and it is read by purchase and by all three button getters.
   */
  boolean active;

  public ToggleableStoreItemPresenter(GetInventoryItemActiveUseCase getInventoryItemActiveUseCase,
      ToggleInventoryItemUseCase toggleInventoryItemUseCase,
      CurrencyTaxonomyHelper currencyTaxonomyHelper,
      Class<? extends ViewHolder> viewHolderClass,
      Package storePackage,
      StoreView.StoreViewContext storeViewContext,
      User user) {
    // Quantity comes from the first product and the cost is always counted in coins, so the
    // package needs at least one product or get(0) throws.
    super(storePackage.type().getStoreDisplayNameResource(),
        storePackage.thumbnailImage(),
        storePackage.products().get(0).quantity(),
        new StoreItemCost(CurrencyType.COIN, storePackage.coinCost()),
        storePackage,
        user,
        viewHolderClass);
    this.getInventoryItemActiveUseCase = getInventoryItemActiveUseCase;
    this.toggleInventoryItemUseCase = toggleInventoryItemUseCase;
    this.storeViewContext2 = storeViewContext;
    this.currencyTaxonomyHelper = currencyTaxonomyHelper;
  }

  protected boolean isActive() {
    return active;
  }

  @Override
  public void purchase() {
    ToggleInventoryItemUseCase.ToggleInventoryItemData useCaseData =
        ToggleInventoryItemUseCase.ToggleInventoryItemData.create(storePackage.type(),
            storePackage.products().get(0),
            storePackage.subtab());
    // Only completion is acted on. Notifying the adapter makes the rows rebind, which lets the new
    // state be read back through shouldShowItemActive.
    subscription = toggleInventoryItemUseCase.execute(useCaseData, new Subscriber<Boolean>() {
      @Override
      public void onCompleted() {
        adapter.notifyDataSetChanged();
      }

      @Override
      public void onError(Throwable error) {
      }

      @Override
      public void onNext(Boolean completed) {
      }
    });

    // The value read here is the state from before this toggle was observed, so false means the
    // item is being switched on. A switch-off is reported later, in shouldShowItemActive.
    if (!active) {
      currencyTaxonomyHelper.trackPackageToggle(storeViewContext2, storePackage, true);
    }
  }

  @Override
  public int getButtonTextColorResId() {
    // Each button getter picks between the same two states. For example, active true gives the
    // active color, the active label and the blue picker background.
    return active ? R.color.store_button_active : R.color.store_button_inactive;
  }

  @Override
  @StringRes
  public int getButtonTextResId() {
    return active ? R.string.store_button_active : R.string.store_button_inactive;
  }

  @Override
  @DrawableRes
  public int getButtonBackgroundResId() {
    return active ? R.drawable.button_blue_picker_states : R.drawable.button_grey_small_states;
  }

  @Override
  public Observable<Boolean> shouldShowItemActive() {
    GetInventoryItemActiveUseCase.GetInventoryItemActiveData useCaseData =
        GetInventoryItemActiveUseCase.GetInventoryItemActiveData.create(storePackage.type(),
            storePackage.subtab());

    // The flatMap updates the cached flag as a side effect of each emission. For example, if
    // active was true and false arrives, the switch-off is reported and active becomes false. If
    // false arrives while active is already false, nothing is reported.
    return getInventoryItemActiveUseCase.buildUseCaseObservable(useCaseData)
        .flatMap(new Func1<Boolean, Observable<Boolean>>() {
          @Override
          public Observable<Boolean> call(Boolean activated) {
            if (active && !activated) {
              currencyTaxonomyHelper.trackPackageToggle(storeViewContext2, storePackage, false);
            }
            active = activated;
            return Observable.just(activated);
          }
        });
  }
}
