/*
 * Models one purchase-flow tracking event and decides whether it joins an event already queued or
 * is queued as a new one. The constructors fill gaps with a generated purchase id, the server time
 * string and an empty xData object. addToEventQueue scans LocalStorage for a queued event with the
 * same classification, event name and purchase id. When it finds one, mergeEvents folds that
 * event's error counts, count, first-occurrence time and identifier into this event, which is then
 * passed to updateEventInQueue. toJSONObject turns the event into an
 * event_id/event_type/classification envelope whose x_data holds only the non-null fields.
 */
package com.meldelix.sdk.economy.model;

import com.meldelix.sdk.economy.localstorage.LocalStorage;
import com.meldelix.sdk.economy.util.DateUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Class for all types of PurchaseTrackingEvents.
 * 
 */
public class PurchaseTrackingEvent extends TrackingEvent{
	
	/**
	 * Every constructor shown replaces a null argument with a generated UUID, and addToEventQueue
	 * matches queued events on this id.
	 */
	private String purchaseId = null;
	
	private String itemCode= null;
	
	private String itemVariant= null;

	private String itemSku= null;
	
	/**
	 * Written as occurred_at; it also becomes occurred_last when this event absorbs a queued one,
	 * and it stands in for occurred_first when the queued event has no occurred_first of its own.
	 */
	private String timeStamp= null;
	
	private String occurredFirst = null;
	
	private String occurredLast = null;
	
	/**
	 * Maps an error code to how many times it was seen; mergeEvents sums the counts per code, and
	 * toJSONObject leaves the map out when it is null or empty.
	 */
	private HashMap<String, Integer> errors = null;
	
	private String storefrontId = null;
	
	private String locale = null;
	
	/**
	 * Number of occurrences folded into this event; it starts at 1 and grows by the other event's
	 * count on each merge.
	 */
	private int count = 1;
	
	/**
	 * The full constructor raises any value below 1 to 1, but the other two constructors only
	 * replace negatives, so a quantity of 0 survives there and is then left out of x_data.
	 */
	private int quantity = 1;
	
	private String totalPriceAmount = null;
	
	private String localizedTotalPriceAmount = null;
	
	private String localizedUnitPriceCurrencyCode = null;
	
	private String receiptData = null;
	
	/**
	 * Names for each step of the purchase flow; toString gives the lower snake-case form that
	 * toJSONObject writes as event_type, e.g. PAYMENT_FAILED_TRANSIENTLY becomes
	 * payment_failed_transiently.
	 */
	public static enum PurchaseEventName implements EventName {
		UNKNOWN,
		
        SCREEN_ON,
        SCREEN_OFF,
        SCREEN_REJECTED,
        SCREEN_SUCCEEDED,
        SCREEN_TIMED_OUT_OR_FAILED,
        PAYMENT_INITIATE_FAILED,
        PAYMENT_INITIATED,
        PAYMENT_FAILED_TRANSIENTLY,
        PAYMENT_FAILED,
        PAYMENT_CANCELLED,
        PAYMENT_COMPLETED,
        PURCHASE_SUCCEEDED,
        PURCHASE_REJECTED,
        CREATE_PURCHASE_FAILED_TRANSIENTLY,
        FINISH_PURCHASE_SUCCEEDED,
        GRANT_QUEUE_SUCCEEDED,
        FINISH_PURCHASE_FAILED_TRANSIENTLY,
        HANDLE_PURCHASE_TIMED_OUT_TRANSIENTLY,
        GRANT_QUEUE_FAILED_OR_TIMED_OUT_TRANSIENTLY,
        REFUNDED,
        CHARGED_BACK;
    
        @Override
        public final String toString() {
        	
            switch (this) {
            case UNKNOWN:
                return "unknown";
            case SCREEN_ON:
                return "screen_on";
            case SCREEN_OFF:
                return "screen_off";
            case SCREEN_REJECTED:
                return "screen_rejected";
            case SCREEN_SUCCEEDED:
                return "screen_succeeded";
            case SCREEN_TIMED_OUT_OR_FAILED:
                return "screen_timed_out_or_failed";
            case PAYMENT_INITIATE_FAILED:
                return "payment_initiate_failed";   
            case PAYMENT_FAILED:
                return "payment_failed";
            case PAYMENT_INITIATED:
                return "payment_initiated";
            case PAYMENT_FAILED_TRANSIENTLY:
                return "payment_failed_transiently";
            case PAYMENT_CANCELLED:
                return "payment_cancelled";
            case PAYMENT_COMPLETED:
                return "payment_completed";
            case PURCHASE_SUCCEEDED:
                return "purchase_succeeded";
            case PURCHASE_REJECTED:
                return "purchase_rejected";
            case CREATE_PURCHASE_FAILED_TRANSIENTLY:
                return "create_purchase_failed_transiently";
            case FINISH_PURCHASE_SUCCEEDED:
                return "finish_purchase_succeeded";
            case GRANT_QUEUE_SUCCEEDED:
                return "grant_queue_succeeded";
            case FINISH_PURCHASE_FAILED_TRANSIENTLY:
                return "finish_purchase_failed_transiently";
            case HANDLE_PURCHASE_TIMED_OUT_TRANSIENTLY:
                return "handle_purchase_timed_out_transiently";
            case GRANT_QUEUE_FAILED_OR_TIMED_OUT_TRANSIENTLY:
                return "grant_queue_failed_or_timed_out_transiently";
            case REFUNDED:
                return "refunded";
            case CHARGED_BACK:
                return "charged_back";
            }
            return null;
        }
	}
	
