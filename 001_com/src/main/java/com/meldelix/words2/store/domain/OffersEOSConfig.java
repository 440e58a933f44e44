/*
 * Reads the "wwf3_offers" optimization from EOSManager and caches what it finds: an enabled flag,
 * a Gson-parsed config object, a bucket id and two ordering lists. The constructor calls
 * initialize() itself, so the values are read before any caller can use the getters. initialize()
 * reads the enabled flag first and parses the other variables only when it is true. Each priority
 * string is parsed into a JSONArray, then copied element by element into a String array that a
 * getter returns. Parse failures go to ExceptionLogger and are not rethrown, so a bad variable
 * leaves an empty order or an unparsed config object and construction still completes.
 */
package com.meldelix.words2.store.domain;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.wwf3.eos.EOSConfig;
import com.meldelix.words2.eos.domain.EOSManager;
import com.meldelix.words2.eos.domain.Optimization;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

import org.json.JSONArray;
import org.json.JSONException;

@Singleton
public class OffersEOSConfig extends EOSConfig {

  private static final String TAG = "OffersEOSConfig";

  private boolean enabled;
  private String bucketId;
  private Gson gson;
  private OffersConfigData offersConfigData;
  private JSONArray priorityFeatureCarousel;
  private JSONArray priorityStore;
  private ExceptionLogger exceptionLogger;
  private EOSManager eosManager;
  private String[] featureCarouselOrder;
  private String[] storeOrder;

  @Inject
  public OffersEOSConfig(EOSManager eosManager, ExceptionLogger exceptionLogger, @Named("wf_autovalue_gson") Gson gson,
                         EventBus eventBus) {
    super(eventBus);
    this.gson = gson;
    this.exceptionLogger = exceptionLogger;
    this.eosManager = eosManager;
    // Starting with empty arrays means the order getters return a zero-length array, not null,
    // when the optimization is disabled and initialize() skips the parsing.
    this.featureCarouselOrder = new String[0];
    this.storeOrder = new String[0];
    // super(eventBus) has to run first, so initialize() comes last; it calls super.initialize()
    // before reading the optimization.
    initialize();
  }

  @Override
  public void initialize() {
    super.initialize();
    Optimization optimization = eosManager.getOptimization("wwf3_offers");
    this.enabled = EOSManager.getOptimizationVariable(optimization, "enabled", false);
    // When the flag is false, nothing below runs, so offersConfigData and bucketId stay null after
    // construction.
    if (this.enabled == true) {

      String offersConfig = optimization.getVariable("config_data");
      try {
        // JSON syntax errors and NullPointerExceptions are both logged here; in either case
        // offersConfigData keeps whatever value it had before this call.
        this.offersConfigData = this.gson.fromJson(offersConfig, OffersConfigData.class);
      } catch (JsonSyntaxException e) {
        this.exceptionLogger.caughtException(e);
      } catch (NullPointerException e) {
        this.exceptionLogger.caughtException(e);
      }

      String priorityFeatureCarouselString = optimization.getVariable("priority_feature_carousel");
      // Resetting to an empty array first means an empty variable or a parse failure gives an
      // empty order, never a stale or null one.
      this.priorityFeatureCarousel = new JSONArray();
      if (!TextUtils.isEmpty(priorityFeatureCarouselString)) {
        try {
          this.priorityFeatureCarousel = new JSONArray(priorityFeatureCarouselString);
        } catch (JSONException e) {
          this.exceptionLogger.caughtException(TAG, e);
        }
      }
      String priorityStoreString = optimization.getVariable("priority_store");
      // Same reset-then-parse pattern as the feature carousel, so priorityStore is never null once
      // this branch runs.
      this.priorityStore = new JSONArray();
      if (!TextUtils.isEmpty(priorityStoreString)) {
        try {
          this.priorityStore = new JSONArray(priorityStoreString);
        } catch (JSONException e) {
          this.exceptionLogger.caughtException(TAG, e);
        }
      }

      // The default argument makes a missing bucket_id come back as null.
      this.bucketId = optimization.getVariable("bucket_id", null);
      // Both arrays were assigned just above and are at least empty JSONArrays, so neither parse
      // method receives null.
      parseFeatureCarouselOrder(this.priorityFeatureCarousel);
      parseStoreOrder(this.priorityStore);

    }

  }

  private void parseFeatureCarouselOrder(JSONArray jArray) {
    // The result has the same length as the JSON array, and each element is converted with
    // toString. For example ["a", 3] becomes {"a", "3"}. An element whose get throws leaves null
    // at that index.
    featureCarouselOrder = new String[jArray.length()];
    for (int i = 0; i < jArray.length(); i++) {
      try {
        featureCarouselOrder[i] = jArray.get(i).toString();
      }catch (JSONException e) {
        this.exceptionLogger.caughtException(TAG, e);
      }
    }
  }

  private void parseStoreOrder(JSONArray jArray) {
    // Works like parseFeatureCarouselOrder, but fills storeOrder from the priority_store array.
    storeOrder = new String[jArray.length()];
    for (int i = 0; i < jArray.length(); i++) {
      try {
        storeOrder[i] = jArray.get(i).toString();
      }catch (JSONException e) {
        this.exceptionLogger.caughtException(TAG, e);
      }
    }
  }

  public boolean isEnabled() {
    return this.enabled;
  }

  public String[] getFeatureCarouselOrder() {
    // Returns the field's own array reference, so a caller that changes its entries changes what
    // later calls see.
    return this.featureCarouselOrder;
  }

  public String[] getStoreOrder() {
    return this.storeOrder;
  }

  public OffersConfigData getOffersConfigData() {
    return offersConfigData;
  }

  public String getBucketId() {
    return this.bucketId;
  }
}
