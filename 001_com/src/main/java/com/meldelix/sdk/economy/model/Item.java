/*
 * Holds one store catalog entry (its SKUs, real-money and virtual-currency prices, currency and
 * good grants, tags and purchase flags) and converts it between two JSON shapes. The
 * package-private constructor reads the server's snake_case payload. It resolves each positional
 * currency entry to a currency code through the LocalStorage in-memory cache and pairs good grants
 * with their expiries. toJsonObject and fromJsonObject write and read a separate camelCase shape.
 * Prices, adjustments and the SKU are each kept twice, current and original, and are filled side
 * by side. Equality, hashing and ordering go by the item code, while isExactMatch compares stored
 * fields one by one.
 */
package com.meldelix.sdk.economy.model;

import com.meldelix.sdk.economy.localstorage.LocalStorage;
import com.meldelix.sdk.economy.model.json.JsonSerializable;
import com.meldelix.sdk.economy.model.json.JsonSerializingConstants;
import com.meldelix.sdk.economy.model.json.JsonSerializingHelper;
import com.meldelix.sdk.economy.util.DateUtils;
import com.meldelix.sdk.economy.util.EconomyHelper;
import com.meldelix.sdk.economy.util.EconomyLog;
import com.meldelix.sdk.economy.util.EqualsUtils;
import com.meldelix.sdk.economy.util.HashCodeUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Equality uses only the code, so two entries with the same code but different variants or prices
 * are equal; Comparable orders by name but still returns 0 for equal codes.
 */
public class Item implements JsonSerializable, JsonSerializingConstants, Comparable<Item> {

    /**
     * Tag passed to EconomyLog by each parser that logs a failure and carries on.
     */
    private static final String logTag = Item.class.getSimpleName();
    /**
     * Category and campaign are set only through their setters; no constructor or JSON method
     * fills them, and toJsonObject does not write them.
     */
    protected Category                               category;
    protected Campaign                               campaign;
    protected Stereotype                             stereotype;
    /**
     * processorSku is required in both JSON shapes; in the server constructor originalProcessorSku
     * falls back to it when its key is missing.
     */
    protected String                                 processorSku;
    protected String                                 originalProcessorSku;
    /**
     * These default Price objects never survive construction, because every constructor assigns
     * all four price fields; after the server constructor they are null unless real purchase is
     * available.
     */
    protected Price                                  price             = Price.getDefaultPriceObject();
    protected Price                                  originalPrice     = Price.getDefaultPriceObject();
    protected Price                                  localizedPrice    = Price.getDefaultPriceObject();
    protected Price                                  originalLocalizedPrice = Price.getDefaultPriceObject();
    /**
     * Balance changes kept as records holding an absolute amount and a grant or reduce/remove
     * type; the original list is built by the same rules from the original_ prefixed keys.
     */
    protected List<AccountAdjustmentRecord>          adjustments;
    protected List<AccountAdjustmentRecord>          originalAdjustments;
    /**
     * One Price per non-null position of the server array; the server constructor leaves both
     * lists empty, not null, when virtual purchase is unavailable.
     */
    protected List<Price>                            virtualPrices;
    protected List<Price>                            originalVirtualPrices;
    protected String                                 code;
    protected String                                 name;
    protected String                                 description;
    protected String                                 variantCode;
    protected String                                 variantName;
    protected String                                 variantDescription;
    /**
     * Null when the server payload has no tags array.
     */
    protected Set<String>                            tags;
    protected JSONObject                             xData;
    /**
     * isCampaignActive checks only this code; the campaign object is not consulted.
     */
    protected String                                 campaignCode;
    protected String                                 categoryCode;
    protected boolean                                free;
    protected boolean                                realPurchaseRequired;
    protected boolean                                realPurchaseAvailable;
    protected boolean                                virtualPurchaseRequired;
    protected boolean                                virtualPurchaseAvailable;
    /**
     * True only when the server sent a deleted_at value other than the text null; toJsonObject
     * writes no deletion key.
     */
    protected boolean                                deleted;
    /**
     * True for every item built by fromJsonObject; the server constructor stores its argument and
     * the short constructor leaves it false.
     */
    protected boolean                                original;
    /**
     * Only the long constructor sets these; the server constructor leaves them false and
     * toJsonObject does not write them, so fromJsonObject reads them with a false default.
     */
    protected boolean                                priceFromPaymentSource;
    protected boolean                                originalPriceFromPaymentSource;
    /**
     * Kept as raw text; getUpdatedAt parses it through DateUtils on each call.
     */
    protected String                                 updatedAt;
    /**
     * Defaults to Integer.MAX_VALUE when the server payload has no priority key.
     */
    protected int                                    priority;

    /**
     * Builds a bare item from a SKU and its prices; the original prices start as the very same
     * objects, and every other field keeps its Java default, so tags, adjustments, virtual prices,
     * codes and names stay null.
     */
    public Item(String processorSku, Price price, Price localizedPrice) {
        this.processorSku = processorSku;
        this.price        = price;
        this.originalPrice = price;
        this.localizedPrice = localizedPrice;
        this.originalLocalizedPrice = localizedPrice;
        
    }