	/**
	 * Constructor where all fields are provided.
	 * 
	 * @param purchaseId
	 * @param eventName
	 * @param xData
	 * @param identifier
	 * @param itemCode
	 * @param itemSku
	 * @param itemVariant
	 * @param timeStamp
	 * @param occurredFirst
	 * @param occurredLast
	 * @param errors
	 * @param storefrontId
	 * @param locale
	 * @param count
	 * @param quantity
	 * @param totalPriceAmount
	 * @param localizedTotalPriceAmount
	 * @param localizedUnitPriceCurrencyCode
	 * @param receiptData
	 */
	public PurchaseTrackingEvent(String purchaseId, TrackingEvent.EventName eventName, String identifier, JSONObject xData, String itemCode,
			String itemSku, String itemVariant, String timeStamp, String occurredFirst, String occurredLast, HashMap<String, Integer> errors, String storefrontId,
			String locale, int count, int quantity, String totalPriceAmount, String localizedTotalPriceAmount, String localizedUnitPriceCurrencyCode, String receiptData){
		
		// The caller's identifier becomes the event id here, whereas the other two constructors
		// always generate a fresh one.
		super(eventName, Classification.PURCHASETRACKING, identifier);
		this.purchaseId = (purchaseId != null) ? purchaseId : generateUUID();
		this.itemCode = itemCode;	
		this.itemVariant = itemVariant;
		this.itemSku = itemSku;
		this.timeStamp = (timeStamp != null) ? timeStamp : DateUtils.getServerTimeString();
		this.occurredFirst = occurredFirst;
		this.occurredLast = occurredLast;
		this.errors = errors;
		this.storefrontId = storefrontId;
		this.locale = locale;
		// A non-positive count or quantity is stored as 1, e.g. both 0 and -3 become 1.
		this.count = (count > 0) ? count : 1;
		this.quantity = (quantity > 0) ? quantity : 1;
		this.totalPriceAmount = totalPriceAmount;
		this.localizedTotalPriceAmount = localizedTotalPriceAmount;
		this.localizedUnitPriceCurrencyCode = localizedUnitPriceCurrencyCode;
		this.receiptData = receiptData;
		this.xData = xData;
		// A null xData is swapped for an empty object so toJSONObject has an object to write its
		// fields into.
		if(this.xData == null){
			 this.xData = new JSONObject();
		}
		if(this.getPurchaseId() == null){
			this.purchaseId = generateUUID();
		}
	}
	
	/**
	 * Constructor for an event with a single error code, taking the item fields from the given item.
	 */
	public PurchaseTrackingEvent(String purchaseId, EventName eventName, JSONObject xData, String errorCode, Item item, int quantity, String storefrontId){
		// The event id is always a new UUID, unrelated to purchaseId.
		super(eventName, Classification.PURCHASETRACKING, generateUUID());
		HashMap<String, Integer> errors = new HashMap<String, Integer>();
		// A null errorCode leaves an empty but non-null map, which still lets mergeEvents combine
		// this event with a queued one.
		if(errorCode != null){
			errors.put(errorCode, 1);
		}
		this.errors = errors;
		this.purchaseId = (purchaseId != null) ? purchaseId : generateUUID();
		// With a null item, the three item fields stay null and are left out of x_data.
		if(item != null){
			this.itemCode = item.getCode();
			this.itemSku = item.getSku();
			this.itemVariant = item.getVariantName();
		}
		this.storefrontId = storefrontId;
		this.xData = (xData == null) ? new JSONObject() : xData;
		this.quantity = (quantity < 0) ? 1 : quantity;
		this.count = 1;
		// The timestamp here is always the current server time, because this constructor has no
		// parameter for one.
		this.timeStamp = DateUtils.getServerTimeString();
	}
	
