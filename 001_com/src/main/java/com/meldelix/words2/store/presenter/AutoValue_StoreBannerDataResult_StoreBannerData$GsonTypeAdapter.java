/*
 * Reads and writes one store banner as a JSON object with the keys priority, product_identifier,
 * store_tab, store_subtab, show_to_no_ads and en, where en holds the nested language data. The
 * constructor gets a per-field adapter from Gson. read starts every field at a configurable
 * default, overwrites it only for keys present in the input, and then builds the value in one
 * constructor call. The setDefault methods change those defaults and return the adapter, so they
 * can be chained before use.
 */
package com.meldelix.words2.store.presenter;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class AutoValue_StoreBannerDataResult_StoreBannerData$GsonTypeAdapter extends TypeAdapter<StoreBannerDataResult.StoreBannerData> {
  /**
   * One delegate per property, each looked up from the Gson instance given to the constructor.
   */
  private final TypeAdapter<Integer> priorityAdapter;
  private final TypeAdapter<String> productIdentifierAdapter;
  private final TypeAdapter<String> storeTabAdapter;
  private final TypeAdapter<String> storeSubTabAdapter;
  private final TypeAdapter<Boolean> showToNoAdsAdapter;
  private final TypeAdapter<StoreBannerDataResult.StoreBannerData.LanguageData> languageDataAdapter;

  /**
   * Defaults that read uses for absent keys: 0, null and false unless replaced through the setters
   * below.
   */
  private int defaultPriority = 0;
  private String defaultProductIdentifier = null;
  private String defaultStoreTab = null;
  private String defaultStoreSubTab = null;
  private boolean defaultShowToNoAds = false;
  private StoreBannerDataResult.StoreBannerData.LanguageData defaultLanguageData = null;

  public AutoValue_StoreBannerDataResult_StoreBannerData$GsonTypeAdapter(Gson gson) {
    this.priorityAdapter = gson.getAdapter(Integer.class);
    this.productIdentifierAdapter = gson.getAdapter(String.class);
    this.storeTabAdapter = gson.getAdapter(String.class);
    this.storeSubTabAdapter = gson.getAdapter(String.class);
    this.showToNoAdsAdapter = gson.getAdapter(Boolean.class);
    this.languageDataAdapter = gson.getAdapter(StoreBannerDataResult.StoreBannerData.LanguageData.class);
  }

  /**
   * Affects only later read calls; write never consults any default.
   */
  public AutoValue_StoreBannerDataResult_StoreBannerData$GsonTypeAdapter setDefaultPriority(int defaultPriority) {
    this.defaultPriority = defaultPriority;
    return this;
  }

  public AutoValue_StoreBannerDataResult_StoreBannerData$GsonTypeAdapter setDefaultProductIdentifier(String defaultProductIdentifier) {
    this.defaultProductIdentifier = defaultProductIdentifier;
    return this;
  }

  public AutoValue_StoreBannerDataResult_StoreBannerData$GsonTypeAdapter setDefaultStoreTab(String defaultStoreTab) {
    this.defaultStoreTab = defaultStoreTab;
    return this;
  }

  public AutoValue_StoreBannerDataResult_StoreBannerData$GsonTypeAdapter setDefaultStoreSubTab(String defaultStoreSubTab) {
    this.defaultStoreSubTab = defaultStoreSubTab;
    return this;
  }

  public AutoValue_StoreBannerDataResult_StoreBannerData$GsonTypeAdapter setDefaultShowToNoAds(boolean defaultShowToNoAds) {
    this.defaultShowToNoAds = defaultShowToNoAds;
    return this;
  }

  public AutoValue_StoreBannerDataResult_StoreBannerData$GsonTypeAdapter setDefaultLanguageData(StoreBannerDataResult.StoreBannerData.LanguageData defaultLanguageData) {
    this.defaultLanguageData = defaultLanguageData;
    return this;
  }

  @Override
  public void write(JsonWriter jsonWriter, StoreBannerDataResult.StoreBannerData object) throws IOException {
    // A null banner is written as JSON null rather than as an empty object.
    if (object == null) {
      jsonWriter.nullValue();
      return;
    }
    jsonWriter.beginObject();
    // Every key name is emitted in this fixed order, and null values are passed to the delegates
    // as they are. The language data is written under "en".
    jsonWriter.name("priority");
    priorityAdapter.write(jsonWriter, object.priority());
    jsonWriter.name("product_identifier");
    productIdentifierAdapter.write(jsonWriter, object.productIdentifier());
    jsonWriter.name("store_tab");
    storeTabAdapter.write(jsonWriter, object.storeTab());
    jsonWriter.name("store_subtab");
    storeSubTabAdapter.write(jsonWriter, object.storeSubTab());
    jsonWriter.name("show_to_no_ads");
    showToNoAdsAdapter.write(jsonWriter, object.showToNoAds());
    jsonWriter.name("en");
    languageDataAdapter.write(jsonWriter, object.languageData());
    jsonWriter.endObject();
  }

  @Override
  public StoreBannerDataResult.StoreBannerData read(JsonReader jsonReader) throws IOException {
    // A JSON null is consumed and returns null, so a null element in a banner list stays null.
    if (jsonReader.peek() == JsonToken.NULL) {
      jsonReader.nextNull();
      return null;
    }
    jsonReader.beginObject();
    // Each local starts at its default. For example, {"priority":5,"store_tab":"tab1"} gives
    // priority 5 and store tab "tab1", a null product identifier, sub tab and language data, and
    // showToNoAds false.
    int priority = this.defaultPriority;
    String productIdentifier = this.defaultProductIdentifier;
    String storeTab = this.defaultStoreTab;
    String storeSubTab = this.defaultStoreSubTab;
    boolean showToNoAds = this.defaultShowToNoAds;
    StoreBannerDataResult.StoreBannerData.LanguageData languageData = this.defaultLanguageData;
    while (jsonReader.hasNext()) {
      // Keys are matched exactly. Their order in the input does not matter, and for a repeated key
      // the last value wins.
      switch (jsonReader.nextName()) {
        case "priority":
            priority = priorityAdapter.read(jsonReader);
            break;
        case "product_identifier":
            productIdentifier = productIdentifierAdapter.read(jsonReader);
            break;
        case "store_tab":
            storeTab = storeTabAdapter.read(jsonReader);
            break;
        case "store_subtab":
            storeSubTab = storeSubTabAdapter.read(jsonReader);
            break;
        case "show_to_no_ads":
            showToNoAds = showToNoAdsAdapter.read(jsonReader);
            break;
        // The nested language object is read under the "en" key by the LanguageData adapter.
        case "en":
          {
            languageData = languageDataAdapter.read(jsonReader);
            break;
          }
        default:
          {
            // Unrecognised keys are skipped together with their whole value, so the reader stays
            // positioned at the next name.
            jsonReader.skipValue();
          }
      }
    }
    // endObject must follow the loop so the closing brace is consumed before the value is built
    // and returned.
    jsonReader.endObject();
    return new AutoValue_StoreBannerDataResult_StoreBannerData(
        priority,
        productIdentifier,
        storeTab,
        storeSubTab,
        showToNoAds,
        languageData);
  }
}