    /**
     * Assigns each argument directly without copying, so the lists and the tags set stay shared
     * with the caller and later changes to them show in this item; fromJsonObject calls it with
     * original set to true.
     */
    public Item(
        List<AccountAdjustmentRecord> adjustments,
        String                        processorSku,
        String                        originalProcessorSku,
        Stereotype                    stereotype,
        Price                         price,
        Price                         originalPrice,
        Price                         localizedPrice,
        Price                         originalLocalizedPrice,
        String                        code,
        String                        name,
        String                        description,
        List<Price>                   virtualPrices,
        List<Price>                   originalVirtualPrices,
        boolean                       realPurchaseRequired,
        boolean                       realPurchaseAvailable,
        boolean                       virtualPurchaseRequired,
        boolean                       virtualPurchaseAvailable,
        String                        categoryCode,
        String                        campaignCode,
        String                        variantCode,
        String                        variantName,
        String                        variantDescription,
        Set<String>                   tags,
        JSONObject                    xData,
        boolean                       free,
        String                        updatedAt,
        int                           priority,
        boolean                       deleted,
        boolean                       priceFromPaymentSource,
        boolean                       originalPriceFromPaymentSource,
        boolean                       original,
        List<AccountAdjustmentRecord> originalAdjustments
    ) {
        this.adjustments = adjustments;
        this.processorSku                      = processorSku;
        this.originalProcessorSku              = originalProcessorSku;
        this.stereotype                        = stereotype;
        this.price                             = price;
        this.originalPrice                     = originalPrice;
        this.localizedPrice                    = localizedPrice;
        this.originalLocalizedPrice            = originalLocalizedPrice;
        this.code               = code;
        this.name               = name;
        this.description        = description;
        this.virtualPrices      = virtualPrices;
        this.originalVirtualPrices = originalVirtualPrices;
        this.realPurchaseRequired    = realPurchaseRequired;
        this.realPurchaseAvailable   = realPurchaseAvailable;
        this.virtualPurchaseRequired = virtualPurchaseRequired;
        this.virtualPurchaseAvailable = virtualPurchaseAvailable;
        this.categoryCode       = categoryCode;
        this.campaignCode       = campaignCode;
        this.variantCode        = variantCode;
        this.variantName        = variantName;
        this.variantDescription = variantDescription;
        this.tags               = tags;
        this.xData              = xData;
        this.free               = free;
        this.updatedAt          = updatedAt;
        this.priority           = priority;
        this.deleted            = deleted;
        this.original           = original;
        this.originalAdjustments = originalAdjustments;
        this.priceFromPaymentSource = priceFromPaymentSource;
        this.originalPriceFromPaymentSource = originalPriceFromPaymentSource;
    }

    /**
     * Reads the server payload: processor_sku, item_code, name and category_code are required and
     * throw JSONException when missing, while every other key falls back to a default. original is
     * stored as given.
     */
    Item(JSONObject jsonObject, boolean original) throws JSONException {

        // Ensure jsonObject not null
        if (jsonObject == null) {
           // A null payload becomes empty, so it fails at the first required key with
           // JSONException rather than a NullPointerException.
           jsonObject = new JSONObject();
        }

        // Standard properties.
        this.processorSku = jsonObject.getString("processor_sku");
        // A missing original SKU falls back to the current one, so a server item always has a
        // non-null original SKU.
        this.originalProcessorSku = jsonObject.optString("original_processor_sku", this.processorSku);
        // The default is the lowercase text purchasable; fromString also maps unknown text to
        // PURCHASABLE.
        this.stereotype = Stereotype.fromString(jsonObject.optString("stereotype",  Stereotype.PURCHASABLE.toString()));
        this.code = jsonObject.getString("item_code");
        this.name = jsonObject.getString("name");
        this.description = jsonObject.optString("description", "");
        this.categoryCode  = jsonObject.getString("category_code");
        // An explicit null default keeps an absent campaign code null rather than empty, so
        // isCampaignActive returns false for it.
        this.campaignCode  = jsonObject.optString("campaign_code", null);
        this.variantCode = jsonObject.optString("variant_code", null);
        this.variantName = jsonObject.optString("variant_name", null);
        this.variantDescription = jsonObject.optString("variant_description", null);
        // Without a default, optString gives an empty string for a missing key.
        this.updatedAt = jsonObject.optString("updated_at");
        this.realPurchaseRequired    = jsonObject.optBoolean("real_purchase_required", false);
        this.realPurchaseAvailable   = jsonObject.optBoolean("real_purchase_available", false);
        this.virtualPurchaseRequired = jsonObject.optBoolean("virtual_purchase_required", false);
        this.virtualPurchaseAvailable = jsonObject.optBoolean("virtual_purchase_available", false);
        this.free = jsonObject.optBoolean("free", false);
        this.priority = jsonObject.optInt("priority", Integer.MAX_VALUE);
        // A missing key defaults to the text null, so an absent deleted_at and one whose text is
        // null both leave the item not deleted; any other value, such as a timestamp, marks it
        // deleted.
        this.deleted = !jsonObject.optString("deleted_at", "null").equals("null");

        // Price objects
        if (this.realPurchaseAvailable) {
            // Each price reads its own pair of keys, for example unit_price_currency_code with
            // unit_price_amount.
            this.price         = parseRealMoneyPrice(jsonObject, "unit_price_currency_code", "unit_price_amount");
            this.originalPrice = parseRealMoneyPrice(jsonObject, "original_unit_price_currency_code", "original_unit_price_amount");
            this.localizedPrice = parseRealMoneyPrice(jsonObject, "localized_unit_price_currency_code", "localized_unit_price_amount");
            this.originalLocalizedPrice = parseRealMoneyPrice(jsonObject, "original_localized_unit_price_currency_code", "original_localized_unit_price_amount");
        } else {
            this.price         = null;
            this.originalPrice = null;
            this.localizedPrice = null;
            this.originalLocalizedPrice = null;
        }
        // Virtual price arrays are read only when virtual purchase is available; a missing array
        // also yields an empty list, never null.
        if (this.virtualPurchaseAvailable) {
            this.virtualPrices = parseVirtualPrices(jsonObject.optJSONArray("virtual_prices"));
            this.originalVirtualPrices = parseVirtualPrices(jsonObject.optJSONArray("original_virtual_prices"));
        } else {
            this.virtualPrices = new ArrayList<>();
            this.originalVirtualPrices = new ArrayList<>();
        }

        // Adjustments
        this.adjustments = parseAdjustments(
           jsonObject.optJSONArray("virtual_currency_adjustments"),
           jsonObject.optJSONArray("good_adjustments"),
           jsonObject.optJSONArray("good_adjustment_expiries")
        );

        // Same rules as the current adjustments, read from the original_ prefixed keys.
        this.originalAdjustments = parseAdjustments(
           jsonObject.optJSONArray("original_virtual_currency_adjustments"),
           jsonObject.optJSONArray("original_good_adjustments"),
           jsonObject.optJSONArray("original_good_adjustment_expiries")
        );

        // Tags
        JSONArray tarray = jsonObject.optJSONArray("tags");
        // Tags go into a HashSet, so duplicates collapse and the backward loop order does not
        // matter; when the key is absent tags stays null.
        if (tarray != null) {
            this.tags = new HashSet<String>();
            for (int i=tarray.length()-1; i >= 0; i--) {
                String tag = tarray.optString(i);
                if (tag != null) {
                    this.tags.add(tag);
                }
            }
        }

        // Arbitrary extra data.
        this.xData = EconomyHelper.parseJsonMetaData(jsonObject, "x_data");
        // original has no JSON key; it comes only from the caller.
        this.original = original;

    }