	/**
	 * Constructor for an event with an error map and explicit item fields.
	 */
	public PurchaseTrackingEvent(String purchaseId, EventName eventName, JSONObject xData, HashMap<String, Integer> errors, String itemCode,
			String itemSku, String itemVariant, int quantity, String storefrontId){
		super(eventName, Classification.PURCHASETRACKING, generateUUID());
		// The map is stored as given, so passing null here makes mergeEvents refuse to merge, and
		// the event is then queued separately.
		this.errors = errors;
		this.purchaseId = (purchaseId != null) ? purchaseId : generateUUID();
		this.itemCode = itemCode;
		this.itemSku = itemSku;
		this.itemVariant = itemVariant;
		this.storefrontId = storefrontId;
		this.xData = (xData == null) ? new JSONObject() : xData;
		this.quantity = (quantity < 0) ? 1 : quantity;
		this.count = 1;
		this.timeStamp = DateUtils.getServerTimeString();
	}
	
	/**
	 * Accepts null; toJSONObject then builds x_data on a new empty object instead.
	 */
	public void setXData(JSONObject xData) {
		this.xData = xData;
	}

	/*
	 * (non-Javadoc)
	 * @see com.meldelix.sdk.economy.model.TrackingEvent#toJsonObject()
	 */
	@Override
	public JSONObject toJsonObject() throws JSONException {
		// Both JSON method spellings go to the same builder below.
		return this.toJSONObject();
	}

	/*
	 * (non-Javadoc)
	 * @see com.meldelix.sdk.economy.model.TrackingEvent#toJsonString()
	 */
	@Override
	public String toJsonString() throws JSONException {
		return this.toJsonObject().toString();
	}
	
	/*
	 * (non-Javadoc)
	 * @see com.meldelix.sdk.economy.model.TrackingEvent#mergeEvents(TrackingEvent)
	 */
	@Override
	public boolean mergeEvents(TrackingEvent currentEvent) {
		// Returns true only when both events have non-null error maps; otherwise neither event is
		// changed and the caller queues this event as new.
		boolean eventMerged = false;
		
		if(currentEvent != null){
			// The argument must be a PurchaseTrackingEvent; any other TrackingEvent makes this
			// cast throw ClassCastException.
			PurchaseTrackingEvent purchaseTrackingEvent = (PurchaseTrackingEvent) currentEvent;
			HashMap<String, Integer> currentErrorMap = this.getErrors();
			HashMap<String, Integer> oldErrorMap  = purchaseTrackingEvent.getErrors();
			HashMap<String, Integer> newErrorMap = new HashMap<String, Integer>();
			// Example: this event has {E1:1} and the queued one has {E1:2, E2:1}. The first loop
			// gives E1 = 1 + 2 = 3 and removes E1 from the queued map, and the second loop copies
			// E2:1, giving {E1:3, E2:1}.
			if(currentErrorMap != null && oldErrorMap != null){
				Set<String> keySet = currentErrorMap.keySet();
				for(String key : keySet){
					//old counter which will be update by new error
					int oldCount  = (currentErrorMap.get(key) == null) ? 0 : currentErrorMap.get(key);
					if(oldErrorMap.containsKey(key)){
						//we need to increment the old error counter by current error
						int newErrorCount = (oldErrorMap.get(key)) + oldCount;
						oldCount = newErrorCount;
						// Removing the key changes the queued event's own map, so the second loop
						// copies only the codes this event lacks and no count is added twice.
						oldErrorMap.remove(key);
					}
					newErrorMap.put(key, oldCount);
				}
				
				Set<String> keyOldErrorMap = oldErrorMap.keySet();
				for(String key : keyOldErrorMap){
					newErrorMap.put(key, oldErrorMap.get(key).intValue());
				}
				//new error count set in current event
				this.setErrors(newErrorMap);
				//incrementing the count for this event 
				this.setCount(this.getCount() + purchaseTrackingEvent.getCount());
				//Setting the occurred first for already added event.
				this.setOccurredFirst((purchaseTrackingEvent.getOccurredFirst() != null)?purchaseTrackingEvent.getOccurredFirst():purchaseTrackingEvent.getTimeStamp());
				// occurred_last becomes this event's own time, since it is the newest occurrence.
				this.setOccurredLast(this.getTimeStamp());
				//setting the old id for the current event
				this.identifier = purchaseTrackingEvent.identifier;
				
				eventMerged = true;
			}
		}
		return eventMerged;
	}
	
	public String getPurchaseId() {
		return purchaseId;
	}

	public String getTimeStamp() {
		return timeStamp;
	}
	
	public String getOccurredFirst() {
		return occurredFirst;
	}

	public void setOccurredFirst(String occurredFirst) {
		this.occurredFirst = occurredFirst;
	}

