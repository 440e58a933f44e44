/*
 * Presenter for a store package that the user switches on or off instead of buying it again and
 * again. Its view holder subscribes to shouldShowItemActive, which copies the inventory's active
 * state into the active field and reports switch-offs to analytics. The button text, colour and
 * background getters read that field. purchase asks the toggle use case to flip the package and
 * tracks a switch-on when the package was inactive. The getters show only the last value that
 * shouldShowItemActive received, so they report inactive until that Observable has emitted.
 */
package com.meldelix.words2.store.ui;
import com.meldelix.words2.store.StoreItemCost;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import com.meldelix.words2.common.recyclerview.ViewHolder;
import com.meldelix.words2.economy.CurrencyTaxonomyHelper;
import com.meldelix.words2.economy.domain.CurrencyType;
import com.meldelix.words2.economy.domain.Package;
import com.meldelix.words2.inventory.domain.GetInventoryItemActiveUseCase;
import com.meldelix.words2.inventory.domain.GetInventoryItemActiveUseCase.GetInventoryItemActiveData;
import com.meldelix.words2.inventory.domain.ToggleInventoryItemUseCase;
import com.meldelix.words2.inventory.domain.ToggleInventoryItemUseCase.ToggleInventoryItemData;
import com.meldelix.words2.store.domain.BonusTagEOSConfig;
import com.meldelix.words2.store.ui.StoreView.StoreViewContext;
import com.meldelix.words2.user.data.User;
import com.meldelix.wwf2.free.R;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.functions.Func1;

public class ToggleableStoreItemPresenter extends StoreItemPresenter<Void> implements ToggleableStoreItemViewHolder.Presenter {
    private GetInventoryItemActiveUseCase getInventoryItemActiveUseCase;
    private ToggleInventoryItemUseCase toggleInventoryItemUseCase;
    /**
     * Last active state received from shouldShowItemActive. It starts as false, so before the
     * first emission the item shows as inactive and purchase tracks a switch-on.
     */
    private boolean active;
    private Subscription purchaseSubscription;
    private CurrencyTaxonomyHelper currencyTaxonomyHelper;
    private StoreViewContext storeViewContext;

    public ToggleableStoreItemPresenter(GetInventoryItemActiveUseCase getInventoryItemActiveUseCase,
                                        ToggleInventoryItemUseCase toggleInventoryItemUseCase,
                                        CurrencyTaxonomyHelper currencyTaxonomyHelper,
                                        BonusTagEOSConfig bonusTagEOSConfig,
                                        Class<? extends ViewHolder> viewHolderClass,
                                        Package storePackage,
                                        StoreViewContext storeViewContext,
                                        User user) {
        // The cost is always in coins at the package's coin cost, and the quantity comes from the
        // first product, so a package with no products fails here.
        super(
                storePackage.type().getStoreDisplayNameResource(),
                storePackage.thumbnailImage(),
                storePackage.products().get(0).quantity(),
                new StoreItemCost(CurrencyType.COIN, storePackage.coinCost()),
                storePackage, bonusTagEOSConfig, user,
                viewHolderClass);

        this.getInventoryItemActiveUseCase = getInventoryItemActiveUseCase;
        this.toggleInventoryItemUseCase = toggleInventoryItemUseCase;
        this.storeViewContext = storeViewContext;
        this.currencyTaxonomyHelper = currencyTaxonomyHelper;
    }

    protected boolean isActive() {
        return this.active;
    }

    @Override
    public void purchase() {
        // Builds the toggle request from the package type, its first product and its subtab.
        ToggleInventoryItemData toggleInventoryItemData = ToggleInventoryItemData.create(mPackage.type(),
                mPackage.products().get(0),
                this.mPackage.subtab());

        // The subscription is kept in purchaseSubscription. onCompleted refreshes the whole
        // adapter so every row rebinds, while onNext and onError do nothing.
        purchaseSubscription = toggleInventoryItemUseCase.execute(toggleInventoryItemData, new Subscriber<Boolean>() {
            @Override
            public void onCompleted() { adapter.notifyDataSetChanged(); }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(Boolean aBoolean) {

            }
        });

        // active still holds the state from before this toggle, because it changes only when
        // shouldShowItemActive emits. So a switch-on is tracked here when the item was inactive,
        // and switch-offs are tracked in shouldShowItemActive.
        if (!this.active) {
            this.currencyTaxonomyHelper.trackPackageToggle(this.storeViewContext, this.mPackage, true);
        }
    }

    @Override
    public int getButtonTextColorResId() {
        // Like the next two getters, this reads the cached active flag and does not query the
        // inventory.
        return (this.active ? R.color.store_button_active : R.color.store_button_inactive);
    }

    @Override
    @StringRes
    public int getButtonTextResId() {
        return (this.active) ? R.string.store_button_active : R.string.store_button_inactive;
    }

    @Override
    @DrawableRes
    public int getButtonBackgroundResId() {
        return (this.active) ? R.drawable.button_blue_picker_states : R.drawable.button_grey_small_states;
    }

    /**
     * while we subscribe to the active status we also track the active state so that
     * we can determine an active package has been turned off and trigger an analytics event
     */
    @Override
    public Observable<Boolean> shouldShowItemActive() {
        GetInventoryItemActiveData getInventoryItemActiveData = GetInventoryItemActiveData.create(mPackage.type(), mPackage.subtab());
        // flatMap with Observable.just works as a map with a side effect: each emission updates
        // the flag and is passed on unchanged.
        return getInventoryItemActiveUseCase.buildUseCaseObservable(getInventoryItemActiveData).flatMap(new Func1<Boolean, Observable<Boolean>>() {
            @Override
            public Observable<Boolean> call(Boolean newActive) {
                // Example: a previous value of true and a new value of false tracks a switch-off,
                // while false to true, true to true and false to false track nothing here.
                final boolean trackToggleOff = active && !newActive;

                if (trackToggleOff) {
                    currencyTaxonomyHelper.trackPackageToggle(storeViewContext, mPackage, false);
                }

                // Set before the value is emitted, so the getters that the view holder calls while
                // handling this emission already see it.
                active = newActive;

                return Observable.just(newActive);
            }
        });
    }

}
