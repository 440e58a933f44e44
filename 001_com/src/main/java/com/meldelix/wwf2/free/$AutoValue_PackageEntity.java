package com.meldelix.wwf2.free;

import androidx.annotation.Nullable;
import com.google.gson.Gson;
import java.util.List;
import com.meldelix.words2.economy.data.PackageEntity;
import com.meldelix.words2.economy.data.ProductEntity;

/**
 * Fields, accessors, equals, hashCode and toString of {@link PackageEntity}, written as AutoValue generates
 * them; its subclass adds the Gson adapter.
 */
public abstract class $AutoValue_PackageEntity extends PackageEntity {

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
  /**
   * usdCost is text, not a number, so "1.99" and "1.990" are unequal here.
   */
  private final String usdCost;

  /**
   * packageIdentifier, displayName and products are required and checked in that order. The
   * nullable strings and the primitives are stored without checks, and products is kept as passed,
   * not copied.
   */
  public $AutoValue_PackageEntity(
      long coinCost,
      boolean isOnSale,
      boolean isNew,
      String packageIdentifier,
      String displayName,
      List<ProductEntity> products,
      @Nullable String thumbnailImage,
      @Nullable String tab,
      @Nullable String subtab,
      int storePriority,
      @Nullable String mtxIdentifier,
      @Nullable String usdCost) {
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
    this.thumbnailImage = thumbnailImage;
    this.tab = tab;
    this.subtab = subtab;
    this.storePriority = storePriority;
    this.mtxIdentifier = mtxIdentifier;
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

  @Nullable
  @Override
  public String thumbnailImage() {
    return thumbnailImage;
  }

  @Nullable
  @Override
  public String tab() {
    return tab;
  }

  @Nullable
  @Override
  public String subtab() {
    return subtab;
  }

  @Override
  public int storePriority() {
    return storePriority;
  }

  @Nullable
  @Override
  public String mtxIdentifier() {
    return mtxIdentifier;
  }

  @Nullable
  @Override
  public String usdCost() {
    return usdCost;
  }

  @Override
  public String toString() {
    return "PackageEntity{"
        + "coinCost=" + coinCost + ", "
        + "isOnSale=" + isOnSale + ", "
        + "isNew=" + isNew + ", "
        + "packageIdentifier=" + packageIdentifier + ", "
        + "displayName=" + displayName + ", "
        + "products=" + products + ", "
        + "thumbnailImage=" + thumbnailImage + ", "
        + "tab=" + tab + ", "
        + "subtab=" + subtab + ", "
        + "storePriority=" + storePriority + ", "
        + "mtxIdentifier=" + mtxIdentifier + ", "
        + "usdCost=" + usdCost
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof PackageEntity) {
      PackageEntity that = (PackageEntity) o;
      // Primitives compare with ==, and required references with plain equals because the
      // constructor guarantees they are non-null. The nullable strings compare null-safely.
      return this.coinCost == that.coinCost()
          && this.isOnSale == that.isOnSale()
          && this.isNew == that.isNew()
          && this.packageIdentifier.equals(that.packageIdentifier())
          && this.displayName.equals(that.displayName())
          && this.products.equals(that.products())
          && (this.thumbnailImage == null ? that.thumbnailImage() == null : this.thumbnailImage.equals(that.thumbnailImage()))
          && (this.tab == null ? that.tab() == null : this.tab.equals(that.tab()))
          && (this.subtab == null ? that.subtab() == null : this.subtab.equals(that.subtab()))
          && this.storePriority == that.storePriority()
          && (this.mtxIdentifier == null ? that.mtxIdentifier() == null : this.mtxIdentifier.equals(that.mtxIdentifier()))
          && (this.usdCost == null ? that.usdCost() == null : this.usdCost.equals(that.usdCost()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    // Folds the long's two halves like Long.hashCode. A coinCost of -1 gives 0xFFFFFFFF ^ -1,
    // whose low 32 bits are 0.
    h$ ^= (int) ((coinCost >>> 32) ^ coinCost);
    h$ *= 1000003;
    // 1231 and 1237 are the values Boolean.hashCode returns for true and false.
    h$ ^= isOnSale ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= isNew ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= packageIdentifier.hashCode();
    h$ *= 1000003;
    h$ ^= displayName.hashCode();
    h$ *= 1000003;
    // The list hash depends on element order. The same products in another order usually hash
    // differently and, by List.equals, are not equal.
    h$ ^= products.hashCode();
    h$ *= 1000003;
    h$ ^= (thumbnailImage == null) ? 0 : thumbnailImage.hashCode();
    h$ *= 1000003;
    h$ ^= (tab == null) ? 0 : tab.hashCode();
    h$ *= 1000003;
    h$ ^= (subtab == null) ? 0 : subtab.hashCode();
    h$ *= 1000003;
    h$ ^= storePriority;
    h$ *= 1000003;
    h$ ^= (mtxIdentifier == null) ? 0 : mtxIdentifier.hashCode();
    h$ *= 1000003;
    h$ ^= (usdCost == null) ? 0 : usdCost.hashCode();
    return h$;
  }
}
