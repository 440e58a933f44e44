/*
 * Holds one message sent to a player, with its kind, its sender, its text and the account
 * adjustments it carries, and moves it to and from a JSONObject tagged with its class name.
 * toJsonObject writes the kind as a 1-based number, and fromJsonObject turns that number back into
 * a PlayerMessageType, so both depend on the order of the enum's constants. Apart from
 * setAcknowledged, the fields are set once in the constructor. Equality and hash code depend on
 * the code alone, and equals ignores case.
 */
package com.meldelix.sdk.economy.model;

import com.meldelix.sdk.economy.Economy;
import com.meldelix.sdk.economy.Economy.Snid;
import com.meldelix.sdk.economy.model.json.JsonSerializable;
import com.meldelix.sdk.economy.model.json.JsonSerializingConstants;
import com.meldelix.sdk.economy.model.json.JsonSerializingHelper;
import com.meldelix.sdk.economy.util.DateUtils;
import com.meldelix.sdk.economy.util.HashCodeUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class PlayerMessage implements JsonSerializable, JsonSerializingConstants {

	/** The kind of a player message, as the server names it in the message's "type" field. */
	public enum PlayerMessageType {
		/**
		 * Order matters: the JSON form stores ordinal plus one, so SYSTEM is 1, GIFT 2 and REWARD
		 * 3; reordering or inserting constants changes what stored numbers mean.
		 */
		SYSTEM, GIFT, REWARD;

		/**
		 * Upper-cases with the US locale so the match does not depend on the device locale; "gift"
		 * gives GIFT, an unknown name throws IllegalArgumentException and null throws
		 * NullPointerException.
		 */
		public static PlayerMessageType fromString(String type) {
			return valueOf(type.toUpperCase(java.util.Locale.US));
		}
	}


	private String code;
	private PlayerMessageType type;
	private Date date;
	private String title;
	private String message;
	private Snid senderSnid;
	private String senderZid;
	private List<AccountAdjustmentRecord> currencyAdjustments;
	private List<AccountAdjustmentRecord> goodAdjustments;
	private boolean acknowledged;
	private String economyDigest;
	
	public PlayerMessage(String code, PlayerMessageType type, Date date, String title, String message, Snid senderSnid,
			String senderZid, List<AccountAdjustmentRecord> currencyAdjustments,
			List<AccountAdjustmentRecord> goodAdjustments, boolean acknowledged, String economyDigest) {
		this.code = code;
		this.type = type;
		this.date = date;
		this.title = title;
		this.message = message;
		this.senderSnid = senderSnid;
		this.senderZid = senderZid;
		this.currencyAdjustments = currencyAdjustments;
		this.goodAdjustments = goodAdjustments;
		this.acknowledged = acknowledged;
		this.economyDigest = economyDigest;
	}
	
	public String getCode() {
		return code;
	}

	public Date getDate() {
		return date;
	}

	public PlayerMessageType getType() {
		return type;
	}

	public String getTitle() {
		return title;
	}

	public String getMessage() {
		return message;
	}

	public boolean isAcknowledged() {
		return acknowledged;
	}

	public Snid getSenderSnid() {
		return senderSnid;
	}

	public String getSenderZid() {
		return senderZid;
	}

	public List<AccountAdjustmentRecord> getCurrencyAdjustments() {
		return currencyAdjustments;
	}

	public List<AccountAdjustmentRecord> getGoodAdjustments() {
		return goodAdjustments;
	}

	public String getEconomyDigest() {
		return economyDigest;
	}
	
	/**
	 * Builds a new list on each call, with good adjustments first and then currency ones, and
	 * skips a null list; changing the result leaves the message's own lists untouched.
	 */
	public List<AccountAdjustmentRecord> getAllAdjustments() {
		
		List<AccountAdjustmentRecord> adjustments = new ArrayList<AccountAdjustmentRecord>();
		
		if(goodAdjustments != null) {
			adjustments.addAll(goodAdjustments);
		}
		
		if(currencyAdjustments != null) {
			adjustments.addAll(currencyAdjustments);
		}
		
		return adjustments;
	}

	public void setAcknowledged(boolean acknowledged) {
		this.acknowledged = acknowledged;
	}

	@Override
	public String toJsonString() throws JSONException {
		return this.toJsonObject().toString();
	}

	@Override
	public JSONObject toJsonObject() throws JSONException {
		JSONObject jsonObject = new JSONObject();
		jsonObject.put("class", this.getClass().getName());
		
		jsonObject.put("code", this.code);
		jsonObject.put("title", this.title);
		jsonObject.put("date", DateUtils.dateToISO8601(this.date));
		jsonObject.put("message", this.message);
		// Written as ordinal plus one: for example, REWARD with ordinal 2 is stored as 3. A null
		// type throws NullPointerException here.
		jsonObject.put("type", this.type.ordinal() + 1);
		jsonObject.put("senderSnid", this.senderSnid);
		jsonObject.put("senderZid", this.senderZid);
		jsonObject.put("currencyAdjustments", JsonSerializingHelper.adjustmentsToJsonArray(this.currencyAdjustments));
		jsonObject.put("goodAdjustments", JsonSerializingHelper.adjustmentsToJsonArray(this.goodAdjustments));
		jsonObject.put("acknowledged", this.acknowledged);
		jsonObject.put("economyDigest", this.economyDigest);
				
		return jsonObject;
	}

	public static PlayerMessage fromJsonString(String jsonString) throws JSONException {
		JSONObject jsonObject = new JSONObject(jsonString);
		return PlayerMessage.fromJsonObject(jsonObject);
	}

	public static PlayerMessage fromJsonObject(JSONObject jsonObject) throws JSONException {
		
		String code = jsonObject.getString("code");
		// Undoes the plus one from toJsonObject: a stored 2 indexes values()[1], which is GIFT; 0
		// or anything above 3 throws ArrayIndexOutOfBoundsException.
		PlayerMessageType type = PlayerMessageType.values()[jsonObject.getInt("type") - 1]; // 1-based
		
		String title = jsonObject.getString("title");
		String message = jsonObject.getString("message");
		Date date = DateUtils.dateFromISO8601(jsonObject.getString("date"));
		
		// A missing or zero sender snid leaves the sender snid null.
		Snid senderSnid = jsonObject.optInt("senderSnid", 0) == 0 ? null : Economy.createSnid("" + jsonObject.optInt("senderSnid", 0));
		// optString returns an empty string when the key is missing, so a null sender zid, which
		// put leaves out, comes back as an empty string.
		String senderZid = jsonObject.optString("senderZid");
		
		// getJSONArray throws JSONException if either adjustments key is absent.
		List<AccountAdjustmentRecord> currencyAdjustments = JsonSerializingHelper.adjustmentsFromJsonArray(jsonObject.getJSONArray("currencyAdjustments"));
		List<AccountAdjustmentRecord> goodAdjustments = JsonSerializingHelper.adjustmentsFromJsonArray(jsonObject.getJSONArray("goodAdjustments"));
		
		boolean acknowledged = jsonObject.getBoolean("acknowledged");
		// Passing null as the default keeps a missing digest null instead of turning it into an
		// empty string.
		String economyDigest = jsonObject.optString("economyDigest", null);
		
		return new PlayerMessage(code, type, date, title, message, senderSnid, senderZid, currencyAdjustments, goodAdjustments, acknowledged, economyDigest);
	}
	
	// Object overrides
	
	public boolean equals(Object rhs) {
		boolean isEqual = false;
		
		if(rhs != null && rhs instanceof PlayerMessage) {
			PlayerMessage playerBalance = (PlayerMessage) rhs;
			
			// Two messages are equal when their codes match ignoring case; if the argument's code
			// is null, this throws NullPointerException.
			isEqual = this == rhs ? true : playerBalance.getCode().equalsIgnoreCase(this.getCode());
		}
		
		return isEqual;
	}
	
	public int hashCode() {
		
		int offset = 23;
		return HashCodeUtils.hash(offset, this.getCode());
	}
	
	public String toString() {
		return "Title:" + this.title + "Code:" + this.code + "Message:" + this.message;
	}
	
}
