package com.meldelix.wwf2.free;

import com.google.gson.Gson;
import com.meldelix.wwf3.mysterybox.domain.MysteryBoxConfigData;
import com.meldelix.wwf3.mysterybox.domain.MysteryBoxConfigData.RollItem;

/**
 * Fields, accessors, equals, hashCode and toString of {@link MysteryBoxConfigData.RollItem}, written as AutoValue generates
 * them; its subclass adds the Gson adapter.
 */
public abstract class BaseMysteryBoxRollItem extends MysteryBoxConfigData.RollItem {

  private final String packageIdentifier;
  private final int probability;
  private final int quantity;

  /**
   * packageIdentifier is required. probability and quantity are stored unchecked, so zero or
   * negative values pass through.
   */
  public BaseMysteryBoxRollItem(
      String packageIdentifier,
      int probability,
      int quantity) {
    if (packageIdentifier == null) {
      throw new NullPointerException("Null packageIdentifier");
    }
    this.packageIdentifier = packageIdentifier;
    this.probability = probability;
    this.quantity = quantity;
  }

  @Override
  public String packageIdentifier() {
    return packageIdentifier;
  }

  @Override
  public int probability() {
    return probability;
  }

  @Override
  public int quantity() {
    return quantity;
  }

  @Override
  public String toString() {
    return "RollItem{"
        + "packageIdentifier=" + packageIdentifier + ", "
        + "probability=" + probability + ", "
        + "quantity=" + quantity
        + "}";
  }

  /**
   * All three fields take part, so two roll items for the same package with different
   * probabilities or quantities are unequal.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof MysteryBoxConfigData.RollItem) {
      MysteryBoxConfigData.RollItem that = (MysteryBoxConfigData.RollItem) o;
      return this.packageIdentifier.equals(that.packageIdentifier())
          && this.probability == that.probability()
          && this.quantity == that.quantity();
    }
    return false;
  }

  /**
   * Overflow in the multiplications wraps and is expected. Only the bit mix matters.
   */
  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= packageIdentifier.hashCode();
    h$ *= 1000003;
    h$ ^= probability;
    h$ *= 1000003;
    h$ ^= quantity;
    return h$;
  }
}
