/*
 * Holds one store package as a mutable bean: display name and identifiers, coin cost, sale and new
 * flags, inventory type, thumbnail, tab placement, store priority, the products it grants, and
 * optional real-money purchase data. PackageMapper fills the catalog fields through the
 * constructor. Localized cost, currency code, price amount and validated are not constructor
 * arguments, so they stay null, 0.0 and false until their setters run. Accessors return fields as
 * stored, with no copying or checks.
 */
package com.meldelix.words2.economy.domain;

import androidx.annotation.DrawableRes;

import com.meldelix.words2.inventory.data.InventoryItemType;

import java.util.List;

public class Package {
    private String displayName;
    private String packageIdentifier;
    private long coinCost;
    private boolean onSale;
    private boolean newPackage;
    private InventoryItemType type;
    /**
     * Drawable id that PackageMapper resolves from the key in thumbnailImageId; both the id and
     * the raw key are stored.
     */
    @DrawableRes
    private int thumbnailImage;
    private String thumbnailImageId;
    private StoreTabEnum tab;
    private StoreSubtab subtab;
    private int storePriority;
    private List<Product> products;
    private String mtxIdentifier;
    private String localizedCost;
    private String currencyCode;
    private double priceAmount;
    private String usdCost;

    /**
     * Starts false because no constructor argument covers it; it changes only through
     * setValidated.
     */
    private boolean validated;

    public String displayName() {
        return displayName;
    }

    public String packageIdentifier() {
        return packageIdentifier;
    }

    public long coinCost() {
        return coinCost;
    }

    public boolean isOnSale() {
        return onSale;
    }

    public boolean isNew() {
        return newPackage;
    }

    public InventoryItemType type() {
        return type;
    }

    /**
     * Real-money purchase test: a null or empty mtxIdentifier gives false, and any non-empty
     * identifier gives true.
     */
    public boolean isIAP() {
        return mtxIdentifier != null && !mtxIdentifier.isEmpty();
    }

    @DrawableRes
    public int thumbnailImage() {
        return thumbnailImage;
    }

    public String thumbnailImageId() {
        return thumbnailImageId;
    }

    public StoreTabEnum tab() {
        return tab;
    }

    public StoreSubtab subtab() {
        return subtab;
    }

    public int storePriority() {
        return storePriority;
    }

    /**
     * Returned as stored, so changes made through this list show up in the package, and the
     * reverse.
     */
    public List<Product> products() {
        return products;
    }

    public String mtxIdentifier() {
        return mtxIdentifier;
    }

    public String localizedCost() {
        return localizedCost;
    }

    public String USDCost() {
        return usdCost;
    }

    public String currencyCode() {
        return currencyCode;
    }

    public double priceAmount() {
        return priceAmount;
    }

    public boolean validated() {
        return validated;
    }

    /**
     * Returns the identifier of the first product, or an empty string when the list is empty. The
     * products list must be non-null, since isEmpty is called on it directly.
     */
    public String firstProductIdentifier() {
        if (products.isEmpty()) {
            return "";
        }
        return products.get(0).productIdentifier();
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public void setPackageIdentifier(String packageIdentifier) {
        this.packageIdentifier = packageIdentifier;
    }

    public void setCoinCost(long coinCost) {
        this.coinCost = coinCost;
    }

    public void setIsOnSale(boolean onSale) {
        this.onSale = onSale;
    }

    public void setIsNew(boolean isNew) {
        this.newPackage = isNew;
    }

    public void setType(InventoryItemType type) {
        this.type = type;
    }

    public void setThumbnailImage(int thumbnailImage) {
        this.thumbnailImage = thumbnailImage;
    }

    public void setTab(StoreTabEnum tab) {
        this.tab = tab;
    }

    public void setSubtab(StoreSubtab subtab) {
        this.subtab = subtab;
    }

    public void setSubtab(int subtab) {
        this.storePriority = subtab;
    }

    public void setProducts(List<Product> products) {
        this.products = products;
    }

    public void setMtxIdentifier(String mtxIdentifier) {
        this.mtxIdentifier = mtxIdentifier;
    }

    public void setLocalizedCost(String localizedCost) {
        this.localizedCost = localizedCost;
    }

    public void setUSDCost(String usdCost) {
        this.usdCost = usdCost;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public void setPriceAmount(double priceAmount) {
        this.priceAmount = priceAmount;
    }

    public void setValidated(boolean validated) {
        this.validated = validated;
    }

    /**
     * Stores every argument as given, including the products list reference. The four
     * purchase-detail fields keep their defaults.
     */
    public Package(String displayName, String packageIdentifier, long coinCost, boolean onSale, boolean newPackage,
                   InventoryItemType type, @DrawableRes int thumbnailImage, String thumbnailImageId, StoreTabEnum tab, StoreSubtab subtab,
                   int storePriority, String mtxIdentifier, String usdCost, List<Product> products) {
        this.displayName = displayName;
        this.packageIdentifier = packageIdentifier;
        this.coinCost = coinCost;
        this.onSale = onSale;
        this.newPackage = newPackage;
        this.type = type;
        this.thumbnailImage = thumbnailImage;
        this.thumbnailImageId = thumbnailImageId;
        this.tab = tab;
        this.subtab = subtab;
        this.storePriority = storePriority;
        this.products = products;
        this.mtxIdentifier = mtxIdentifier;
        this.usdCost = usdCost;
    }
}
