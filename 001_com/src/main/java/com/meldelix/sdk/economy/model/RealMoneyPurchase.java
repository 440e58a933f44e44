/*
 * Holds a real-money purchase: the store SKU, base and localized prices, receipt data, signature
 * and user, the developer payload and a notification id, on top of the item and transaction fields
 * kept by Purchase. Instances come from the public constructors, and populatePurchaseFromItem and
 * populatePurchaseDetails can fill them in later. fromJson reverses toJsonObject: it builds the
 * object with a private constructor, and the inherited setFieldsFromJson then restores the fields
 * that addToJson wrote.
 */
package com.meldelix.sdk.economy.model;

import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Class representing a real money purchase.
 */
public class RealMoneyPurchase extends Purchase {

	/**
	 * getItemSku returns this value instead of the SKU given to Purchase, and
	 * populatePurchaseFromItem overwrites it.
	 */
	private String itemProcessorSku; 
	/**
	 * Constructors that take no price keep these default price objects, so both prices are
	 * non-null for them.
	 */
	private Price itemPrice = Price.getDefaultPriceObject();
	private Price itemLocalizedPrice = Price.getDefaultPriceObject();
	/**
	 * Receipt data and signature start as empty strings; the constructors that take them may still
	 * store null.
	 */
	private String receiptData = "";
	private String receiptSignature = "";
	private String receiptUser;
	protected String developerPayload = "";
	private String notificationId;
	/**
	 * toJsonObject writes neither jsonXData nor trackingId, so an object rebuilt by fromJson has
	 * both null.
	 */
	private JSONObject jsonXData;
	private String trackingId;
	
	/**
	 * Deserialization constructor.
	 */
	private RealMoneyPurchase(String itemProcessorSku, Price itemPrice,  Price itemLocalizedPrice, 
			String receiptData, String receiptSignature, 
			String user, String payload, String notificationId) {
		// The inherited fields are left to setFieldsFromJson, which fromJson calls right after
		// construction.
		super(null, null, null);
		
		this.itemProcessorSku = itemProcessorSku;
		this.itemPrice = itemPrice;
		this.itemLocalizedPrice = itemLocalizedPrice;
		this.receiptData = receiptData;
		this.receiptSignature = receiptSignature;
		this.receiptUser = user;
		this.developerPayload = payload;
		this.notificationId = notificationId;
	}

	/**
	 * Constructor where all params are provided
	 * @param itemCode
	 * @param itemName
	 * @param itemDescription
	 * @param numberPurchased
	 * @param date
	 * @param itemProcessorSku
	 * @param itemPrice
	 * @param itemLocalizedPrice
	 * @param receiptData
	 * @param receiptSignature
	 * @param developerPayload
	 * @param notificationId
	 */
	public RealMoneyPurchase(
			String itemVariantCode,
			String itemName, 
			String itemDescription, 
			String itemCode, 
			int numberPurchased, 
			Date date, 
			String itemSku,
			JSONObject xData,
			boolean isRefund,
			String itemProcessorSku,
			Price itemPrice,
			Price itemLocalizedPrice, 
			String receiptData, 
			String receiptSignature, 
			String developerPayload, 
			String notificationId,
			String receiptUser,
			JSONObject jsonXData,
			String trackingId) {
		
		// xData goes to Purchase, while jsonXData is kept here and is what getXData returns.
		super(itemCode, itemVariantCode, itemName, itemDescription, xData, numberPurchased, date, itemSku, isRefund);

		this.itemProcessorSku = itemProcessorSku;
		this.itemPrice = itemPrice;
		this.itemLocalizedPrice = itemLocalizedPrice;
		this.receiptData = receiptData;
		this.receiptSignature = receiptSignature;
		this.receiptUser = receiptUser;
		this.developerPayload = developerPayload;
		this.notificationId = notificationId;
		this.jsonXData = jsonXData;
		this.trackingId = trackingId;
	}
	
	/**
	 * Constructor not including receiptData and date
	 * @param itemCode
	 * @param itemProcessorSku
	 */
	public RealMoneyPurchase(String itemProcessorSku, 
			String itemSku,
			String itemCode, 
			JSONObject xData,
			String receiptSignature,
			String receiptUser,
			JSONObject jsonXData,
			String trackingId) {
		
		// Prices, receiptData, developerPayload and notificationId keep their field defaults here.
		super(itemCode, xData, itemSku);
		
		this.itemProcessorSku = itemProcessorSku;
		this.receiptSignature = receiptSignature;
		this.receiptUser = receiptUser;
		this.jsonXData = jsonXData;
		this.trackingId = trackingId;
	}

