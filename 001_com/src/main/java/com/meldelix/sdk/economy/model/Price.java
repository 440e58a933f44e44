package com.meldelix.sdk.economy.model;

import com.meldelix.sdk.economy.localstorage.LocalStorage;
import com.meldelix.sdk.economy.model.json.JsonSerializable;
import com.meldelix.sdk.economy.model.json.JsonSerializingConstants;
import com.meldelix.sdk.economy.util.HashCodeUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 *
 * <dl>
 * <dt><b>Description:</b></dt>
 * 
 * <dd>Encapsulates a price, specified an amount s quantity and an international currency code</dd>
 * 
 * </dl>
 */

public class Price implements JsonSerializable, JsonSerializingConstants {
	
	// Class properties
	protected double price;				/* The price in some currency (real money or otherwise). */
	protected String currencyCode;		/* The international currency code */
	protected boolean isRealMoney;		/* Whether the currency of the price is real money or otherwise */
	protected String displayPrice;		/* Some string representation of the price */
	
	/**
	 * 
	 * @return Returns the default price object: free, in USD real money.
	 */
	public static Price getDefaultPriceObject() {
		// A price of 0 shows as "FREE" in getPriceDisplayString.
		return new Price(0, "USD", true);
	}
	
	/**
	 * Instantiates a price object with a price value, currency code and whether the currency is real money or otherwise. No display price is set.
	 */
	public Price(double price, String currencyCode, boolean isRealMoney) {
		this.price = price;
		this.currencyCode = currencyCode;
		this.isRealMoney = isRealMoney;
		// With no display price set, getDisplayPrice returns null; getPriceDisplayString is
		// unaffected.
		this.displayPrice = null;
	}
	
	/**
	 * Instantiates a price object with a price value, currency code and whether the currency is real money or otherwise as well as a presupplied string representation.
	 */
	public Price(double price, String currencyCode, boolean isRealMoney, String displayPrice) {
		this.price = price;
		this.currencyCode = currencyCode;
		this.isRealMoney = isRealMoney;
		this.displayPrice = displayPrice;
	}
	
	// JsonSerializable overrides
	
	@Override
	public JSONObject toJsonObject() throws JSONException {
		JSONObject jsonObject = new JSONObject();
		jsonObject.put("class", this.getClass().getName());
		jsonObject.put("code", this.currencyCode);
		// The price is written as a number. fromJsonObject reads it with getString, which the
		// org.json library coerces to text before parsing.
		jsonObject.put("price", this.price);
		jsonObject.put("isRealMoney", this.isRealMoney);
		jsonObject.put("displayPrice", this.displayPrice);
		return jsonObject;
	}

	@Override
	public String toJsonString() throws JSONException {
		return this.toJsonObject().toString();
	}
	
	/**
	 * Builds a price from its JSON representation; returns null for a null object.
	 */
	public static Price fromJsonObject(JSONObject jsonObject) throws JSONException {
		
		Price price = null;
		
		if(jsonObject != null) {
			
			String currencyCode = jsonObject.getString("code");
			
			/* A comma is accepted as the decimal separator. */
			
			double priceValue = Double.parseDouble(jsonObject.getString("price").replace(',', '.'));
			boolean isRealMoney = jsonObject.getBoolean("isRealMoney");
			// A missing displayPrice stays null instead of becoming an empty string.
			String displayPrice = jsonObject.optString("displayPrice", null);
			
			price = new Price(priceValue, currencyCode, isRealMoney, displayPrice);
		}
		
		return price;
	}
	
	/**
	 * Builds a price from its JSON string; returns null for a null or empty string.
	 */
	public static Price fromJsonString(String jsonString) throws JSONException {
		
		if(jsonString != null && jsonString.length() != 0) {
			return Price.fromJsonObject(new JSONObject(jsonString));
		} else {
			return null;
		}
	}
	
	// Getters and Setters
	
	/**
	 * Returns the virtual currency of this price, or null for real money or a missing currency code.
	 */
	public Currency getCurrency() {
		// This lookup goes through the shared in-memory cache, so it can return null when the code
		// is not cached.
		return this.currencyCode != null && !this.isRealMoney ? LocalStorage.getInstance().getInMemoryCache().getCurrency(this.currencyCode) : null;
	}
	
	public String getCurrencyCode() {
		return this.currencyCode;
	}
	
	public double getPriceAsDouble() {
		return this.price;
	}
	
	public String getPriceDisplayString() {

		String displayPrice;
		
		// Zero is checked first, so a free price never needs a currency lookup.
		if(this.price == 0) {
			displayPrice = "FREE";
		} else if(this.isRealMoney()) {
			displayPrice = Double.toString(this.price) + " " + this.currencyCode;
		} else {
			// Virtual prices are cut to an int, so 2.9 shows as 2. A currency that is not
			// cached shows as its currency code.
			int intPrice = (int) this.price;
			Currency currency = this.getCurrency();
			// Only exactly 1 takes the singular name; 0 never reaches here and every other amount,
			// negative ones too, takes the plural.
			displayPrice = currency == null ? Integer.toString(intPrice) + " " + this.currencyCode : intPrice == 1 ? Integer.toString(intPrice) + " " + currency.getNameSingular() : Integer.toString(intPrice) + " " + currency.getNamePlural();
		}
		
		return displayPrice;
	}
	
	public String getDisplayPrice() {
		return this.displayPrice;
	}
	
	public void setDisplayPrice(String displayPrice) {
		this.displayPrice = displayPrice;
	}
	
	public boolean isRealMoney() {
		return this.isRealMoney;
	}
	
	// Object overrides
	
	public boolean equals(Object rhs) {
		boolean isEqual = true;
		
		if(rhs != null && rhs instanceof Price) {
			Price price = (Price) rhs;
			
			if(this != rhs) {
				// The amount and currency code (ignoring case) decide equality; isRealMoney and
				// displayPrice are ignored. A null currency code on rhs throws.
				if ((price.getPriceAsDouble() != this.getPriceAsDouble()) || !price.currencyCode.equalsIgnoreCase(this.currencyCode)) {
					isEqual = false; // if the price amount or the currency code are different, the two items are different
				}
			}
		} else {
			isEqual = false;
		}
		
		return isEqual;
	}
	
	/**
	 * Computes a consistent hash code for this object.
	 */
	public int hashCode() {
		
		int initialOffset = 23;
		// Real money prices have no Currency
		Currency currency = this.getCurrency();
		// Hashes the display text plus the singular currency name. For a nonzero virtual price
		// whose currency is not cached, the display text uses the currency code.
		return HashCodeUtils.hash(initialOffset, this.getPriceDisplayString() + (currency != null ? currency.getNameSingular() : ""));
	}
	
	/**
	 * Returns a description of this price instance, including the class, price and currency code.
	 */
	public String toString() {
		return "[" + this.getClass().getSimpleName() + " (price: " + this.price + "; currencyCode: " + this.currencyCode + "; isRealMoney: " + this.isRealMoney + ")]";
	}
}
