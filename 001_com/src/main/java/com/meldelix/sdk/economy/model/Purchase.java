package com.meldelix.sdk.economy.model;

import com.meldelix.sdk.economy.model.json.JsonSerializable;
import com.meldelix.sdk.economy.model.json.JsonSerializingConstants;
import com.meldelix.sdk.economy.util.DateUtils;
import com.meldelix.sdk.economy.util.HashCodeUtils;

import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

/**
 *
 * <dl>
 * <dt><b>Description:</b></dt>
 *
 * <dd>Forms the base for a Purchase in the Economy</dd>
 *
 * </dl>
 */

public abstract class Purchase implements JsonSerializable, JsonSerializingConstants {
	
	// Class properties
	protected String itemDescription;
	protected String itemCode;
	protected String itemVariantCode;
	protected String itemName;
	protected JSONObject itemXData;
	/**
	 * Defaults to 1 for the transaction-identifier constructor, which does not set the quantity.
	 */
	protected int quantity = 1; 
	protected Date timestamp;
	protected String transactionIdentifier;
	private boolean isRestore = false;
	/**
	 * Subclasses supply the store SKU.
	 */
	public abstract String getItemSku();
	
	/**
	 * Create a new Purchase.
	 * 
	 * @param item
	 * @param quantity
	 */
	protected Purchase(Item item, int quantity) {
		// The item must not be null. Its fields are copied at construction, so later item changes
		// do not affect this purchase.
		this.itemDescription = item.getDescription();
		this.itemCode = item.getCode();
		this.itemVariantCode = item.getVariantCode();
		this.itemName = item.getName();
		this.itemXData = item.getXData();
		this.quantity = quantity;
		// Stamped with the creation time, not the transaction time.
		this.timestamp = new Date();
	}
	
	/**
	 * Create a Purchase from all of its fields.
	 */
	protected Purchase(String itemDescription, String itemCode, String itemVariantCode, String itemName, JSONObject itemXData, int quantity, Date timestamp, String transactionIdentifier, boolean isRestore) {
		this.itemDescription = itemDescription;
		this.itemCode = itemCode;
		this.itemVariantCode = itemVariantCode;
		this.itemName = itemName;
		this.itemXData = itemXData;
		this.quantity = quantity;
		this.timestamp = timestamp;
		this.transactionIdentifier = transactionIdentifier;
		this.isRestore = isRestore;
	}
	
	/**
	 * Create a Purchase from a transaction identifier, stamped with the current time.
	 */
	protected Purchase(String transactionIdentifier, JSONObject itemXData, String variantCode) {
		this.transactionIdentifier = transactionIdentifier;
		this.itemXData = itemXData;
		this.timestamp = new Date();
		this.itemVariantCode = variantCode;
	}
	
	// JsonSerializable support
	
	/**
	 * Adds the base purchase fields to the JSON representation.
	 * 
	 * @param jsonObject
	 * @throws JSONException
	 */
	protected void addToJson(JSONObject jsonObject) throws JSONException {
		jsonObject.put("class", this.getClass().getName());
		jsonObject.put("itemDescription",this.itemDescription);
		jsonObject.put("itemCode",this.itemCode);
		jsonObject.put("itemVariantCode",this.itemVariantCode);
		jsonObject.put("itemName",this.itemName);
		jsonObject.put("itemXData",this.itemXData);
		jsonObject.put("quantity", this.quantity);
		jsonObject.put("timestamp", DateUtils.dateToISO8601(this.timestamp));
		jsonObject.put("transactionIdentifier", this.transactionIdentifier);
		jsonObject.put("isRestore", this.isRestore);
	}
	
	/**
	 * Sets the base purchase fields from the JSON representation.
	 * 
	 * @param jsonObject
	 * @throws JSONException
	 */
	protected void setFieldsFromJson(JSONObject jsonObject) throws JSONException{
		// The item fields are optional and become null when absent. The quantity, timestamp,
		// transaction id and restore flag are required and throw when missing.
		this.itemDescription = jsonObject.optString("itemDescription", null);
		this.itemCode =jsonObject.optString("itemCode", null);
		this.itemName = jsonObject.optString("itemName", null);
		this.itemVariantCode = jsonObject.optString("itemVariantCode", null);
		
		this.itemXData = jsonObject.optJSONObject("itemXData");
		
		this.quantity = jsonObject.getInt("quantity");
		this.timestamp = DateUtils.dateFromISO8601(jsonObject.getString("timestamp"));
		this.transactionIdentifier = jsonObject.getString("transactionIdentifier");
		this.isRestore = jsonObject.getBoolean("isRestore");
	}
	
	/**
	 * Generically loads a purchase from JSON.
	 * 
	 * @param jsonObject
	 * @return
	 * @throws JSONException
	 */
	public static Purchase fromJsonObject(JSONObject jsonObject) throws JSONException {
		// Dispatches on the "class" key written by addToJson. Any value other than
		// RealMoneyPurchase, including a future subclass, is read as a VirtualPurchase.
		return jsonObject.getString("class").equals(RealMoneyPurchase.class.getName()) ?
								RealMoneyPurchase.fromJson(jsonObject) : VirtualPurchase.fromJsonObject2(jsonObject);
	}
	
	/**
	 * Generically loads a purchase from a JSON string.
	 * @param jsonString
	 * @return
	 * @throws JSONException
	 */
	public static Purchase fromJsonString(String jsonString) throws JSONException {
		return Purchase.fromJsonObject(new JSONObject(jsonString));
	}
	
	public String getItemCode() {
		return this.itemCode;
	}
	
	public String getItemName() {
		return this.itemName;
	}
	
	public String getItemDescription() {
		return this.itemDescription;
	}
	
	public int getQuantity() {
		return this.quantity;
	}
	
	public Date getTimestamp() {
		return this.timestamp;
	}
	
	public String getTimestampAsString() {
		return DateUtils.dateToISO8601(this.timestamp);
	}
	
	public void setTransactionIdentifier(String transactionIdentifier) {
		this.transactionIdentifier = transactionIdentifier;
	}

	public String getTransactionIdentifier() {
		return this.transactionIdentifier;
	}
	
	public JSONObject getItemXData() {
		return this.itemXData;
	}

	public String getItemVariantCode() {
		return this.itemVariantCode;
	}
	
	/**
	 * Sets whether this purchase is a restore.
	 */
	public void setIsRestore(boolean isRestore) {
		this.isRestore = isRestore;
	}
	
	/**
	 * Returns whether this purchase is a restore.
	 * @return
	 */
	public boolean isRestore() {
		return this.isRestore;
	}	
	
	
	// Object overrides
	
	public boolean equals(Object rhs) {
		boolean isEqual = false;
		
		if(rhs != null && rhs instanceof Purchase) {
			Purchase transaction = (Purchase) rhs;
			
			// Purchases are identified by transaction id alone, ignoring case. A null id on rhs
			// throws.
			isEqual = this == rhs ? true : transaction.getTransactionIdentifier().equalsIgnoreCase(this.getTransactionIdentifier());
		}
		
		return isEqual;
	}
	
	public int hashCode() {
		
		int offset = 23;
		// Hashes the id with case, while equals ignores case.
		return HashCodeUtils.hash(offset, this.getTransactionIdentifier());
	}
	
	public String toString() {
		return "Item Name:" + this.itemName + "Item Code:" + this.itemCode +
		"Transaction Id:" + this.transactionIdentifier + "Item Description:" + this.itemDescription;
	}

}
