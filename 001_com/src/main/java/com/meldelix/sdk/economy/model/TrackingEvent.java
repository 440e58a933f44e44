/*
 * Abstract base for tracked events: it holds an identifier, an event name, a classification and an
 * optional extra-data JSON object, and subclasses supply queueing, merging and their own JSON
 * form. The constructor fills in a random UUID when no identifier is passed, so every event has
 * one. toJsonObject writes the shared fields under snake_case keys. Equality compares identifier,
 * name and classification, while the hash uses only the identifier.
 */
package com.meldelix.sdk.economy.model;

import com.meldelix.sdk.economy.model.json.JsonSerializable;
import com.meldelix.sdk.economy.model.json.JsonSerializingConstants;
import com.meldelix.sdk.economy.util.EqualsUtils;
import com.meldelix.sdk.economy.util.HashCodeUtils;

import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class TrackingEvent implements JsonSerializable, JsonSerializingConstants {
	/** The name of a tracked event; each kind of event has its own enum of names. */
	public interface EventName {
	}


	public enum Classification {
		PURCHASETRACKING;

		@Override
	    public final String toString() {
	        String ret = "null";
	        switch (this) {
	            case PURCHASETRACKING: ret = "purchase_tracking";
	                break;
	            default: ret = "null";
	        }
	        return ret;
	    }
	}
	
	protected String identifier;
	protected EventName eventName;
	protected Classification classification;


	/**
	 * Has no setter here, so subclasses assign it; org.json drops the "x_data" key when this is
	 * null.
	 */
	protected JSONObject xData;


	protected static String generateUUID() {
		UUID uniqueKey = UUID.randomUUID();
		return uniqueKey.toString();
	}

	public String getIdentifier() {
		return identifier;
	}

	public EventName getEventName() {
		return eventName;
	}

	/**
	 * Calls toString on the event name, so the name must be non-null here.
	 */
	public String getEventNameString() {
		return eventName.toString();
	}

	public String getClassificationString() {
		return classification.toString();
	}

	public Classification getClassification() {
		return classification;
	}

	public JSONObject getXData() {
		return xData;
	}

	/**
	 * A null identifier gets a fresh random UUID; the name and classification are stored as given,
	 * without checks.
	 */
	public TrackingEvent(EventName eventName,Classification classification,String identifier) {
		if(identifier == null){

			this.identifier = generateUUID();

		}else{
			this.identifier = identifier;
		}
		this.eventName = eventName;
		this.classification = classification;
	}


    //Abstract Methods
	public abstract boolean addToEventQueue();

	public abstract boolean mergeEvents(TrackingEvent event);

	public abstract JSONObject toJSONObject() throws JSONException;

    public JSONObject toJsonObject() throws JSONException{
		JSONObject jsonObject = new JSONObject();
		jsonObject.put("event_id",this.identifier);
		// Puts the event name and classification objects themselves rather than their strings.
		jsonObject.put("event_type",this.eventName);
		jsonObject.put("classification",this.classification);
		jsonObject.put("x_data",this.xData);
		return jsonObject;
    }

    public String toJsonString() throws JSONException{
		return toJsonObject().toString();
    }


	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (!(o instanceof TrackingEvent)) return false;

		TrackingEvent that = (TrackingEvent) o;

		return EqualsUtils.areEqual(this.getIdentifier(), that.getIdentifier()) &&
				EqualsUtils.areEqual(this.getEventName(), that.getEventName()) &&
				this.getClassification() == that.getClassification();
	}

	/**
	 * Hashing only the identifier stays consistent with equals, because equal events always share
	 * an identifier.
	 */
	@Override
	public int hashCode() {
		int result = 23;
		result = HashCodeUtils.hash(result, getIdentifier());
		return result;
	}
}