    /**
     * Writes the camelCase shape that fromJsonObject reads back. It omits deleted, original and
     * the payment source flags, and a free item gets null for all four real-money prices.
     */
    @Override
    public JSONObject toJsonObject() throws JSONException {
        JSONObject jo = new JSONObject();

        // Records the runtime class name, so a subclass instance writes its own name;
        // fromJsonObject does not read this key.
        jo.put("class",                            this.getClass().getName());

        // name() is uppercase, e.g. SUBSCRIPTION; fromString lowercases its input, so the value
        // still maps back.
        jo.put("stereotype",                       (this.stereotype != null) ? this.stereotype.name() : Stereotype.PURCHASABLE.name());
        jo.put("processorSku",                     this.processorSku);
        jo.put("originalProcessorSku",             this.originalProcessorSku);
        // A free item writes null here even when a price object is set.
        jo.put("price",                            ((this.price != null) && !isFree()) ? this.price.toJsonObject() : null);
        jo.put("variantCode",                      this.variantCode);
        jo.put("variantName",                      this.variantName);
        jo.put("variantDescription",               this.variantDescription);
        jo.put("originalPrice",                    ((this.originalPrice != null) && !isFree()) ? this.originalPrice.toJsonObject() : null);
        jo.put("localizedPrice",                   ((this.localizedPrice != null) && !isFree()) ? this.localizedPrice.toJsonObject() : null);
        jo.put("originalLocalizedPrice",           ((this.originalLocalizedPrice != null) && !isFree()) ? this.originalLocalizedPrice.toJsonObject() : null);
        jo.put("code",                             this.code);
        jo.put("name",                             this.name);
        jo.put("description",                      this.description);
        jo.put("realPurchaseAvailable",            this.realPurchaseAvailable);
        jo.put("realPurchaseRequired",             this.realPurchaseRequired);
        jo.put("virtualPurchaseAvailable",         this.virtualPurchaseAvailable);
        jo.put("virtualPurchaseRequired",          this.virtualPurchaseRequired);
        jo.put("categoryCode",                     this.categoryCode);
        jo.put("campaignCode",                     this.campaignCode);
        jo.put("tags",                             JsonSerializingHelper.tagsToJsonArray(this.tags));
        jo.put("xData",                            this.xData);
        jo.put("adjustments",                      JsonSerializingHelper.jsonArrayFromObjects(this.adjustments));
        jo.put("virtualPrices",                    JsonSerializingHelper.jsonArrayFromObjects(this.virtualPrices));
        jo.put("originalVirtualPrices",            JsonSerializingHelper.jsonArrayFromObjects(this.originalVirtualPrices));
        jo.put("free",                             this.free);
        jo.put("updatedAt",                        this.updatedAt);
        jo.put("priority",                         this.priority);
        jo.put("originalAdjustments",              JsonSerializingHelper.jsonArrayFromObjects(this.originalAdjustments));
        return jo;
    }

    @Override
    public String toJsonString() throws JSONException {
        return this.toJsonObject().toString();
    }

