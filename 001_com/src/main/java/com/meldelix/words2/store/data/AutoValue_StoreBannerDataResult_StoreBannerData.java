/*
 * Represents one store banner entry and converts it to and from JSON with Gson. The value class
 * passes its seven values to BaseStoreBannerData, and GsonTypeAdapter maps them to snake_case
 * keys, with the language data under the key en. Each field has its own delegate adapter from Gson
 * and its own default, which chainable setters can change before reading. read starts every field
 * at its default and overwrites only the fields whose key appears with a non-null value.
 */
package com.meldelix.words2.store.data;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.meldelix.wwf2.free.BaseStoreBannerData;

import java.io.IOException;

final class AutoValue_StoreBannerDataResult_StoreBannerData extends BaseStoreBannerData {
  AutoValue_StoreBannerDataResult_StoreBannerData(
      final int priority, 
      @Nullable final String productIdentifier, 
      @Nullable final String packageIdentifier, 
      final String storeTab, 
      final String storeSubTab, 
      final boolean showToNoAds, 
      final StoreBannerDataResult.StoreBannerData.LanguageData languageData) {
    super(priority, productIdentifier, packageIdentifier, storeTab, storeSubTab, showToNoAds, languageData);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<StoreBannerDataResult.StoreBannerData> {

    private final TypeAdapter<Integer> priorityAdapter;
    private final TypeAdapter<String> productIdentifierAdapter;
    private final TypeAdapter<String> packageIdentifierAdapter;
    private final TypeAdapter<String> storeTabAdapter;
    private final TypeAdapter<String> storeSubTabAdapter;
    private final TypeAdapter<Boolean> showToNoAdsAdapter;
    private final TypeAdapter<StoreBannerDataResult.StoreBannerData.LanguageData> languageDataAdapter;
    /**
     * These defaults equal Java's own field defaults (0, null, false) until a setter changes them,
     * so an object without priority reads as priority 0.
     */
    private int defaultPriority = 0;
    private String defaultProductIdentifier = null;
    private String defaultPackageIdentifier = null;
    private String defaultStoreTab = null;
    private String defaultStoreSubTab = null;
    private boolean defaultShowToNoAds = false;
    private StoreBannerDataResult.StoreBannerData.LanguageData defaultLanguageData = null;

    public GsonTypeAdapter(final Gson gson) {
      this.priorityAdapter = gson.getAdapter(Integer.class);
      this.productIdentifierAdapter = gson.getAdapter(String.class);
      this.packageIdentifierAdapter = gson.getAdapter(String.class);
      this.storeTabAdapter = gson.getAdapter(String.class);
      this.storeSubTabAdapter = gson.getAdapter(String.class);
      this.showToNoAdsAdapter = gson.getAdapter(Boolean.class);
      this.languageDataAdapter = gson.getAdapter(StoreBannerDataResult.StoreBannerData.LanguageData.class);
    }

    /**
     * Each setter returns this so defaults can be chained, as in
     * setDefaultPriority(5).setDefaultShowToNoAds(true); the change applies to every later read
     * through this adapter instance.
     */
    public GsonTypeAdapter setDefaultPriority(int defaultPriority) {
      this.defaultPriority = defaultPriority;
      return this;
    }

    public GsonTypeAdapter setDefaultProductIdentifier(String defaultProductIdentifier) {
      this.defaultProductIdentifier = defaultProductIdentifier;
      return this;
    }

    public GsonTypeAdapter setDefaultPackageIdentifier(String defaultPackageIdentifier) {
      this.defaultPackageIdentifier = defaultPackageIdentifier;
      return this;
    }

    public GsonTypeAdapter setDefaultStoreTab(String defaultStoreTab) {
      this.defaultStoreTab = defaultStoreTab;
      return this;
    }

    public GsonTypeAdapter setDefaultStoreSubTab(String defaultStoreSubTab) {
      this.defaultStoreSubTab = defaultStoreSubTab;
      return this;
    }

    public GsonTypeAdapter setDefaultShowToNoAds(boolean defaultShowToNoAds) {
      this.defaultShowToNoAds = defaultShowToNoAds;
      return this;
    }

    public GsonTypeAdapter setDefaultLanguageData(StoreBannerDataResult.StoreBannerData.LanguageData defaultLanguageData) {
      this.defaultLanguageData = defaultLanguageData;
      return this;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void write(final JsonWriter jsonWriter, final StoreBannerDataResult.StoreBannerData object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      // All seven names are passed to the writer in a fixed order whatever the values; whether a
      // null value's key survives is left to the writer and the delegate adapter.
      jsonWriter.beginObject();
      jsonWriter.name("priority");
      this.priorityAdapter.write(jsonWriter, object.priority());
      jsonWriter.name("product_identifier");
      this.productIdentifierAdapter.write(jsonWriter, object.productIdentifier());
      jsonWriter.name("package_identifier");
      this.packageIdentifierAdapter.write(jsonWriter, object.packageIdentifier());
      jsonWriter.name("store_tab");
      this.storeTabAdapter.write(jsonWriter, object.storeTab());
      jsonWriter.name("store_subtab");
      this.storeSubTabAdapter.write(jsonWriter, object.storeSubTab());
      jsonWriter.name("show_to_no_ads");
      this.showToNoAdsAdapter.write(jsonWriter, object.showToNoAds());
      // The language data goes under en, the same key read maps back to languageData.
      jsonWriter.name("en");
      this.languageDataAdapter.write(jsonWriter, object.languageData());
      jsonWriter.endObject();
    }

    @Override
    @SuppressWarnings("unchecked")
    public StoreBannerDataResult.StoreBannerData read(final JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      int priority = defaultPriority;
      String productIdentifier = defaultProductIdentifier;
      String packageIdentifier = defaultPackageIdentifier;
      String storeTab = defaultStoreTab;
      String storeSubTab = defaultStoreSubTab;
      boolean showToNoAds = defaultShowToNoAds;
      StoreBannerDataResult.StoreBannerData.LanguageData languageData = defaultLanguageData;
      // Keys can arrive in any order and a repeated key overwrites the earlier value; for example
      // {"priority": 3, "store_tab": "a", "extra": {}} gives priority 3 and storeTab "a", skips
      // the extra object and leaves every other field at its default.
      while (jsonReader.hasNext()) {
        final String _name = jsonReader.nextName();
        // Skipping JSON nulls here matters most for priority and showToNoAds: their Integer and
        // Boolean adapter results are unboxed into primitives, so a null would otherwise reach
        // that unboxing. When the value is null, the field simply keeps its default.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "priority": {
            priority = this.priorityAdapter.read(jsonReader);
            break;
          }
          case "product_identifier": {
            productIdentifier = this.productIdentifierAdapter.read(jsonReader);
            break;
          }
          case "package_identifier": {
            packageIdentifier = this.packageIdentifierAdapter.read(jsonReader);
            break;
          }
          case "store_tab": {
            storeTab = this.storeTabAdapter.read(jsonReader);
            break;
          }
          case "store_subtab": {
            storeSubTab = this.storeSubTabAdapter.read(jsonReader);
            break;
          }
          case "show_to_no_ads": {
            showToNoAds = this.showToNoAdsAdapter.read(jsonReader);
            break;
          }
          case "en": {
            languageData = this.languageDataAdapter.read(jsonReader);
            break;
          }
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // Values go to the constructor in the order its parameters are declared; four of them are
      // Strings, so a swap would still compile.
      return new AutoValue_StoreBannerDataResult_StoreBannerData(priority, productIdentifier, packageIdentifier, storeTab, storeSubTab, showToNoAds, languageData);
    }
  }
}