	public void setOccurredLast(String occurredLast) {
		this.occurredLast = occurredLast;
	}

	public HashMap<String, Integer> getErrors() {
		return errors;
	}

	public void setErrors(HashMap<String, Integer> errors) {
		this.errors = errors;
	}

	public int getCount() {
		return count;
	}

	public void setCount(int count) {
		this.count = count;
	}
	
	@Override
	public JSONObject toJSONObject() throws JSONException {

		JSONObject jsonObject = new JSONObject();
		// After a merge, this identifier is the queued event's id, so the envelope keeps that id.
		jsonObject.put("event_id", this.identifier);
		jsonObject.put("event_type", this.getEventName().toString());
		jsonObject.put("classification", this.getClassification().toString());
		
		JSONObject jsonXData = null;
        if(this.xData != null){
        	// The fields below are written into the event's own xData object, not into a copy, so
        	// they remain there after this call returns.
        	jsonXData = this.xData;
        }
        else{
        	jsonXData = new JSONObject();
        }
        
        if(this.purchaseId != null){
        	jsonXData.putOpt("purchase_id", this.purchaseId);
        }
        if(this.itemCode != null){
        	jsonXData.putOpt("item_code", this.itemCode);
        }
        if(this.itemVariant != null){
        	jsonXData.putOpt("item_variant", this.itemVariant);
        }
        if(this.itemSku != null){
        	jsonXData.putOpt("item_sku", this.itemSku);
        }
        if(this.timeStamp != null){
        	jsonXData.putOpt("occurred_at", this.timeStamp);
        }
        if(this.occurredFirst != null){
        	jsonXData.putOpt("occurred_first", this.occurredFirst);
        }
        if(this.occurredLast != null){
        	jsonXData.putOpt("occurred_last", this.occurredLast);
        }
        // The map becomes a code-to-count JSON object, e.g. {E1:3, E2:1} is written as
        // {"E1":3,"E2":1}.
        if(this.errors != null && this.errors.size() > 0){    	
        	JSONObject jsonErrors = new JSONObject(this.errors);
        	jsonXData.putOpt("errors", jsonErrors);
        }
        if(this.storefrontId != null){
        	jsonXData.putOpt("storefront_id", this.storefrontId);
        }
        if(this.locale != null){
        	jsonXData.putOpt("locale", this.locale);
        }
        // count and quantity are written only when positive, so a quantity of 0 from the shorter
        // constructors never appears in x_data.
        if(this.count > 0){
        	jsonXData.putOpt("count", this.count);
        }
        if(this.quantity > 0){
        	jsonXData.putOpt("quantity", this.quantity);
        }
        if(this.totalPriceAmount != null){
        	jsonXData.putOpt("total_price_amount", this.totalPriceAmount);
        }
        if(this.localizedTotalPriceAmount != null){
        	jsonXData.putOpt("localized_total_price_amount", this.localizedTotalPriceAmount);
        }
        if(this.localizedUnitPriceCurrencyCode != null){
        	jsonXData.putOpt("localized_unit_price_currency_code", this.localizedUnitPriceCurrencyCode);
        }
        if(this.receiptData != null){
        	jsonXData.putOpt("receipt_data", this.receiptData);
        }
        
        jsonObject.put("x_data", jsonXData);
        
        return jsonObject;
	}
	
	@Override
	public boolean addToEventQueue(){
		boolean result = false;
		
		// Checks each queued event in turn, and the first one with the same classification, event
		// name and purchase id that merges ends the search.
		List<TrackingEvent> eventList = LocalStorage.getInstance().getAllEvents();
		
		for(TrackingEvent currentEvent : eventList){
			if(currentEvent.classification == this.classification && currentEvent.eventName == this.eventName) {
				if(currentEvent instanceof PurchaseTrackingEvent && this instanceof PurchaseTrackingEvent){
					PurchaseTrackingEvent purchaseTrackingEvent = (PurchaseTrackingEvent) currentEvent;
					// The queued event's purchase id must be non-null here, because equals is
					// called on it.
					if(purchaseTrackingEvent.getPurchaseId().equals(this.getPurchaseId())){
						if(this.mergeEvents(currentEvent)){
				    		// After the merge, this event carries the combined counts and the
				    		// queued event's identifier, and it goes to updateEventInQueue instead
				    		// of being added.
				    		result = LocalStorage.getInstance().updateEventInQueue(this);
				    		return result;
						}
					}
				}
			}
		}
		// Reached when no event matched or when every match refused to merge because an error map
		// was null; the event goes in as a new entry.
		result = LocalStorage.getInstance().addEventToQueue(this);
		
		return result;
	}
}