    /**
     * Rebuilds an item from toJsonObject output. Keys read with get methods are required and throw
     * JSONException when missing: processorSku, code, name, the four purchase flags, tags,
     * adjustments, originalAdjustments, free and priority.
     */
    public static Item fromJsonObject(JSONObject jsonObject) throws JSONException {

        Stereotype stereotype = Stereotype.fromString(jsonObject.optString("stereotype"));
        String processorSku = jsonObject.getString("processorSku");
        // optString without a default gives an empty string for a missing original SKU or variant
        // field, whereas the server constructor gives the SKU or null.
        String originalProcessorSku = jsonObject.optString("originalProcessorSku");
        String variantCode = jsonObject.optString("variantCode");
        String variantName = jsonObject.optString("variantName");
        String variantDescription = jsonObject.optString("variantDescription");

        Price price = Price.fromJsonObject(jsonObject.optJSONObject("price"));
        Price originalPrice = Price.fromJsonObject(jsonObject.optJSONObject("originalPrice"));
        Price localizedPrice = Price.fromJsonObject(jsonObject.optJSONObject("localizedPrice"));
        Price originalLocalizedPrice = Price.fromJsonObject(jsonObject.optJSONObject("originalLocalizedPrice"));

        String code = jsonObject.getString("code");
        String name = jsonObject.getString("name");
        String description = jsonObject.optString("description", null);

        boolean realPurchaseAvailable = jsonObject
                .getBoolean("realPurchaseAvailable");
        boolean realPurchaseRequired = jsonObject
                .getBoolean("realPurchaseRequired");
        boolean virtualPurchaseAvailable = jsonObject
                .getBoolean("virtualPurchaseAvailable");
        boolean virtualPurchaseRequired = jsonObject
                .getBoolean("virtualPurchaseRequired");
        String categoryCode = jsonObject.optString("categoryCode", null);
        String campaignCode = jsonObject.optString("campaignCode", null);

        Set<String> tags = JsonSerializingHelper.tagsFromJsonArray(jsonObject.getJSONArray("tags"));

        JSONObject xData = jsonObject.optJSONObject("xData");

        // Raw List types let the helper's result pass to the typed constructor parameters without
        // a cast.
        List adjustments = JsonSerializingHelper.objectsFromJsonArray(jsonObject.getJSONArray("adjustments"));
        List originalAdjustments = JsonSerializingHelper.objectsFromJsonArray(jsonObject.getJSONArray("originalAdjustments"));

        // Unlike the adjustment arrays, virtual price arrays are optional here.
        List virtualPrices = JsonSerializingHelper.objectsFromJsonArray(jsonObject.optJSONArray("virtualPrices"));
        List originalVirtualPrices = JsonSerializingHelper.objectsFromJsonArray(jsonObject.optJSONArray("originalVirtualPrices"));

        boolean free = jsonObject.getBoolean("free");
        // toJsonObject writes no deleted_at key, so an item read back from its own output is not
        // deleted.
        boolean deleted = !jsonObject.optString("deleted_at", "null").equals("null");

        String updatedAt = jsonObject.optString("updatedAt", null);
        int priority = jsonObject.getInt("priority");

        boolean priceFromPaymentSource = jsonObject.optBoolean("priceFromPaymentSource", false);
        boolean originalPriceFromPaymentSource = jsonObject.optBoolean("originalPriceFromPaymentSource", false);

        // original is passed as true, so every item from this path reports isOriginal.
        Item item = new Item(adjustments, processorSku, originalProcessorSku, stereotype,
                price, originalPrice, localizedPrice, originalLocalizedPrice,
                code,  name, description, virtualPrices, originalVirtualPrices,
                realPurchaseRequired, realPurchaseAvailable, virtualPurchaseRequired,
                virtualPurchaseAvailable, categoryCode, campaignCode,
                variantCode, variantName, variantDescription,
                tags, xData, free, updatedAt, priority, deleted,
                priceFromPaymentSource, originalPriceFromPaymentSource,
                true, originalAdjustments);

        return item;
    }

    /**
     * Parses the text first; malformed text throws JSONException before any field is read.
     */
    public static Item fromJsonString(final String jsonItem) throws JSONException {
        JSONObject jsonObject = new JSONObject(jsonItem);

        return Item.fromJsonObject(jsonObject);
    }

    /**
     * Builds a real-money Price from a required currency code key and a required amount key. A
     * comma decimal separator is accepted: "4,99" becomes "4.99" and parses to 4.99. Any failure,
     * including a missing key or unparseable amount, is logged and returns null.
     */
    private static Price parseRealMoneyPrice(JSONObject itemJson,
                                             String currencyCodeKey,
                                             String priceKey) {
        Price result = null;
        try {
            String currencyCode = itemJson.getString(currencyCodeKey);

            String priceString = itemJson.getString(priceKey);
            // Every comma is replaced, so "1.234,56" becomes "1.234.56", which Double.parseDouble
            // rejects, giving null.
            priceString = priceString.replace(',', '.');

            double realPrice = Double.parseDouble(priceString);
            result = new Price(realPrice, currencyCode, true);
        } catch (Exception ex) {
            EconomyLog.e(logTag, "Could not parse real money price!", ex);
        }
        return result;
    }

    /**
     * Maps each array position to the currency code at the same index in the in-memory cache, so
     * the server array order must match the cache order. Null entries are skipped without shifting
     * later positions: [null, 50] gives one Price of 50.0 for the currency at index 1. A null
     * array gives an empty list.
     */
    private static List<Price> parseVirtualPrices(JSONArray pricesInCurrency) {
        List<Price> virtualPrices = new ArrayList<Price>();

        if (pricesInCurrency != null) {
            for (int i = 0; i < pricesInCurrency.length(); i++) {
                try {
                    // A non-numeric entry fails getDouble, is logged and skipped, and the loop
                    // continues with the next index.
                    if (!pricesInCurrency.isNull(i)) {
                        double realPrice = pricesInCurrency.getDouble(i);
                        String currencyCode = LocalStorage.getInstance()
                                .getInMemoryCache().getCurrencyCode(i);
                        virtualPrices.add(new Price(realPrice, currencyCode, false));
                    }
                } catch (JSONException ex) {
                    EconomyLog.e(logTag, "Could not parse price at index " + i, ex);
                }
            }
        }
        return virtualPrices;
    }

