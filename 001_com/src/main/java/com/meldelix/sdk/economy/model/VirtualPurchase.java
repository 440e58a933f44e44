/*
 * A purchase paid in virtual currency that adds a processor SKU and a Price to the base Purchase
 * fields. One public constructor takes the SKU from an Item, the other takes every field. The JSON
 * form is the base fields plus "itemProcessorSku" and a nested "price". fromJsonObject2 reads
 * those two keys, builds through the private constructor, then lets setFieldsFromJson fill the
 * base fields.
 */
package com.meldelix.sdk.economy.model;

import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A VirtualPurchase represents a purchase of a Good, paid for with an Economy Currency.
 */
public class VirtualPurchase extends Purchase {

    private String itemProcessorSku;
    private Price price;

    public Price getItemPrice() {return price;
    }

    /**
     * Returns the processor SKU kept here, not a value from the base class.
     */
    @Override public String getItemSku() {
        return itemProcessorSku;
    }

    public VirtualPurchase(Item item, Price price, int quantity){
        super(item, quantity);
        this.itemProcessorSku = item.getSku();
        this.price = price;
    }

    public VirtualPurchase(String itemProcessorSku, String itemVariantCode, String itemName, String itemDescription, String itemCode, int quantity, Date purchaseDate, String receipt,
                              JSONObject xData, boolean restore, Price price) {
        super(itemCode, itemVariantCode, itemName, itemDescription, xData, quantity, purchaseDate, receipt, restore);
        this.itemProcessorSku = itemProcessorSku;
        this.price = price;
    }

    @Override public JSONObject toJsonObject() throws JSONException {
        JSONObject json = new JSONObject();
        super.addToJson(json);
        json.put("itemProcessorSku", this.itemProcessorSku);

        // A missing price is written as null.
        json.put("price", this.price != null ? this.price.toJsonObject(): null);
        return json;
    }

    @Override public String toJsonString() throws JSONException {
        return toJsonObject().toString();
    }

    static VirtualPurchase fromJsonObject2(JSONObject json) throws JSONException {

        String itemProcessorSKU = json.getString("itemProcessorSku");
        // optJSONObject yields null when the key is absent or not an object, and that null is
        // handed to Price.fromJsonObject.
        Price price = Price.fromJsonObject(json.optJSONObject("price"));

        VirtualPurchase virtualPurchase = new VirtualPurchase(itemProcessorSKU, price);
        virtualPurchase.setFieldsFromJson(json);
        return virtualPurchase;
    }

    /**
     * Passes nulls to the base class; the base fields are set afterwards by setFieldsFromJson.
     */
    private VirtualPurchase(String itemProcessorSku, Price price) {
        super(null, null, null);
        this.itemProcessorSku = itemProcessorSku;
        this.price = price;
    }

}
