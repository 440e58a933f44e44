/*
 * Billing-client result holding a response code and the purchases, which may be null. builder()
 * returns PurchasesResponseImpl.Builder from another package rather than an AutoValue builder, so
 * that class decides what build() produces.
 */
package com.meldelix.words2.economy.data;

import com.android.billingclient.api.Purchase;
import com.google.auto.value.AutoValue;
import com.meldelix.wwf2.free.PurchasesResponseImpl;

import java.util.List;

import javax.annotation.Nullable;

/**
 * Execution response data model.
 */
@AutoValue
public abstract class PurchasesResponse {
    @Nullable
    public abstract List<Purchase> purchases();
    public abstract int billingResponse();

    public static PurchasesResponse.Builder builder() {
        return new PurchasesResponseImpl.Builder();
    }

    public abstract static class Builder {
        public abstract PurchasesResponse.Builder purchases(final List<Purchase> purchases);
        public abstract PurchasesResponse.Builder billingResponse(final int billingResponse);
        public abstract PurchasesResponse build();
    }
}