    /**
     * Combines positional currency grants with good grants keyed by identifier. goodGrants and
     * goodExpiries are Object because each may be a single JSONObject or a JSONArray of them; any
     * other type is ignored. Null arguments add no records, so the result is never null.
     */
    public static List<AccountAdjustmentRecord> parseAdjustments(JSONArray currencyGrants, Object goodGrants, Object goodExpiries) {

        List<AccountAdjustmentRecord> adjustments = new ArrayList<>();
        Map<String, Long> expiries = new HashMap<String, Long>();


       // Each non-zero value becomes one record with its absolute amount: [0, 100, -20] gives
       // nothing for index 0, a grant of 100 for the currency at index 1 and a reduction of 20 for
       // index 2. Positions with no cached currency code are dropped.
       if (currencyGrants != null) {
           for (int i = 0; i < currencyGrants.length(); i++) {
                try {
                    if (!currencyGrants.isNull(i)) {
                        long value = currencyGrants.getLong(i);
                        if (value != 0) {
                            String currencyCode = LocalStorage.getInstance()
                                    .getInMemoryCache().getCurrencyCode(i);
                            if(currencyCode != null) {
                                adjustments.add( new AccountAdjustmentRecord((value > 0) ? AccountAdjustmentRecord.Type.GRANT_CURRENCY : AccountAdjustmentRecord.Type.REDUCE_CURRENCY, currencyCode, Math.abs(value)));
                            }
                        }
                    }
                } catch (Exception ex) {
                    EconomyLog.e(logTag,"Could not parse currency grant at index " + i, ex);
                }
            }
        }

       // Expiries are collected before good grants because parseGoodGrants looks each good up in
       // this map; a good with no entry gets expiry 0.
       if (goodExpiries != null) {
           try {
               // From a single object only the first key the iterator yields is read, so an object
               // with two keys stores just one; an empty object throws on next(), which the catch
               // logs.
               if (goodExpiries instanceof JSONObject) {
                   JSONObject jsonObject = (JSONObject)goodExpiries;
                   Iterator<?> iterator = jsonObject.keys();
                   String key = (String) iterator.next();
                   expiries.put(key, jsonObject.getLong(key));
               } 
               else if (goodExpiries instanceof JSONArray) {
                  JSONArray jsonArray = (JSONArray)goodExpiries;
                  for (int i = 0; i < jsonArray.length(); i++) {
                      if (!jsonArray.isNull(i)) {
                          Iterator<?> iterator = jsonArray.getJSONObject(i).keys();
                          String key = (String) iterator.next();
                          expiries.put(key, jsonArray.getJSONObject(i).getLong(key));
                      }
                  }
               }
           }
           catch (Exception ex) {
               EconomyLog.e(logTag, "Could not parse adjustment expiries", ex);
           }
       }

       // An element that is not an object stops processing of later elements, but records already
       // added stay in the list.
       if (goodGrants != null) {
           try {
               if (goodGrants instanceof JSONObject) {
                   JSONObject jsonObject = (JSONObject)goodGrants;
                   parseGoodGrants(jsonObject, expiries, adjustments);

               }
               else if (goodGrants instanceof JSONArray) {
                  JSONArray jsonArray = (JSONArray)goodGrants;
                  for (int i = 0; i < jsonArray.length(); i++) {
                      if (!jsonArray.isNull(i)) {
                         JSONObject jsonObject = jsonArray.getJSONObject(i);
                         parseGoodGrants(jsonObject, expiries, adjustments);
                      }
                  }
               }
           }
           catch (Exception ex) {
               EconomyLog.e(logTag, "Could not parse good grants", ex);
           }
        }

        return adjustments;
    }

    /**
     * Applies the currency rules of parseAdjustments without the good handling; the
     * position-to-currency mapping still depends on the cache order.
     */
    public static List<AccountAdjustmentRecord> parseCurrencyAdjustments(JSONArray currencyGrants) {

        List<AccountAdjustmentRecord> adjustments = new ArrayList<>();

        if (currencyGrants != null) {
           for (int i = 0; i < currencyGrants.length(); i++) {
                try {
                    if (!currencyGrants.isNull(i)) {
                        long value = currencyGrants.getLong(i);
                        if (value != 0) {
                            String currencyCode = LocalStorage.getInstance()
                                    .getInMemoryCache().getCurrencyCode(i);
                            if(currencyCode != null) {
                                adjustments.add( new AccountAdjustmentRecord((value > 0) ? AccountAdjustmentRecord.Type.GRANT_CURRENCY : AccountAdjustmentRecord.Type.REDUCE_CURRENCY, currencyCode, Math.abs(value)));
                            }
                        }
                    }
                } catch (Exception ex) {
                    EconomyLog.e(logTag,"Could not parse currency grant at index " + i, ex);
                }
            }
        }

        return adjustments;
    }

    /**
     * Applies the good and expiry rules of parseAdjustments without the currency half; expiries
     * are again read before grants.
     */
    public static List<AccountAdjustmentRecord> parseGoodAdjustments(Object goodGrants, Object goodExpiries) {
        List<AccountAdjustmentRecord> adjustments = new ArrayList<>();
        Map<String, Long> expiries = new HashMap<String, Long>();

        if (goodExpiries != null) {
           try {
               if (goodExpiries instanceof JSONObject) {
                   JSONObject jsonObject = (JSONObject)goodExpiries;
                   Iterator<?> iterator = jsonObject.keys();
                   String key = (String) iterator.next();
                   expiries.put(key, jsonObject.getLong(key));
               }
               else if (goodExpiries instanceof JSONArray) {
                  JSONArray jsonArray = (JSONArray)goodExpiries;
                  for (int i = 0; i < jsonArray.length(); i++) {
                      if (!jsonArray.isNull(i)) {
                          Iterator<?> iterator = jsonArray.getJSONObject(i).keys();
                          String key = (String) iterator.next();
                          expiries.put(key, jsonArray.getJSONObject(i).getLong(key));
                      }
                  }
               }
           }
           catch (Exception ex) {
               EconomyLog.e(logTag, "Could not parse adjustment expiries", ex);
           }
       }

       if (goodGrants != null) {
           try {
               if (goodGrants instanceof JSONObject) {
                   JSONObject jsonObject = (JSONObject)goodGrants;
                   parseGoodGrants(jsonObject, expiries, adjustments);

               }
               else if (goodGrants instanceof JSONArray) {
                  JSONArray jsonArray = (JSONArray)goodGrants;
                  for (int i = 0; i < jsonArray.length(); i++) {
                      if (!jsonArray.isNull(i)) {
                         JSONObject jsonObject = jsonArray.getJSONObject(i);
                         parseGoodGrants(jsonObject, expiries, adjustments);
                      }
                  }
               }
           }
           catch (Exception ex) {
               EconomyLog.e(logTag, "Could not parse good grants", ex);
           }
        }

        return adjustments;
    }

