package com.meldelix.wwf2.free;

import com.android.billingclient.api.Purchase;
import java.util.List;
import javax.annotation.Nullable;
import com.meldelix.words2.economy.data.PurchasesResponse;

/**
 * Immutable value class for {@link PurchasesResponse}, written as AutoValue generates it.
 */
public final class PurchasesResponseImpl extends PurchasesResponse {

  /**
   * A null purchases list is kept as null, and equals treats it as different from an empty list.
   */
  private final List<Purchase> purchases;
  private final int billingResponse;

  public PurchasesResponseImpl(
      @Nullable List<Purchase> purchases,
      int billingResponse) {
    this.purchases = purchases;
    this.billingResponse = billingResponse;
  }

  @Nullable
  @Override
  public List<Purchase> purchases() {
    return purchases;
  }

  @Override
  public int billingResponse() {
    return billingResponse;
  }

  @Override
  public String toString() {
    return "PurchasesResponse{"
        + "purchases=" + purchases + ", "
        + "billingResponse=" + billingResponse
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Compares against any PurchasesResponse through its accessors.
    if (o instanceof PurchasesResponse) {
      PurchasesResponse that = (PurchasesResponse) o;
      return (this.purchases == null ? that.purchases() == null : this.purchases.equals(that.purchases()))
          && this.billingResponse == that.billingResponse();
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (purchases == null) ? 0 : purchases.hashCode();
    h$ *= 1000003;
    h$ ^= billingResponse;
    return h$;
  }

  public static class Builder extends PurchasesResponse.Builder {
    private List<Purchase> purchases;
    private Integer billingResponse;

    public Builder() {
    }

    @Override
    public PurchasesResponse.Builder purchases(List<Purchase> purchases) {
      this.purchases = purchases;
      return this;
    }

    @Override
    public PurchasesResponse.Builder billingResponse(int billingResponse) {
      this.billingResponse = billingResponse;
      return this;
    }

    @Override
    public PurchasesResponse build() {
      // Only billingResponse is required. The boxed Integer stays null until it is set, so a
      // response code of 0 still counts as set.
      String missing = "";
      if (this.billingResponse == null) {
        missing += " billingResponse";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new PurchasesResponseImpl(this.purchases,
          this.billingResponse);
    }
  }
}
