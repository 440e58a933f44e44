/*
 * Converts one granted product to and from a JSON object with id, quantity, product_identifier and
 * badge_json. The nested adapter pulls one delegate per member from Gson, so the badge member is
 * parsed by whatever adapter Gson has for BadgesSyncResult.BadgeSyncResult. Writing and reading
 * use the same keys. Reading fills each field from the adapter's defaults first and overwrites it
 * with any non-null member found.
 */
package com.meldelix.wwf3.dailyloginbonus.domain;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.meldelix.words2.badge.data.BadgesSyncResult;
import com.meldelix.wwf2.free.$AutoValue_DailyLoginBonusGrantResponseProductsGranted;

import java.io.IOException;

 final class AutoValue_DailyLoginBonusGrantResponseProductsGranted extends $AutoValue_DailyLoginBonusGrantResponseProductsGranted {

  /**
   * badgeGranted is the one nullable field; a product without a badge is built with null there.
   */
  AutoValue_DailyLoginBonusGrantResponseProductsGranted(
      final long id, 
      final int quantity, 
      final String productIdentifier, 
      @Nullable
      final BadgesSyncResult.BadgeSyncResult badgeGranted) {
    super(id, quantity, productIdentifier, badgeGranted);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<DailyLoginBonusGrantResponseProductsGranted> {
    private final TypeAdapter<Long> idAdapter;
    private final TypeAdapter<Integer> quantityAdapter;
    private final TypeAdapter<String> productIdentifierAdapter;
    /**
     * The property badgeGranted maps to the JSON key badge_json in both write and read, so
     * renaming the key in only one of them would break round trips.
     */
    private final TypeAdapter<BadgesSyncResult.BadgeSyncResult> badgeGrantedAdapter;
    /**
     * When members are missing, the defaults give id 0, quantity 0 and null for the string and the
     * badge. The setters below change these for every later read on this adapter.
     */
    private long defaultId = 0L;
    private int defaultQuantity = 0;
    private String defaultProductIdentifier = null;
    private BadgesSyncResult.BadgeSyncResult defaultBadgeGranted = null;

    public GsonTypeAdapter(Gson gson) {
      this.idAdapter = gson.getAdapter(Long.class);
      this.quantityAdapter = gson.getAdapter(Integer.class);
      this.productIdentifierAdapter = gson.getAdapter(String.class);
      this.badgeGrantedAdapter = gson.getAdapter(BadgesSyncResult.BadgeSyncResult.class);
    }

    public GsonTypeAdapter setDefaultId(long id) {
      this.defaultId = id;
      return this;
    }

    public GsonTypeAdapter setDefaultQuantity(int quantity) {
      this.defaultQuantity = quantity;
      return this;
    }

    public GsonTypeAdapter setDefaultProductIdentifier(String productIdentifier) {
      this.defaultProductIdentifier = productIdentifier;
      return this;
    }

    public GsonTypeAdapter setDefaultBadgeGranted(BadgesSyncResult.BadgeSyncResult badgeGranted) {
      this.defaultBadgeGranted = badgeGranted;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, DailyLoginBonusGrantResponseProductsGranted object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("id");
      idAdapter.write(jsonWriter, object.id());
      jsonWriter.name("quantity");
      quantityAdapter.write(jsonWriter, object.quantity());
      jsonWriter.name("product_identifier");
      productIdentifierAdapter.write(jsonWriter, object.productIdentifier());
      // The badge is written under badge_json, not under the property name; a null badge reaches
      // the writer as a null value.
      jsonWriter.name("badge_json");
      badgeGrantedAdapter.write(jsonWriter, object.badgeGranted());
      jsonWriter.endObject();
    }

    @Override
    public DailyLoginBonusGrantResponseProductsGranted read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      long id = this.defaultId;
      int quantity = this.defaultQuantity;
      String productIdentifier = this.defaultProductIdentifier;
      // This starts as the default, which is null unless setDefaultBadgeGranted was called, so a
      // product whose badge_json is missing or null keeps that default.
      @Nullable
      BadgesSyncResult.BadgeSyncResult badgeGranted = this.defaultBadgeGranted;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // Null tokens are consumed here, so the Long and Integer delegates only see non-null
        // values, which unbox into id and quantity. For example, {"id":7,"quantity":null} gives id
        // 7 and leaves quantity at its default.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "id": {
            id = idAdapter.read(jsonReader);
            break;
          }
          case "quantity": {
            quantity = quantityAdapter.read(jsonReader);
            break;
          }
          case "product_identifier": {
            productIdentifier = productIdentifierAdapter.read(jsonReader);
            break;
          }
          case "badge_json": {
            badgeGranted = badgeGrantedAdapter.read(jsonReader);
            break;
          }
          // Keys other than the four handled ones are skipped together with their whole value.
          default: {
            jsonReader.skipValue();
            break;
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_DailyLoginBonusGrantResponseProductsGranted(
          id,
          quantity,
          productIdentifier,
          badgeGranted);
    }
  }
}
