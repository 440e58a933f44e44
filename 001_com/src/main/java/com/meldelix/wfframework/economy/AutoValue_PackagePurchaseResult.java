/*
 * Concrete purchase result and its Gson adapter, mapping five values to the JSON keys
 * coin_adjustment, coin_balance, package_identifier, user_id and purchased. The constructor
 * forwards its values unchanged to PackagePurchaseResultBase. The adapter resolves its delegates
 * once from Gson and writes every key in a fixed order. On reading it starts each field from a
 * settable default, overwrites it when its key appears and skips any other key.
 */
package com.meldelix.wfframework.economy;

import java.util.Collections;
import java.io.IOException;
import com.google.gson.stream.JsonWriter;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.TypeAdapter;
import com.google.gson.Gson;

import java.util.List;

final class AutoValue_PackagePurchaseResult extends PackagePurchaseResultBase {
  AutoValue_PackagePurchaseResult(
    final long coinBalanceAdjustment,
    final long coinBalance,
    final String packageIdentifier,
    final long userId,
    final List<String> purchasedProductIdentifiers) {
    super(
      coinBalanceAdjustment,
      coinBalance,
      packageIdentifier,
      userId,
      purchasedProductIdentifiers);
  }

    public final static class GsonTypeAdapter
      extends TypeAdapter<PackagePurchaseResult> {

      /**
       * Defaults for keys missing from the JSON; the identifier list starts as an immutable empty
       * list, so an absent purchased key gives an empty list, not null.
       */
      private long defaultCoinBalanceAdjustment = 0L;
      private long defaultCoinBalance = 0L;
      private String defaultPackageIdentifier = null;
      private long defaultUserId = 0L;
      private List<String> defaultPurchasedProductIdentifiers = Collections.emptyList();

      private final TypeAdapter<Long> coinBalanceAdjustmentAdapter;
      private final TypeAdapter<Long> coinBalanceAdapter;
      private final TypeAdapter<String> packageIdentifierAdapter;
      private final TypeAdapter<Long> userIdAdapter;
      /**
       * Obtained through the TypeToken subclass so list elements are read as strings.
       */
      private final TypeAdapter<List<String>> purchasedAdapter;

      public GsonTypeAdapter(Gson gson) {
        coinBalanceAdjustmentAdapter = gson.getAdapter(Long.class);
        coinBalanceAdapter = gson.getAdapter(Long.class);
        packageIdentifierAdapter = gson.getAdapter(String.class);
        userIdAdapter = gson.getAdapter(Long.class);
        purchasedAdapter = gson.getAdapter(new AutoValue_PackagePurchaseResult$GsonTypeAdapter$1(this));
      }

      /**
       * Changes the default used by reads that start after this call and returns this for
       * chaining.
       */
      public final AutoValue_PackagePurchaseResult.GsonTypeAdapter setDefaultCoinBalanceAdjustment(
        long defaultCoinBalanceAdjustment) {
        this.defaultCoinBalanceAdjustment = defaultCoinBalanceAdjustment;
        return this;
      }

      public final AutoValue_PackagePurchaseResult.GsonTypeAdapter setDefaultCoinBalance(
        long defaultCoinBalance) {
        this.defaultCoinBalance = defaultCoinBalance;
        return this;
      }

      public final AutoValue_PackagePurchaseResult.GsonTypeAdapter setDefaultPackageIdentifier(
        String defaultPackageIdentifier) {
        this.defaultPackageIdentifier = defaultPackageIdentifier;
        return this;
      }

      public final AutoValue_PackagePurchaseResult.GsonTypeAdapter setDefaultUserId(long defaultUserId) {
        this.defaultUserId = defaultUserId;
        return this;
      }

      public final AutoValue_PackagePurchaseResult.GsonTypeAdapter setDefaultPurchasedProductIdentifiers(
        List<String> defaultPurchasedProductIdentifiers) {
        this.defaultPurchasedProductIdentifiers = defaultPurchasedProductIdentifiers;
        return this;
      }

      @Override
      public final void write(
        JsonWriter jsonWriter, PackagePurchaseResult object)
        throws IOException {
        if (object == null) {
          jsonWriter.nullValue();
        } else {
          jsonWriter.beginObject();
          // coinBalanceAdjustment is written under coin_adjustment and purchasedProductIdentifiers
          // under purchased; read matches these same keys.
          jsonWriter.name("coin_adjustment");
          coinBalanceAdjustmentAdapter.write(jsonWriter, object.coinBalanceAdjustment());
          jsonWriter.name("coin_balance");
          coinBalanceAdapter.write(jsonWriter, object.coinBalance());
          jsonWriter.name("package_identifier");
          packageIdentifierAdapter.write(jsonWriter, object.packageIdentifier());
          jsonWriter.name("user_id");
          userIdAdapter.write(jsonWriter, object.userId());
          jsonWriter.name("purchased");
          purchasedAdapter.write(jsonWriter, object.purchasedProductIdentifiers());
          jsonWriter.endObject();
        }
      }

      @Override
      public final PackagePurchaseResult read(JsonReader jsonReader) throws IOException {
        // A JSON null produces a null result after consuming the null token.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          return null;
        }
        jsonReader.beginObject();
        long coinBalanceAdjustment = defaultCoinBalanceAdjustment;
        long coinBalance = defaultCoinBalance;
        String packageIdentifier = defaultPackageIdentifier;
        long userId = defaultUserId;
        List<String> purchasedProductIdentifiers = defaultPurchasedProductIdentifiers;
        // A repeated key keeps its last value; any unknown key has its value skipped whole.
        while (jsonReader.hasNext()) {
          switch (jsonReader.nextName()) {
            case "coin_adjustment":
              // Long values are unboxed into long locals, so a JSON null for coin_adjustment,
              // coin_balance or user_id throws NullPointerException, while a missing key keeps the
              // default, e.g. 0.
              coinBalanceAdjustment = coinBalanceAdjustmentAdapter.read(jsonReader);
              continue;
            case "coin_balance":
              coinBalance = coinBalanceAdapter.read(jsonReader);
              continue;
            case "package_identifier":
              packageIdentifier = packageIdentifierAdapter.read(jsonReader);
              continue;
            case "user_id":
              userId = userIdAdapter.read(jsonReader);
              continue;
            case "purchased":
              // A JSON null for purchased replaces the empty-list default with null.
              purchasedProductIdentifiers = purchasedAdapter.read(jsonReader);
              continue;
            default:
              jsonReader.skipValue();
          }
        }
        jsonReader.endObject();
        // Arguments go positionally and three of them are long, so their order must match the
        // constructor's parameter list.
        return new AutoValue_PackagePurchaseResult(
          coinBalanceAdjustment,
          coinBalance,
          packageIdentifier,
          userId,
          purchasedProductIdentifiers);
      }
    }
}