   /**
    * Appends one record per non-zero key into the caller's list: {"a":3,"b":-1} gives a grant of 3
    * for a and a removal of 1 for b, each with its expiry from the map or 0.
    */
   private static void parseGoodGrants(JSONObject jsonObject, Map<String, Long> expiries, List<AccountAdjustmentRecord> adjustments) {
       Iterator<String> iterator = jsonObject.keys();
       while(iterator.hasNext()) {
          String key = iterator.next();
          // A non-numeric value fails only its own key; the loop goes on with the remaining keys.
          try {
            long value = jsonObject.getLong(key);
            long expiry = 0;
            if (expiries.containsKey(key)) {
                expiry = expiries.get(key);
            }
            if(value != 0){
                adjustments.add(new AccountAdjustmentRecord((value > 0) ? AccountAdjustmentRecord.Type.GRANT_GOOD : AccountAdjustmentRecord.Type.REMOVE_GOOD, key, Math.abs(value), expiry));
            }
          }
          catch (Exception ex) {
              EconomyLog.e(logTag, "Could not parse good grant with identifier " + key, ex);
          }

       }
   }

    /**
     * Calls contains on the tags set directly, so it depends on tags having been filled.
     */
    public boolean hasTag(String key){
        return getTags().contains(key);
    }

    /**
     * @return the code
     */
    public String getCode() {
        return code;
    }

    /**
     * @return the name
     */
    public String getName() {
        return name;
    }

    /**
     * Returns the same name as getName; no lookup by locale happens here, and
     * getLocalizedDescription likewise returns description.
     */
    public String getLocalizedName() {
        return name;
    }

    public String getLocalizedDescription() {
        return description;
    }

    /**
     * @return the description
     */
    public String getDescription() {
        return description;
    }

    /**
     * @return a concatenated string of code and variantCode
     */
    public String getUniqueIdentifier(){
        // String concatenation turns a missing variant into the text null: code sword with no
        // variant gives sword-null.
        return (code + "-" + variantCode);
    }

    /**
     * @return the realPurchaseRequired
     */
    public boolean isRealPurchaseRequired() {
        return realPurchaseRequired;
    }

    /**
     * @return the realPurchaseAvailable
     */
    public boolean isRealPurchaseAvailable() {
        return realPurchaseAvailable;
    }

    /**
     * @return the virtualPurchaseRequired
     */
    public boolean isVirtualPurchaseRequired() {
        return virtualPurchaseRequired;
    }

    /**
     * @return the virtualPurchaseAvailable
     */
    public boolean isVirtualPurchaseAvailable() {
        return virtualPurchaseAvailable;
    }

    /**
     * @return the categoryCode
     */
    public String getCategoryCode() {
        return categoryCode;
    }

    /**
     * @return the campaignCode
     */
    public String getCampaignCode() {
        return campaignCode;
    }

    /**
     * @return the variantCode
     */
    public String getVariantCode() {
        return variantCode;
    }

    /**
     * @return the variantName
     */
    public String getVariantName() {
        return variantName;
    }

    public String getVariantDescription() {
        return variantDescription;
    }

    /**
     * @return the tags
     */
    public Set<String> getTags() {
        return tags;
    }

    /**
     * @return the xData
     */
    public JSONObject getXData() {
        return xData;
    }

    /**
     * @return the stereotype
     */
    public Stereotype getStereotype() {
        return stereotype;
    }

    /**
     * @return the processorSku
     */
    public String getSku() {
        return processorSku;
    }
    /**
     * @return the original processorSku
     */
    public String getOriginalSku() {
        return originalProcessorSku;
    }

    public Price getPrice() {
        return price;
    }

    /**
     * @return the original price
     */
    public Price getOriginalPrice() {
        return originalPrice;
    }

    /**
     * setLocalizedPrice and setOriginalLocalizedPrice replace each price independently; setting
     * one does not touch the other.
     */
    public Price getLocalizedPrice() {
        return localizedPrice;
    }

    public void setLocalizedPrice(Price localizedPrice) {
        this.localizedPrice = localizedPrice;
    }

    public Price getOriginalLocalizedPrice() {
        return originalLocalizedPrice;
    }

    public void setOriginalLocalizedPrice(Price originalLocalizedPrice) {
        this.originalLocalizedPrice = originalLocalizedPrice;
    }

    /**
     * @return whether the item is deleted
     */
    public boolean isDeleted() {
        return this.deleted;
    }

    public boolean isPriceFromPaymentSource() {
        return priceFromPaymentSource;
    }

    public boolean isOriginalPriceFromPaymentSource() {
        return originalPriceFromPaymentSource;
    }

    /**
     * @return list of adjustments
     */
   public List<AccountAdjustmentRecord> getAllAdjustments() {
      // Returns a read-only view, so callers see later changes to the list but cannot make them;
      // null is passed through rather than becoming empty.
      if (adjustments == null) {
         return null;
      }
      return Collections.unmodifiableList(adjustments);
   }

