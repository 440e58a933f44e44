package com.meldelix.words2.store.presenter;
import com.meldelix.words2.store.ui.StoreItemViewHolder;
import com.meldelix.words2.store.ui.StoreView;

import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;

import com.meldelix.wfframework.datamodel.User;
import com.meldelix.wfframework.economy.Product;
import com.meldelix.wfframework.inventory.InventoryItemType;
import com.meldelix.words2.store.ProfileFrameUtils;
import com.meldelix.words2.store.StoreItemCost;
import com.meldelix.words2.store.ui.StoreItemViewHolder.Presenter;
import com.meldelix.words2.store.ui.StoreView.StoreViewContext;
import com.meldelix.words2.ui.main.gamelist.celldata.RecyclerViewPresenter;
import com.meldelix.words2.common.recyclerview.ViewHolder;

/**
 * Base for store cells. It holds the display data, and subclasses decide what purchase() does.
 */
public abstract class StoreItemPresenter<Interactor> extends RecyclerViewPresenter<Interactor>
        implements StoreItemViewHolder.Presenter {
    @StringRes
    int displayStringResId;
    @DrawableRes
    int iconResId;
    StoreItemCost cost;
    int quantity;
    com.meldelix.wfframework.economy.Package storePackage;
    /**
     * Set after construction through setInMiniStore. Subclasses may also set it in their own
     * constructors.
     */
    boolean inMiniStore;
    /**
     * Null until setFromInventoryItemType is called.
     */
    InventoryItemType fromInventoryItemType;
    User user;
    /**
     * Null until setStoreViewContext is called.
     */
    StoreView.StoreViewContext storeViewContext;

    public StoreItemPresenter(@StringRes int displayStringResId, @DrawableRes int iconResId, int quantity, StoreItemCost cost, com.meldelix.wfframework.economy.Package storePackage, User user, Class<? extends ViewHolder> viewHolderClass) {
        super(viewHolderClass);
        this.displayStringResId = displayStringResId;
        this.iconResId = iconResId;
        this.cost = cost;
        this.quantity = quantity;
        this.storePackage = storePackage;
        this.user = user;
        // Store cells hide the offline overlay.
        setShowOverlayWhenOffline(false);
    }

    @Override
    public int getIconResId() {
        return iconResId;
    }

    @Override
    public int getDisplayStringResId() {
        return displayStringResId;
    }

    @Override
    public StoreItemCost getCost() {
        return this.cost;
    }

    @Override
    public int getQuantity() {
        return this.quantity;
    }

    @Override
    public com.meldelix.wfframework.economy.Package getPackage() {
        return storePackage;
    }

    @Override
    public void setInMiniStore(boolean inMiniStore) { this.inMiniStore = inMiniStore; }

    @Override
    public void setFromInventoryItemType(InventoryItemType type) { this.fromInventoryItemType = type; }

    @Override
    public void setStoreViewContext(StoreView.StoreViewContext storeViewContext) { this.storeViewContext = storeViewContext; }

    @Override
    public abstract void purchase();

    @Override
    public boolean shouldShowFrame() {
        return ProfileFrameUtils.isProfileFrame(this.storePackage);
    }

    @Override
    public boolean shouldShowNewBadge() {
        return this.storePackage.isNew();
    }

    @Override
    public String getProfileFrameId() {
        // For a profile frame, returns the first product's identifier, which fails on an empty
        // product list. Any other package returns "".
        return ProfileFrameUtils.isProfileFrame(this.storePackage) ? ((Product) storePackage.products().get(0)).productIdentifier() : "";
    }

    @Override
    public String getProfilePicUrl() {
        // user is set by the constructor, and a null user throws here.
        return this.user.getProfilePictureURL();
    }

    @Override
    public String getTileInitial() {
        return this.user.getTileDisplayLetter();
    }
}
