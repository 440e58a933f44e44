package com.meldelix.wwf2.free;

import androidx.annotation.Nullable;
import com.google.gson.Gson;
import com.meldelix.words2.badge.data.BadgesSyncResult;
import com.meldelix.wwf3.dailyloginbonus.domain.DailyLoginBonusGrantResponseProductsGranted;

/**
 * Fields, accessors, equals, hashCode and toString of {@link DailyLoginBonusGrantResponseProductsGranted}, written as AutoValue generates
 * them; its subclass adds the Gson adapter.
 */
public abstract class $AutoValue_DailyLoginBonusGrantResponseProductsGranted extends DailyLoginBonusGrantResponseProductsGranted {

  /**
   * Only productIdentifier is required. badgeGranted may be null, and id and quantity are
   * primitives.
   */
  private final long id;
  private final int quantity;
  private final String productIdentifier;
  private final BadgesSyncResult.BadgeSyncResult badgeGranted;

  public $AutoValue_DailyLoginBonusGrantResponseProductsGranted(
      long id,
      int quantity,
      String productIdentifier,
      @Nullable BadgesSyncResult.BadgeSyncResult badgeGranted) {
    this.id = id;
    this.quantity = quantity;
    // productIdentifier is dereferenced without a guard in equals and hashCode.
    if (productIdentifier == null) {
      throw new NullPointerException("Null productIdentifier");
    }
    this.productIdentifier = productIdentifier;
    this.badgeGranted = badgeGranted;
  }

  @Override
  public long id() {
    return id;
  }

  @Override
  public int quantity() {
    return quantity;
  }

  @Override
  public String productIdentifier() {
    return productIdentifier;
  }

  @Nullable
  @Override
  public BadgesSyncResult.BadgeSyncResult badgeGranted() {
    return badgeGranted;
  }

  @Override
  public String toString() {
    return "DailyLoginBonusGrantResponseProductsGranted{"
        + "id=" + id + ", "
        + "quantity=" + quantity + ", "
        + "productIdentifier=" + productIdentifier + ", "
        + "badgeGranted=" + badgeGranted
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof DailyLoginBonusGrantResponseProductsGranted) {
      DailyLoginBonusGrantResponseProductsGranted that = (DailyLoginBonusGrantResponseProductsGranted) o;
      // id, quantity and productIdentifier must all match, and a null badgeGranted matches only
      // null.
      return this.id == that.id()
          && this.quantity == that.quantity()
          && this.productIdentifier.equals(that.productIdentifier())
          && (this.badgeGranted == null ? that.badgeGranted() == null : this.badgeGranted.equals(that.badgeGranted()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    // The long id is folded as Long.hashCode does, while the int quantity below is xored in
    // unchanged.
    h$ ^= (int) ((id >>> 32) ^ id);
    h$ *= 1000003;
    h$ ^= quantity;
    h$ *= 1000003;
    h$ ^= productIdentifier.hashCode();
    h$ *= 1000003;
    // A null badgeGranted contributes 0, so this last step leaves h$ as the product from the line
    // above.
    h$ ^= (badgeGranted == null) ? 0 : badgeGranted.hashCode();
    return h$;
  }
}
