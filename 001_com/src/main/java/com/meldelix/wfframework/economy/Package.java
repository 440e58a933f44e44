/*
 * Mutable store package model built by PackageMapper and read by the repository and callers. The
 * constructor fills display, pricing, placement and product fields. localizedCost, currencyCode,
 * priceAmount and validated keep their defaults (null, null, 0.0, false) until their setters run.
 * Package declares no equals or hashCode, so two instances are equal only if they are the same
 * object.
 */
package com.meldelix.wfframework.economy;

import android.support.annotation.DrawableRes;

import com.meldelix.wfframework.inventory.InventoryItemType;

import java.util.List;

public class Package {
    private String displayName;
    private String packageIdentifier;
    /**
     * Price in in-game coins; a separate field from the real-money price fields below.
     */
    private long coinCost;
    private boolean onSale;
    /**
     * The field is named like its getter isNew(), so the setter's assignment needs the this.
     * prefix.
     */
    private boolean isNew;
    private InventoryItemType type;
    /**
     * A drawable resource id taken from PackageThumbnailImage; it is -1 when the thumbnail key was
     * unknown or missing.
     */
    @DrawableRes
    private int thumbnailImage;
    private StoreTabEnum tab;
    private StoreSubtab subtab;
    /**
     * Set by the constructor and by the setSubtab(int) overload.
     */
    private int storePriority;
    private List<Product> products;
    /**
     * When this is non-null and non-empty the package counts as a real-money purchase; see isIAP.
     */
    private String mtxIdentifier;
    private String localizedCost;
    /**
     * Kept as text, as it arrives in the entity's usd_cost field, not as a number.
     */
    private String usdCost;
    private String currencyCode;
    private double priceAmount;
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
        return isNew;
    }

    public InventoryItemType type() {
        return type;
    }

    /**
     * For example, a package built with a null or empty mtxIdentifier returns false, and one with
     * any other text returns true.
     */
    public boolean isIAP() {
        return mtxIdentifier != null && !mtxIdentifier.isEmpty();
    }

    @DrawableRes
    public int thumbnailImage() {
        return thumbnailImage;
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
     * Returns the stored list itself; changes made through it change this package.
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

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public void setPackageIdentifier(String packageIdentifier) {
        this.packageIdentifier = packageIdentifier;
    }

    public void setCoinCost(long coinCost) {
        this.coinCost = coinCost;
    }

    public void setIsOnSale(boolean isOnSale) {
        this.onSale = isOnSale;
    }

    public void setIsNew(boolean isNew) {
        this.isNew = isNew;
    }

    public void setType(InventoryItemType type) {
        this.type = type;
    }

    public void setThumbnailImage(@DrawableRes int imageId) {
        this.thumbnailImage = imageId;
    }

    public void setTab(StoreTabEnum tab) {
        this.tab = tab;
    }

    public void setSubtab(StoreSubtab subtab) {
        this.subtab = subtab;
    }

    /**
     * Despite the name, this overload sets storePriority and leaves subtab alone.
     */
    public void setSubtab(int priority) {
        this.storePriority = priority;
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
     * The parameter order must match PackageMapper's call exactly, since tab and subtab and
     * several String arguments sit next to each other.
     */
    public Package(String displayName, String id, long coinCost,
                   boolean isOnSale, boolean isNew, InventoryItemType type,
                   @DrawableRes int thumbnailImage, StoreTabEnum tab,
                   StoreSubtab subtab, int storePriority, String mtxIdentifier,
                   String usdCost, List<Product> products) {
        this.displayName = displayName;
        this.packageIdentifier = id;
        this.coinCost = coinCost;
        this.onSale = isOnSale;
        this.isNew = isNew;
        this.type = type;
        this.thumbnailImage = thumbnailImage;
        this.tab = tab;
        this.subtab = subtab;
        this.storePriority = storePriority;
        this.products = products;
        this.mtxIdentifier = mtxIdentifier;
        this.usdCost = usdCost;
    }
}
