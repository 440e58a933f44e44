package com.meldelix.wwf2.free;

import androidx.annotation.Nullable;
import com.google.gson.Gson;
import java.util.List;
import com.meldelix.words2.economy.data.PackagePurchaseResult;

/**
 * Fields, accessors, equals, hashCode and toString of {@link PackagePurchaseResult}, written as AutoValue generates
 * them; its subclass adds the Gson adapter.
 */
public abstract class $AutoValue_PackagePurchaseResult extends PackagePurchaseResult {

  /**
   * The adjustment and the resulting balance are separate values; nothing in this class ties one
   * to the other.
   */
  private final long coinBalanceAdjustment;
  private final long coinBalance;
  private final String packageIdentifier;
  private final long userId;
  private final List<String> purchasedProductIdentifiers;
  private final String status;

  /**
   * The three longs are primitives and always hold a value; only the identifier, the list and
   * status may be null.
   */
  public $AutoValue_PackagePurchaseResult(
      long coinBalanceAdjustment,
      long coinBalance,
      @Nullable String packageIdentifier,
      long userId,
      @Nullable List<String> purchasedProductIdentifiers,
      @Nullable String status) {
    this.coinBalanceAdjustment = coinBalanceAdjustment;
    this.coinBalance = coinBalance;
    this.packageIdentifier = packageIdentifier;
    this.userId = userId;
    this.purchasedProductIdentifiers = purchasedProductIdentifiers;
    this.status = status;
  }

  @Override
  public long coinBalanceAdjustment() {
    return coinBalanceAdjustment;
  }

  @Override
  public long coinBalance() {
    return coinBalance;
  }

  @Nullable
  @Override
  public String packageIdentifier() {
    return packageIdentifier;
  }

  @Override
  public long userId() {
    return userId;
  }

  @Nullable
  @Override
  public List<String> purchasedProductIdentifiers() {
    return purchasedProductIdentifiers;
  }

  @Nullable
  @Override
  public String status() {
    return status;
  }

  @Override
  public String toString() {
    return "PackagePurchaseResult{"
        + "coinBalanceAdjustment=" + coinBalanceAdjustment + ", "
        + "coinBalance=" + coinBalance + ", "
        + "packageIdentifier=" + packageIdentifier + ", "
        + "userId=" + userId + ", "
        + "purchasedProductIdentifiers=" + purchasedProductIdentifiers + ", "
        + "status=" + status
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof PackagePurchaseResult) {
      PackagePurchaseResult that = (PackagePurchaseResult) o;
      // Longs compare with ==; the three nullable properties compare null-safely, with two nulls
      // matching.
      return this.coinBalanceAdjustment == that.coinBalanceAdjustment()
          && this.coinBalance == that.coinBalance()
          && (this.packageIdentifier == null ? that.packageIdentifier() == null : this.packageIdentifier.equals(that.packageIdentifier()))
          && this.userId == that.userId()
          && (this.purchasedProductIdentifiers == null ? that.purchasedProductIdentifiers() == null : this.purchasedProductIdentifiers.equals(that.purchasedProductIdentifiers()))
          && (this.status == null ? that.status() == null : this.status.equals(that.status()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (int) ((coinBalanceAdjustment >>> 32) ^ coinBalanceAdjustment);
    h$ *= 1000003;
    h$ ^= (int) ((coinBalance >>> 32) ^ coinBalance);
    h$ *= 1000003;
    h$ ^= (packageIdentifier == null) ? 0 : packageIdentifier.hashCode();
    h$ *= 1000003;
    // userId folds its two 32-bit halves, so ids 1 and 4294967296 (2^32) both contribute 1.
    // Distinct users can share a hash, but equals still separates them.
    h$ ^= (int) ((userId >>> 32) ^ userId);
    h$ *= 1000003;
    // The list's hash and equality depend on element order, so the same identifiers in another
    // order make an unequal result.
    h$ ^= (purchasedProductIdentifiers == null) ? 0 : purchasedProductIdentifiers.hashCode();
    h$ *= 1000003;
    h$ ^= (status == null) ? 0 : status.hashCode();
    return h$;
  }
}
