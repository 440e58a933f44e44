package com.meldelix.wwf2.free;

import com.google.gson.Gson;
import com.meldelix.words2.inventory.data.UseSwapPlusResult;

/**
 * Fields, accessors, equals, hashCode and toString of {@link UseSwapPlusResult}, written as AutoValue generates
 * them; its subclass adds the Gson adapter.
 */
public abstract class UseSwapPlusResultValue extends UseSwapPlusResult {

  private final String productIdentifier;
  private final UseSwapPlusResult.GameData gameData;

  public UseSwapPlusResultValue(
      String productIdentifier,
      UseSwapPlusResult.GameData gameData) {
    if (productIdentifier == null) {
      throw new NullPointerException("Null productIdentifier");
    }
    this.productIdentifier = productIdentifier;
    if (gameData == null) {
      throw new NullPointerException("Null gameData");
    }
    this.gameData = gameData;
  }

  @Override
  public String productIdentifier() {
    return productIdentifier;
  }

  @Override
  public UseSwapPlusResult.GameData gameData() {
    return gameData;
  }

  @Override
  public String toString() {
    return "UseSwapPlusResult{"
        + "productIdentifier=" + productIdentifier + ", "
        + "gameData=" + gameData
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any UseSwapPlusResult can be equal to this one, not only this class, because the other side
    // is read through its accessors. Two subclasses holding the same two values are therefore
    // equal.
    if (o instanceof UseSwapPlusResult) {
      UseSwapPlusResult that = (UseSwapPlusResult) o;
      return this.productIdentifier.equals(that.productIdentifier())
          && this.gameData.equals(that.gameData());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each field's hash is mixed into a running value by multiplying and then XOR-ing. It covers
    // exactly the fields equals compares, so a field added to one must be added to the other.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= productIdentifier.hashCode();
    h$ *= 1000003;
    h$ ^= gameData.hashCode();
    return h$;
  }
}
