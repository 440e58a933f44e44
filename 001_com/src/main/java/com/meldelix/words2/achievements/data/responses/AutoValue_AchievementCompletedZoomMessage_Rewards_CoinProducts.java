/*
 * Converts one granted coin product between JSON and its value type, which holds a product
 * identifier, a product type string and a reward quantity. The adapter takes String and Long
 * delegates from the supplied Gson. read keeps a default for every key that is missing or null and
 * skips unknown keys before building the value. write emits product_identifier, product_type and
 * quantity in that order.
 */
package com.meldelix.words2.achievements.data.responses;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.meldelix.wwf2.free.BaseAchievementCompletedZoomMessageCoinProducts;

import java.io.IOException;

final class AutoValue_AchievementCompletedZoomMessage_Rewards_CoinProducts extends BaseAchievementCompletedZoomMessageCoinProducts {

  AutoValue_AchievementCompletedZoomMessage_Rewards_CoinProducts(
      String productIdentifier,
      String productType,
      long rewardQuantity) {
    super(productIdentifier, productType, rewardQuantity);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<AchievementCompletedZoomMessage.Rewards.CoinProducts> {

    private final TypeAdapter<String> productIdentifierAdapter;
    private final TypeAdapter<String> productTypeAdapter;
    /**
     * The quantity goes through Gson's Long adapter into a long, so a value such as 3000000000,
     * which exceeds the int range, is kept intact.
     */
    private final TypeAdapter<Long> rewardQuantityAdapter;
    private String defaultProductIdentifier = null;
    private String defaultProductType = null;
    /**
     * Without setters, a product read from {} has null identifier and type and a quantity of 0.
     */
    private long defaultRewardQuantity = 0;

    public GsonTypeAdapter(Gson gson) {
      this.productIdentifierAdapter = gson.getAdapter(String.class);
      this.productTypeAdapter = gson.getAdapter(String.class);
      this.rewardQuantityAdapter = gson.getAdapter(Long.class);
    }

    public GsonTypeAdapter setDefaultProductIdentifier(String defaultProductIdentifier) {
      this.defaultProductIdentifier = defaultProductIdentifier;
      return this;
    }

    public GsonTypeAdapter setDefaultProductType(String defaultProductType) {
      this.defaultProductType = defaultProductType;
      return this;
    }

    public GsonTypeAdapter setDefaultRewardQuantity(long defaultRewardQuantity) {
      this.defaultRewardQuantity = defaultRewardQuantity;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, AchievementCompletedZoomMessage.Rewards.CoinProducts object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("product_identifier");
      productIdentifierAdapter.write(jsonWriter, object.productIdentifier());
      jsonWriter.name("product_type");
      productTypeAdapter.write(jsonWriter, object.productType());
      // rewardQuantity is stored under the JSON key quantity, the name read matches in its switch.
      jsonWriter.name("quantity");
      rewardQuantityAdapter.write(jsonWriter, object.rewardQuantity());
      jsonWriter.endObject();
    }

    @Override
    public AchievementCompletedZoomMessage.Rewards.CoinProducts read(JsonReader jsonReader) throws IOException {
      // A JSON null in place of the whole product, for example as a list element, is consumed and
      // yields null rather than an object.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      String productIdentifier = defaultProductIdentifier;
      String productType = defaultProductType;
      long rewardQuantity = defaultRewardQuantity;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A null quantity is consumed here, which keeps the default and avoids unboxing a null
        // Long into the long local.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "product_identifier": {
            productIdentifier = productIdentifierAdapter.read(jsonReader);
            break;
          }
          case "product_type": {
            productType = productTypeAdapter.read(jsonReader);
            break;
          }
          case "quantity": {
            rewardQuantity = rewardQuantityAdapter.read(jsonReader);
            break;
          }
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // The two strings can reach the constructor as null when their keys are absent and no
      // default was set.
      return new AutoValue_AchievementCompletedZoomMessage_Rewards_CoinProducts(productIdentifier, productType, rewardQuantity);
    }
  }
}
