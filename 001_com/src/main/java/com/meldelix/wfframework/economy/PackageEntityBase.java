package com.meldelix.wfframework.economy;

import android.support.annotation.Nullable;
import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;
import java.util.Collections;
import java.util.List;

/**
 * AutoValue's parent of AutoValue_PackageEntity: the fields of PackageEntity, with equals, hashCode and toString.
 */
abstract class PackageEntityBase extends PackageEntity {

    private final long coinCost;
    private final boolean isOnSale;
    private final boolean isNew;
    private final String packageIdentifier;
    private final String displayName;
    private final List<ProductEntity> products;
    private final String thumbnailImage;
    private final String tab;
    private final String subtab;
    private final int storePriority;
    private final String mtxIdentifier;
    private final String usdCost;

    /**
     * Every reference field must be non-null; a null throws NullPointerException naming the field,
     * so equals and hashCode can call its methods unchecked. The products list keeps the caller's
     * reference.
     */
    PackageEntityBase(long coinCost, boolean isOnSale, boolean isNew, String packageIdentifier, String displayName, List<ProductEntity> products, String thumbnailImage, String tab, String subtab, int storePriority, String mtxIdentifier, String usdCost) {
        this.coinCost = coinCost;
        this.isOnSale = isOnSale;
        this.isNew = isNew;
        if (packageIdentifier == null) {
            throw new NullPointerException("Null packageIdentifier");
        }
        this.packageIdentifier = packageIdentifier;
        if (displayName == null) {
            throw new NullPointerException("Null displayName");
        }
        this.displayName = displayName;
        if (products == null) {
            throw new NullPointerException("Null products");
        }
        this.products = products;
        if (thumbnailImage == null) {
            throw new NullPointerException("Null thumbnailImage");
        }
        this.thumbnailImage = thumbnailImage;
        if (tab == null) {
            throw new NullPointerException("Null tab");
        }
        this.tab = tab;
        if (subtab == null) {
            throw new NullPointerException("Null subtab");
        }
        this.subtab = subtab;
        this.storePriority = storePriority;
        if (mtxIdentifier == null) {
            throw new NullPointerException("Null mtxIdentifier");
        }
        this.mtxIdentifier = mtxIdentifier;
        if (usdCost == null) {
            throw new NullPointerException("Null usdCost");
        }
        this.usdCost = usdCost;
    }

    @Override
    public long coinCost() {
        return coinCost;
    }

    @Override
    public boolean isOnSale() {
        return isOnSale;
    }

    @Override
    public boolean isNew() {
        return isNew;
    }

    @Override
    public String packageIdentifier() {
        return packageIdentifier;
    }

    @Override
    public String displayName() {
        return displayName;
    }

    @Override
    public List<ProductEntity> products() {
        return products;
    }

    @Override
    public String thumbnailImage() {
        return thumbnailImage;
    }

    @Override
    public String tab() {
        return tab;
    }

    @Override
    public String subtab() {
        return subtab;
    }

    @Override
    public int storePriority() {
        return storePriority;
    }

    @Override
    public String mtxIdentifier() {
        return mtxIdentifier;
    }

    @Override
    public String usdCost() {
        return usdCost;
    }

    @Override
    public String toString() {
        return "PackageEntity{"
                + "coinCost=" + coinCost
                + ", isOnSale=" + isOnSale
                + ", isNew=" + isNew
                + ", packageIdentifier=" + packageIdentifier
                + ", displayName=" + displayName
                + ", products=" + products
                + ", thumbnailImage=" + thumbnailImage
                + ", tab=" + tab
                + ", subtab=" + subtab
                + ", storePriority=" + storePriority
                + ", mtxIdentifier=" + mtxIdentifier
                + ", usdCost=" + usdCost
                + "}";
    }

    /**
     * Accepts any PackageEntity, not only this class, and compares through its accessors. The
     * products list compares element by element in order, so the same products in another order
     * are not equal.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof PackageEntity) {
            PackageEntity that = (PackageEntity) o;
            return this.coinCost == that.coinCost()
                    && this.isOnSale == that.isOnSale()
                    && this.isNew == that.isNew()
                    && this.packageIdentifier.equals(that.packageIdentifier())
                    && this.displayName.equals(that.displayName())
                    && this.products.equals(that.products())
                    && this.thumbnailImage.equals(that.thumbnailImage())
                    && this.tab.equals(that.tab())
                    && this.subtab.equals(that.subtab())
                    && this.storePriority == that.storePriority()
                    && this.mtxIdentifier.equals(that.mtxIdentifier())
                    && this.usdCost.equals(that.usdCost());
        }
        return false;
    }

    /**
     * Starts at 1, then for each field in declaration order multiplies by 1000003 and xors in the
     * field's hash. Reordering fields changes every hash value.
     */
    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        // A long is folded to an int by xoring its high and low 32 bits; for example 0x100000002
        // folds to 1 ^ 2 = 3.
        h ^= (int) ((coinCost >>> 32) ^ coinCost);
        h *= 1000003;
        // 1231 and 1237 are the values Boolean.hashCode gives for true and false.
        h ^= isOnSale ? 1231 : 1237;
        h *= 1000003;
        h ^= isNew ? 1231 : 1237;
        h *= 1000003;
        h ^= packageIdentifier.hashCode();
        h *= 1000003;
        h ^= displayName.hashCode();
        h *= 1000003;
        h ^= products.hashCode();
        h *= 1000003;
        h ^= thumbnailImage.hashCode();
        h *= 1000003;
        h ^= tab.hashCode();
        h *= 1000003;
        h ^= subtab.hashCode();
        h *= 1000003;
        h ^= storePriority;
        h *= 1000003;
        h ^= mtxIdentifier.hashCode();
        h *= 1000003;
        h ^= usdCost.hashCode();
        return h;
    }
}
