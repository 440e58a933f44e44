/*
 * Value type that describes what a claimable item grants, with a Gson TypeAdapter that maps it to
 * a JSON object with snake_case keys. It holds a package identifier, a product id, a claim type,
 * optional recipient, achievement, tier-index and sender values, and an optional map from strings
 * to longs under coin_products. The adapter keeps one Gson delegate for each field. On read, each
 * field starts from a default and is overwritten by each key that is present and not null; unknown
 * keys are ignored. On write, the eight keys are emitted in a fixed order.
 */
package com.meldelix.words2.inventory.data;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.meldelix.wwf2.free.BaseClaimableItemResultData;

import java.io.IOException;
import java.util.Map;

final class AutoValue_InventoryItemsResult_ClaimableItemResult_Data extends BaseClaimableItemResultData {

  AutoValue_InventoryItemsResult_ClaimableItemResult_Data(
      String packageIdentifier,
      long productId,
      String claimType,
      @Nullable Long recipientId,
      @Nullable Integer achievementId,
      @Nullable Integer achievementTierIndex,
      @Nullable Long senderId,
      @Nullable Map<String, Long> coinProducts) {
    super(packageIdentifier, productId, claimType, recipientId, achievementId, achievementTierIndex, senderId, coinProducts);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<InventoryItemsResult.ClaimableItemResult.Data> {

    private final TypeAdapter<String> packageIdentifierAdapter;
    private final TypeAdapter<Long> productIdAdapter;
    private final TypeAdapter<String> claimTypeAdapter;
    private final TypeAdapter<Long> recipientIdAdapter;
    private final TypeAdapter<Integer> achievementIdAdapter;
    private final TypeAdapter<Integer> achievementTierIndexAdapter;
    private final TypeAdapter<Long> senderIdAdapter;
    private final TypeAdapter<Map<String, Long>> coinProductsAdapter;

    /**
     * Defaults for keys that are missing or null: null for every object-typed field and 0 for the
     * primitive productId. For example {"claim_type":"x"} reads with productId 0 and a null
     * packageIdentifier.
     */
    private String defaultPackageIdentifier = null;
    private long defaultProductId = 0L;
    private String defaultClaimType = null;
    private Long defaultRecipientId = null;
    private Integer defaultAchievementId = null;
    private Integer defaultAchievementTierIndex = null;
    private Long defaultSenderId = null;
    private Map<String, Long> defaultCoinProducts = null;

    public GsonTypeAdapter(Gson gson) {
      this.packageIdentifierAdapter = gson.getAdapter(String.class);
      this.productIdAdapter = gson.getAdapter(Long.class);
      this.claimTypeAdapter = gson.getAdapter(String.class);
      this.recipientIdAdapter = gson.getAdapter(Long.class);
      this.achievementIdAdapter = gson.getAdapter(Integer.class);
      this.achievementTierIndexAdapter = gson.getAdapter(Integer.class);
      this.senderIdAdapter = gson.getAdapter(Long.class);
      // The parameterized token gives a Map<String, Long> adapter, so the values under
      // coin_products are read as Long numbers. The cast is unchecked.
      this.coinProductsAdapter = (TypeAdapter<Map<String, Long>>) gson.getAdapter(
          TypeToken.getParameterized(Map.class, String.class, Long.class));
    }

    /**
     * Each setter returns the adapter so that defaults can be chained. A default changes only the
     * fallback for later reads and has no effect on writing.
     */
    public GsonTypeAdapter setDefaultPackageIdentifier(String defaultPackageIdentifier) {
      this.defaultPackageIdentifier = defaultPackageIdentifier;
      return this;
    }

    public GsonTypeAdapter setDefaultProductId(long defaultProductId) {
      this.defaultProductId = defaultProductId;
      return this;
    }

    public GsonTypeAdapter setDefaultClaimType(String defaultClaimType) {
      this.defaultClaimType = defaultClaimType;
      return this;
    }

    public GsonTypeAdapter setDefaultRecipientId(Long defaultRecipientId) {
      this.defaultRecipientId = defaultRecipientId;
      return this;
    }

    public GsonTypeAdapter setDefaultAchievementId(Integer defaultAchievementId) {
      this.defaultAchievementId = defaultAchievementId;
      return this;
    }

    public GsonTypeAdapter setDefaultAchievementTierIndex(Integer defaultAchievementTierIndex) {
      this.defaultAchievementTierIndex = defaultAchievementTierIndex;
      return this;
    }

    public GsonTypeAdapter setDefaultSenderId(Long defaultSenderId) {
      this.defaultSenderId = defaultSenderId;
      return this;
    }

    public GsonTypeAdapter setDefaultCoinProducts(Map<String, Long> defaultCoinProducts) {
      this.defaultCoinProducts = defaultCoinProducts;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, InventoryItemsResult.ClaimableItemResult.Data object) throws IOException {
      // Null data is written as JSON null.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("package_identifier");
      packageIdentifierAdapter.write(jsonWriter, object.packageIdentifier());
      jsonWriter.name("product_id");
      // productId is a primitive long, boxed for the delegate, so it is always written as a
      // number.
      productIdAdapter.write(jsonWriter, object.productId());
      jsonWriter.name("claim_type");
      claimTypeAdapter.write(jsonWriter, object.claimType());
      jsonWriter.name("recipient_id");
      // Optional fields reach their delegates as possibly null values. Gson's built-in adapters
      // write null as JSON null, and a writer without serializeNulls drops that name together with
      // its value.
      recipientIdAdapter.write(jsonWriter, object.recipientId());
      jsonWriter.name("achievement_id");
      achievementIdAdapter.write(jsonWriter, object.achievementId());
      jsonWriter.name("achievement_tier_index");
      achievementTierIndexAdapter.write(jsonWriter, object.achievementTierIndex());
      jsonWriter.name("sender_id");
      senderIdAdapter.write(jsonWriter, object.senderId());
      jsonWriter.name("coin_products");
      coinProductsAdapter.write(jsonWriter, object.coinProducts());
      jsonWriter.endObject();
    }

    @Override
    public InventoryItemsResult.ClaimableItemResult.Data read(JsonReader jsonReader) throws IOException {
      // A top-level JSON null is consumed and returns null.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      String packageIdentifier = defaultPackageIdentifier;
      long productId = defaultProductId;
      String claimType = defaultClaimType;
      Long recipientId = defaultRecipientId;
      Integer achievementId = defaultAchievementId;
      Integer achievementTierIndex = defaultAchievementTierIndex;
      Long senderId = defaultSenderId;
      Map<String, Long> coinProducts = defaultCoinProducts;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A JSON null leaves the default in place rather than clearing the field. With a default
        // recipient of 7, {"recipient_id": null} reads as 7.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "package_identifier": {
            packageIdentifier = packageIdentifierAdapter.read(jsonReader);
            break;
          }
          case "product_id": {
            // Unboxed only after the NULL check above, so a JSON null never reaches longValue().
            productId = productIdAdapter.read(jsonReader).longValue();
            break;
          }
          case "claim_type": {
            claimType = claimTypeAdapter.read(jsonReader);
            break;
          }
          case "recipient_id": {
            recipientId = recipientIdAdapter.read(jsonReader);
            break;
          }
          case "achievement_id": {
            achievementId = achievementIdAdapter.read(jsonReader);
            break;
          }
          case "achievement_tier_index": {
            achievementTierIndex = achievementTierIndexAdapter.read(jsonReader);
            break;
          }
          case "sender_id": {
            senderId = senderIdAdapter.read(jsonReader);
            break;
          }
          case "coin_products": {
            // The map replaces the default and is not merged with it. With a default of {a:1}, the
            // input {"coin_products":{"b":2}} reads as {b:2}.
            coinProducts = coinProductsAdapter.read(jsonReader);
            break;
          }
          default: {
            // Unknown keys are skipped together with their whole values.
            jsonReader.skipValue();
            break;
          }
        }
      }
      jsonReader.endObject();
      // Arguments must match the constructor order. achievementId and achievementTierIndex are
      // both Integer, and recipientId and senderId are both Long, so swapping either pair would
      // still compile.
      return new AutoValue_InventoryItemsResult_ClaimableItemResult_Data(
          packageIdentifier,
          productId,
          claimType,
          recipientId,
          achievementId,
          achievementTierIndex,
          senderId,
          coinProducts);
    }
  }
}