	/**
	 * Constructor for real money purchases where the item is NOT known
	 * @param itemProcessorSku
	 * @param quantity
	 * @param date
	 * @param developerPayload
	 * @param itemCode
	 * @param receiptData
	 * @param receiptSignature
	 */
	public RealMoneyPurchase(String itemProcessorSku, 
			String itemSku, 
			int quantity, 
			Date date, 
			String developerPayload, String receiptData, String receiptSignature, String itemCode,
			String notificationId,
			JSONObject jsonXData,
			String trackingId) {
		
		// The delegate gets null for xData and receiptUser; the inherited quantity and timestamp
		// and the transaction fields are set afterwards.
		this(itemProcessorSku, itemSku, itemCode, null, receiptSignature, null, jsonXData, trackingId);
		this.quantity = quantity;
		this.timestamp = date;
		this.developerPayload = developerPayload;
		this.receiptData = receiptData;
		this.notificationId = notificationId;
	}
	
    @Override
    public JSONObject toJsonObject() throws JSONException  {
        JSONObject json = new JSONObject();
        
        // Purchase writes its inherited fields first; the keys below then add this class's own
        // fields.
        super.addToJson(json);
        
        // org.json's put removes a key whose value is null, so null fields are absent from the
        // output instead of being stored as null.
        json.put("itemProcessorSku", this.itemProcessorSku);
        json.put("itemPrice", this.itemPrice != null ? this.itemPrice.toJsonObject() : null);
        json.put("itemLocalizedPrice", this.itemLocalizedPrice != null ? this.itemLocalizedPrice.toJsonObject() : null);
        json.put("receiptData", this.receiptData);
        json.put("receiptSignature", this.receiptSignature);
        json.put("receiptUser", this.receiptUser);
        json.put("developerPayload", this.developerPayload);
        json.put("notificationId", this.notificationId);
        
        return json;
    }

    @Override
	public String toJsonString() throws JSONException {
		return toJsonObject().toString();
	}

    static RealMoneyPurchase fromJson(JSONObject json) throws JSONException {
    	
    	// getString throws JSONException when itemProcessorSku is missing, so a purchase saved
    	// with a null SKU cannot be read back; the optString calls return null for absent keys.
    	String itemProcessorSku = json.getString("itemProcessorSku");
    	Price itemPrice = Price.fromJsonObject(json.optJSONObject("itemPrice"));
    	Price itemLocalizedPrice = Price.fromJsonObject(json.optJSONObject("itemLocalizedPrice"));
    	String receiptData = json.optString("receiptData", null);
    	String receiptSignature = json.optString("receiptSignature", null);
		String user = json.optString("receiptUser", null);
		String payload = json.optString("developerPayload", null);
		String notificationId = json.optString("notificationId", null);
    	
        RealMoneyPurchase result = new RealMoneyPurchase(itemProcessorSku,
        		itemPrice,
        		itemLocalizedPrice,
        		receiptData,
        		receiptSignature,
        		user,
        		payload,
        		notificationId);
        
        result.setFieldsFromJson(json);
        
        return result;
    }

    /**
     * This populates the fields from a product detailed object
     * @param item
     */
	public void populatePurchaseFromItem(Item item) {
		// A null item leaves every field unchanged; otherwise itemProcessorSku becomes the item's
		// SKU, which getItemSku then returns.
		if (null != item) {
			itemProcessorSku = item.getSku();
    		itemVariantCode = item.getVariantCode();
    		itemPrice = item.getPrice();
    		itemLocalizedPrice = item.getLocalizedPrice();
    		itemCode = item.getCode();
    		itemName = item.getName();
    		itemDescription = item.getDescription();
    		itemXData = item.getXData();
    	}
	}
	
    /**
     * This populates the transaction specific fields
     */
	public void populatePurchaseDetails(String itemCode,
			String transactionIdentifier, Date date, String developerPayload,
			String receiptData, String receiptSignature) {
		
		// Each field is overwritten, even when the argument is null.
		this.itemCode = itemCode;
		this.transactionIdentifier = transactionIdentifier;
		this.timestamp = date;
		this.developerPayload = developerPayload;
		this.receiptData = receiptData;
		this.receiptSignature = receiptSignature;
	}

	public Price getItemPrice() {
		return itemPrice;
	}
	
	public Price getItemLocalizedPrice() {
		return itemLocalizedPrice;
	}
	
	public String getDeveloperPayload() {
		return developerPayload;
	}

	public String getReceiptData() {
		return receiptData;
	}

	public String getReceiptSignature() {
		return receiptSignature;
	}
	
	public String getReceiptUser() {
		return receiptUser;
	}
	
	public String getNotificationId() {
		return notificationId;
	}
	
	/**
	 * Returns the store SKU held in this class rather than the SKU given to Purchase.
	 */
	@Override
	public String getItemSku() {
		return itemProcessorSku;
	}

	/**
	 * Returns jsonXData, not the xData passed to Purchase.
	 */
	public JSONObject getXData() {
		return this.jsonXData;
	}
	
	public String getTrackingId() {
		return this.trackingId;
	}
}