    /**
     * @return list of original adjustments
     */
   public List<AccountAdjustmentRecord> getAllOriginalAdjustments() {
      if (originalAdjustments == null) {
         return null;
      }
      return Collections.unmodifiableList(originalAdjustments);
   }
  
    /**
     * @return list of good adjustments
     */
   public List<AccountAdjustmentRecord> getGoodAdjustments() {
      // Builds a new filtered list on each call, unlike getAllAdjustments which returns a view; it
      // iterates the adjustments field directly.
      List<AccountAdjustmentRecord> list = new ArrayList<>();
      for (AccountAdjustmentRecord adj : this.adjustments){
         if (adj.isGoodAdjustment()) {
            list.add(adj);
         }
      }
      return list;
   }
   /**
     * @return list of currency adjustments
     */
   public List<AccountAdjustmentRecord> getCurrencyAdjustments() {
      List<AccountAdjustmentRecord> list = new ArrayList<>();
      for (AccountAdjustmentRecord adj : this.adjustments){
         if (adj.isCurrencyAdjustment()) {
            list.add(adj);
         }
      }
      return list;
   }
   /**
     * @return list of original good adjustments
     */
   public List<AccountAdjustmentRecord> getOriginalGoodAdjustments() {
      List<AccountAdjustmentRecord> list = new ArrayList<>();
      for (AccountAdjustmentRecord adj : this.originalAdjustments){
         if (adj.isGoodAdjustment()) {
            list.add(adj);
         }
      }
      return list;
   }
    /**
     * @return list of original currency adjustments
     */
   public List<AccountAdjustmentRecord> getOriginalCurrencyAdjustments() {
      List<AccountAdjustmentRecord> list = new ArrayList<>();
      for (AccountAdjustmentRecord adj : this.originalAdjustments){
         if (adj.isCurrencyAdjustment()) {
            list.add(adj);
         }
      }
      return list;
   }

    /**
     * @return the prices in virtual currencies
     */
    public List<Price> getVirtualPrices() {
        // Null is passed through rather than replaced by an empty list.
        if (virtualPrices == null) {
           return null;
        }
        return Collections.unmodifiableList(virtualPrices);
    }

    public List<Price> getOriginalVirtualPrices() {
        if (originalVirtualPrices == null) {
           return null;
        }
        return Collections.unmodifiableList(originalVirtualPrices);
    }

    /**
     * @return the price in a specific virtual currency
     */
    public Price getVirtualPrice(String currencyCode) {
        // Returns the first price whose currency code equals the argument exactly,
        // case-sensitively, or null when none matches.
        if (virtualPrices != null) {
            for (Price virtualPrice : virtualPrices) {
                if (virtualPrice.getCurrencyCode().equals(currencyCode)) {
                    return virtualPrice;
                }
            }
        }
        return null;
    }
    /**
     * @return the original price in a specific virtual currency
     */
    public Price getOriginalVirtualPrice(String currencyCode) {
        if (originalVirtualPrices != null) {
            for (Price virtualPrice : originalVirtualPrices) {
                if (virtualPrice.getCurrencyCode().equals(currencyCode)) {
                    return virtualPrice;
                }
            }
        }
        return null;
    }

    /**
     * @return whether inventory item is free
     */
    public boolean isFree(){
        return this.free;
    }

    /**
     * @return updated at as a string in UTC
     */
    public String getUpdatedAtAsString() {
        return this.updatedAt;
    }

    public int getPriority() {
        return this.priority;
    }

    /**
     * @return updated at as a date
     */
    public Date getUpdatedAt() {
        // Parses on every call; the result rests on DateUtils, including for the empty string the
        // server constructor stores for a missing key.
        return DateUtils.dateFromISO8601(this.updatedAt);
    }

    @Override
    public int compareTo(Item other) {

        // A null other returns 1; items equal by code give 0 even with different names; otherwise
        // names decide, and a null name on this item gives -1.
        return (other == null) ? 1 : (other.equals(this)) ? 0 : (getName() == null) ? -1 : getName().compareTo(other.getName());

    }
    /**
     * @return category
     */
    public Category getCategory() {
        return category;
    }

    public void setCategory(Category category) {
        this.category = category;
    }

    /**
     * @return campaign
     */
    public Campaign getCampaign() {
        return campaign;
    }

    public void setCampaign(Campaign campaign) {
        this.campaign = campaign;
    }

    public boolean isOriginal() {
        return original;
    }

    /**
     * @return balance delta
     */
    public long getAdjustmentAmount(String code){
       // Returns the signed amount of the first record whose code matches, or 0 for no match;
       // parseAdjustments adds currency records before good records, so when a currency and a good
       // share a code the currency amount wins.
       for (AccountAdjustmentRecord record : this.adjustments){
          if (record.getCode().equals(code)) {
             return record.getAmountPlusOrMinus();
          }
       }
       return 0;
    }
    /**
     * @return balance delta
     */
    public long getOriginalAdjustmentAmount(String code){
       for (AccountAdjustmentRecord record : this.originalAdjustments){
          if (record.getCode().equals(code)) {
             return record.getAmountPlusOrMinus();
          }
       }
       return 0;
    }

    /**
     * Returns true only when a campaign code is set.
     */
    public boolean isCampaignActive() {
        return (this.campaignCode != null);
    }

    @Override
    public boolean equals(Object obj) {
        // Two items are equal when their codes match ignoring case; variant, prices and every
        // other field are ignored.
        if (obj != null && obj instanceof Item) {
            Item item = (Item)obj;

            if (this == item) {
                return true;
            }

            return (item.getCode().equalsIgnoreCase(this.getCode()));
        }

        return false;
    }

