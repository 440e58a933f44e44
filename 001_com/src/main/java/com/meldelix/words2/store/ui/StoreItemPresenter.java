package com.meldelix.words2.store.ui;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import com.meldelix.words2.common.recyclerview.ViewHolder;
import com.meldelix.words2.economy.domain.Package;
import com.meldelix.words2.inventory.data.InventoryItemType;
import com.meldelix.words2.store.StoreItemCost;
import com.meldelix.words2.store.domain.BonusTagEOSConfig;
import com.meldelix.words2.user.data.User;
import com.meldelix.wwf3.common.recyclerview.RecyclerViewPresenter;

/**
 * Base for store cells on the economy domain types. It holds the display data and the bonus-tag
 * texts of the package (the package identifier names its tag); subclasses decide what purchase()
 * does.
 */
public abstract class StoreItemPresenter<Interactor> extends RecyclerViewPresenter<Interactor>
        implements StoreItemViewHolder.Presenter {
    /**
     * The constructor sets the display fields. mIsMiniStore, mFromItemType and mStoreViewContext
     * stay false or null until their setters run after construction.
     */
    @StringRes
    protected int displayStringResId;
    @DrawableRes
    protected int iconResId;
    protected StoreItemCost cost;
    protected int quantity;
    protected Package mPackage;
    protected BonusTagEOSConfig bonusTagEOSConfig;
    protected User user;
    protected boolean mIsMiniStore;
    protected boolean needsConfirmation;
    protected InventoryItemType mFromItemType;
    protected StoreView.StoreViewContext mStoreViewContext;

    /**
     * mPackage, bonusTagEOSConfig and user are read without null checks by the badge, banner,
     * frame and profile getters. A null here only fails later, when one of those getters runs.
     */
    public StoreItemPresenter(@StringRes int displayStringResId, @DrawableRes int iconResId, int quantity, StoreItemCost cost, Package storePackage, BonusTagEOSConfig bonusTagEOSConfig, User user, Class<? extends ViewHolder> viewHolderClass) {
        super(viewHolderClass);
        this.displayStringResId = displayStringResId;
        this.iconResId = iconResId;
        this.quantity = quantity;
        this.cost = cost;
        this.mPackage = storePackage;
        this.bonusTagEOSConfig = bonusTagEOSConfig;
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
        return cost;
    }

    @Override
    public int getQuantity() {
        return quantity;
    }

    @Override
    public Package getPackage() {
        return mPackage;
    }

    @Override
    public void setInMiniStore(boolean inMiniStore) { this.mIsMiniStore = inMiniStore; }

    @Override
    public void setFromInventoryItemType(InventoryItemType type) { this.mFromItemType = type; }

    @Override
    public void setStoreViewContext(StoreView.StoreViewContext storeViewContext) { this.mStoreViewContext = storeViewContext; }

    @Override
    public abstract void purchase();

    @Override
    public boolean shouldShowNewBadge() {
        return mPackage.isNew();
    }

    @Override
    public String getBadgeTagText() {
        // All six tag getters look up the config by the same packageIdentifier(). A cell's badge
        // and banner text and colours therefore always come from one entry.
        return bonusTagEOSConfig.getBadgeTagText(mPackage.packageIdentifier());
    }

    @Override
    public String getBadgeTagTextColor() {
        return bonusTagEOSConfig.getBadgeTagTextColor(mPackage.packageIdentifier());
    }

    @Override
    public String getBadgeBackgroundColor() {
        return bonusTagEOSConfig.getBadgeTagBackgroundColor(mPackage.packageIdentifier());
    }

    @Override
    public String getBannerTagText() {
        return bonusTagEOSConfig.getBannerTagText(mPackage.packageIdentifier());
    }

    @Override
    public String getBannerTagTextColor() {
        return bonusTagEOSConfig.getBannerTagTextColor(mPackage.packageIdentifier());
    }

    @Override
    public String getBannerBackgroundColor() {
        return bonusTagEOSConfig.getBannerTagBackgroundColor(mPackage.packageIdentifier());
    }

    @Override
    public boolean shouldShowFrame() {
        // This uses the same test as getProfileFrameId. A cell that shows a frame is always one
        // that reads a frame id.
        return ProfileFrameUtils.isProfileFrame(mPackage);
    }

    @Override
    public String getProfileFrameId() {
        // A profile frame's id is its first product's identifier; any other package gives "".
        return ProfileFrameUtils.isProfileFrame(mPackage) ? mPackage.products().get(0).productIdentifier() : "";
    }

    @Override
    public String getProfilePicUrl() {
        // The profile picture and tile letter come from the user passed in, not from the package.
        return user.getProfilePictureURL();
    }

    @Override
    public String getTileInitial() {
        return user.getTileDisplayLetter();
    }
}
