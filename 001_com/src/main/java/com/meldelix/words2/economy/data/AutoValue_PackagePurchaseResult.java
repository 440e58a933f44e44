/*
 * Converts a package purchase result between Java and JSON, pairing six values with the keys
 * "coin_adjustment", "coin_balance", "package_identifier", "user_id", "purchased" and "status".
 * The nested adapter writes every key in that order. When reading, it starts each value at a
 * per-adapter default that only a present, non-null key replaces. The outer class just passes the
 * six values to its superclass.
 */
package com.meldelix.words2.economy.data;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.meldelix.wwf2.free.$AutoValue_PackagePurchaseResult;

import java.io.IOException;
import java.util.List;

/**
 * Result type built by read; it holds nothing beyond what its superclass receives.
 */
final class AutoValue_PackagePurchaseResult extends $AutoValue_PackagePurchaseResult {

  AutoValue_PackagePurchaseResult(
      long coinBalanceAdjustment,
      long coinBalance,
      @Nullable String packageIdentifier,
      long userId,
      @Nullable List<String> purchasedProductIdentifiers,
      @Nullable String status) {
    // Three arguments are longs (adjustment, balance, user id), so the compiler would not catch a
    // reordering of them here or in read.
    super(coinBalanceAdjustment, coinBalance, packageIdentifier, userId, purchasedProductIdentifiers, status);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<PackagePurchaseResult> {

    private final TypeAdapter<Long> coinBalanceAdjustmentAdapter;
    private final TypeAdapter<Long> coinBalanceAdapter;
    private final TypeAdapter<String> packageIdentifierAdapter;
    private final TypeAdapter<Long> userIdAdapter;
    private final TypeAdapter<List<String>> purchasedProductIdentifiersAdapter;
    private final TypeAdapter<String> statusAdapter;
    /**
     * With no setter calls, a payload lacking "coin_balance" reads as 0 and one lacking
     * "purchased" reads as a null list.
     */
    private long defaultCoinBalanceAdjustment = 0L;
    private long defaultCoinBalance = 0L;
    private String defaultPackageIdentifier = null;
    private long defaultUserId = 0L;
    private List<String> defaultPurchasedProductIdentifiers = null;
    private String defaultStatus = null;

    public GsonTypeAdapter(Gson gson) {
      this.coinBalanceAdjustmentAdapter = gson.getAdapter(Long.class);
      this.coinBalanceAdapter = gson.getAdapter(Long.class);
      this.packageIdentifierAdapter = gson.getAdapter(String.class);
      this.userIdAdapter = gson.getAdapter(Long.class);
      // The parameterized token makes the delegate produce a List of String, with an unchecked
      // cast from the wildcard type that getParameterized returns.
      this.purchasedProductIdentifiersAdapter = (TypeAdapter<List<String>>) gson.getAdapter(TypeToken.getParameterized(List.class, String.class));
      this.statusAdapter = gson.getAdapter(String.class);
    }

    @Override
    public final void write(JsonWriter writer, PackagePurchaseResult object) throws IOException {
      if (object == null) {
        writer.nullValue();
        return;
      }
      // The accessor coinBalanceAdjustment is written under "coin_adjustment" and
      // purchasedProductIdentifiers under the shorter key "purchased".
      writer.beginObject();
      writer.name("coin_adjustment");
      coinBalanceAdjustmentAdapter.write(writer, object.coinBalanceAdjustment());
      writer.name("coin_balance");
      coinBalanceAdapter.write(writer, object.coinBalance());
      writer.name("package_identifier");
      packageIdentifierAdapter.write(writer, object.packageIdentifier());
      writer.name("user_id");
      userIdAdapter.write(writer, object.userId());
      writer.name("purchased");
      purchasedProductIdentifiersAdapter.write(writer, object.purchasedProductIdentifiers());
      writer.name("status");
      statusAdapter.write(writer, object.status());
      writer.endObject();
    }

    @Override
    public final PackagePurchaseResult read(JsonReader reader) throws IOException {
      if (reader.peek() == JsonToken.NULL) {
        reader.nextNull();
        return null;
      }
      reader.beginObject();
      long coinBalanceAdjustment = defaultCoinBalanceAdjustment;
      long coinBalance = defaultCoinBalance;
      String packageIdentifier = defaultPackageIdentifier;
      long userId = defaultUserId;
      List<String> purchasedProductIdentifiers = defaultPurchasedProductIdentifiers;
      String status = defaultStatus;
      while (reader.hasNext()) {
        String _name = reader.nextName();
        // Skipping explicit nulls keeps the field's default and prevents unboxing a null Long into
        // a long local, which would throw. For example, {"coin_balance": null, "user_id": 7} gives
        // coinBalance 0 and userId 7 with stock defaults.
        if (reader.peek() == JsonToken.NULL) {
          reader.nextNull();
          continue;
        }
        switch (_name) {
          case "coin_adjustment": {
            coinBalanceAdjustment = coinBalanceAdjustmentAdapter.read(reader);
            break;
          }
          case "coin_balance": {
            coinBalance = coinBalanceAdapter.read(reader);
            break;
          }
          case "package_identifier": {
            packageIdentifier = packageIdentifierAdapter.read(reader);
            break;
          }
          case "user_id": {
            userId = userIdAdapter.read(reader);
            break;
          }
          case "purchased": {
            purchasedProductIdentifiers = purchasedProductIdentifiersAdapter.read(reader);
            break;
          }
          case "status": {
            status = statusAdapter.read(reader);
            break;
          }
          // Unrecognized keys are discarded together with their whole value.
          default: {
            reader.skipValue();
            break;
          }
        }
      }
      reader.endObject();
      // A read that sees only "status" still builds a result, with every other value at its
      // default.
      return new AutoValue_PackagePurchaseResult(
          coinBalanceAdjustment,
          coinBalance,
          packageIdentifier,
          userId,
          purchasedProductIdentifiers,
          status);
    }

    /**
     * Setters alter the fallback used by every later read on this instance and return the adapter
     * for chaining.
     */
    public final GsonTypeAdapter setDefaultCoinBalanceAdjustment(long coinBalanceAdjustment) {
      this.defaultCoinBalanceAdjustment = coinBalanceAdjustment;
      return this;
    }

    public final GsonTypeAdapter setDefaultCoinBalance(long coinBalance) {
      this.defaultCoinBalance = coinBalance;
      return this;
    }

    public final GsonTypeAdapter setDefaultPackageIdentifier(String packageIdentifier) {
      this.defaultPackageIdentifier = packageIdentifier;
      return this;
    }

    public final GsonTypeAdapter setDefaultUserId(long userId) {
      this.defaultUserId = userId;
      return this;
    }

    /**
     * This list reference is what each read without a non-null "purchased" value passes on.
     */
    public final GsonTypeAdapter setDefaultPurchasedProductIdentifiers(List<String> purchasedProductIdentifiers) {
      this.defaultPurchasedProductIdentifiers = purchasedProductIdentifiers;
      return this;
    }

    public final GsonTypeAdapter setDefaultStatus(String status) {
      this.defaultStatus = status;
      return this;
    }
  }

}