    @Override
    public int hashCode() {
        // Uses only the code, as equals does.
        return HashCodeUtils.hash(23, getCode());
    }

    @Override
    public String toString() {
        // No separators sit between a value and the next label: name A and code B print as
        // Name:ACode:B followed by the description.
        return "Name:" + this.name + "Code:" + this.code + "Description:" + this.description;
    }

    /**
     * Does an exact field comparison between this item instance and another item instance,
     * useful to test whether two item instances have been properly serialized/deserialized
     * with all of their fields intact / initialized correctly.
     */
    public boolean isExactMatch(Item other) {
        // Check adjustments list.
        if (this.adjustments != null || other.adjustments != null) {
            // Lists match when both are null, or when they have the same size and each pair at the
            // same index matches exactly, so order matters.
            if (this.adjustments == null || other.adjustments == null ||
                this.adjustments.size() != other.adjustments.size()) {
                return false;
            }

            for (int i = 0; i < this.adjustments.size(); i++) {
                if (!other.adjustments.get(i).isExactMatch(this.adjustments.get(i))) {
                    return false;
                }
            }
        }

        // Check original adjustments list.
        if (this.originalAdjustments != null || other.originalAdjustments != null) {
            if (this.originalAdjustments == null || other.originalAdjustments == null ||
                this.originalAdjustments.size() != other.originalAdjustments.size()) {
                return false;
            }

            for (int i = 0; i < this.originalAdjustments.size(); i++) {
                if (!other.originalAdjustments.get(i).isExactMatch(this.originalAdjustments.get(i))) {
                    return false;
                }
            }
        }

        // Check plain old fields.
        if (!EqualsUtils.areEqual(this.processorSku, other.processorSku)) {
            return false;
        }

        if (!EqualsUtils.areEqual(this.price, other.price)) {
            return false;
        }

        if (!EqualsUtils.areEqual(this.originalPrice, other.originalPrice)) {
            return false;
        }

        if (!EqualsUtils.areEqual(this.localizedPrice, other.localizedPrice)) {
            return false;
        }

        if (!EqualsUtils.areEqual(this.originalLocalizedPrice, other.originalLocalizedPrice)) {
            return false;
        }

        if (!EqualsUtils.areEqual(this.code, other.code)) {
            return false;
        }

        if (!EqualsUtils.areEqual(this.name, other.name)) {
            return false;
        }

        if (!EqualsUtils.areEqual(this.description, other.description)) {
            return false;
        }

        if (!EqualsUtils.areEqual(this.variantCode, other.variantCode)) {
            return false;
        }

        if (!EqualsUtils.areEqual(this.variantName, other.variantName)) {
            return false;
        }

        if (!EqualsUtils.areEqual(this.variantDescription, other.variantDescription)) {
            return false;
        }

        // Virtual price lists are compared through EqualsUtils, so they rely on Price equality
        // rather than an exact field match.
        if (!EqualsUtils.areEqual(this.virtualPrices, other.virtualPrices)) {
            return false;
        }

        if (!EqualsUtils.areEqual(this.originalVirtualPrices, other.originalVirtualPrices)) {
            return false;
        }

        if (!EqualsUtils.areEqual(this.realPurchaseRequired, other.realPurchaseRequired)) {
            return false;
        }

        if (!EqualsUtils.areEqual(this.realPurchaseAvailable, other.realPurchaseAvailable)) {
            return false;
        }

        if (!EqualsUtils.areEqual(this.original, other.original)) {
            return false;
        }

        if (!EqualsUtils.areEqual(this.virtualPurchaseRequired, other.virtualPurchaseRequired)) {
            return false;
        }

        if (!EqualsUtils.areEqual(this.virtualPurchaseAvailable, other.virtualPurchaseAvailable)) {
            return false;
        }

        if (!EqualsUtils.areEqual(this.tags, other.tags)) {
            return false;
        }

        if (!EqualsUtils.areEqual(this.categoryCode, other.categoryCode)) {
            return false;
        }

        if (!EqualsUtils.areEqual(this.campaignCode, other.campaignCode)) {
            return false;
        }

        if (!EqualsUtils.areEqual(this.xData, other.xData)) {
            return false;
        }

        return true;
    }

    /**
     * Purchase type of an item; toString gives the lowercase name used by the server stereotype
     * key, and toReasonString gives a separate reason word.
     */
    public enum Stereotype {

        PURCHASABLE, REWARD, SPEND, EXCHANGE, SUBSCRIPTION;

        public static Stereotype fromString(String s) {
           if(s != null){
              for (Stereotype stereotype : Stereotype.values()) {
                 if (stereotype.toString().equals(s.toLowerCase(Locale.US))) {
                    return stereotype;
                 }
              }  
           }

            // Null or unknown text falls back to PURCHASABLE instead of throwing.
            return PURCHASABLE;
        }

        @Override
        public final String toString() {
            // fromString and the server constructor default both depend on this lowercase form.
            return super.toString().toLowerCase(Locale.US);
        }

        /**
         * Only PURCHASABLE differs from its lowercase name, giving purchase; a constant added
         * without a branch here would throw IllegalStateException.
         */
        public final String toReasonString() {
            String result = null;

            if (this == Stereotype.PURCHASABLE) {
                result = "purchase";
            } else if (this == Stereotype.REWARD) {
                result = "reward";
            } else if (this == Stereotype.SPEND) {
                result = "spend";
            } else if (this == Stereotype.EXCHANGE) {
                result = "exchange";
            } else if (this == Stereotype.SUBSCRIPTION) {
                result = "subscription";
            } else {
                throw new IllegalStateException("Unknown Reason String: " + this);
            }

            return result;
        }


    }
}
