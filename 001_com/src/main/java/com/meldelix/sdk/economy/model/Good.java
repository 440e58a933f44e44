/*
 * Holds one good of the economy as plain fields and converts it to and from an org.json JSONObject
 * tagged with its class name. fromJsonObject reads the keys that toJsonObject writes, but it takes
 * the deleted flag from a "deleted_at" key that toJsonObject never writes, so a good passed
 * through both methods comes back not deleted. Equality and hash code depend on the code alone.
 */
package com.meldelix.sdk.economy.model;

import com.meldelix.sdk.economy.model.json.JsonSerializable;
import com.meldelix.sdk.economy.model.json.JsonSerializingConstants;
import com.meldelix.sdk.economy.util.EqualsUtils;
import com.meldelix.sdk.economy.util.HashCodeUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 *
 * <dl>
 * <dt><b>Description:</b></dt>
 * 
 * <dd>Forms a Good in the Economy.</dd>
 * 
 * </dl>
 */

public class Good implements JsonSerializable, JsonSerializingConstants {
	
	/**
	 * Identity of the good: equals and hashCode use only this field, and equals ignores its case.
	 */
	protected String code;
	protected String name;
	protected JSONObject xData;
	protected boolean durable;
	protected String type;
	protected boolean deleted;
	
	/**
	 * Create a new Good.
	 */
	public Good (String code, String name, JSONObject xData, boolean durable, String type, boolean deleted) {
		
		this.code = code;
		this.name = name;
		this.xData = xData;
		this.durable = durable;
		this.type = type;
		this.deleted = deleted;
		
	}
	
	// JsonSerializable overrides
	
	@Override
	public JSONObject toJsonObject() throws JSONException {
		JSONObject jsonObject = new JSONObject();
		jsonObject.put("class", this.getClass().getName());
		jsonObject.put("code",this.code);
		// JSONObject.put drops the key when the value is null, which is why fromJsonObject reads
		// xData with optJSONObject.
		jsonObject.put("xData",this.xData);
		jsonObject.put("name",this.name);
		jsonObject.put("type",this.type);
		jsonObject.put("durable",this.durable);	
		return jsonObject;
	}

	@Override
	public String toJsonString() throws JSONException {
		return this.toJsonObject().toString();
	}
	
	/**
	 * If code, name, type or durable is missing, the getter throws JSONException; only xData may
	 * be absent.
	 */
	public static Good fromJsonObject(JSONObject jsonObject) throws JSONException {
		String _code = jsonObject.getString("code");
		JSONObject _xData = jsonObject.optJSONObject("xData");
		String _name = jsonObject.getString("name");
		String _type = jsonObject.getString("type");
		boolean _durable = jsonObject.getBoolean("durable");
		// The flag is true when "deleted_at" holds any text other than "null"; a missing key falls
		// back to "null" and gives false.
		boolean _deleted = !(jsonObject.optString("deleted_at", "null").equals("null"));
		
		return new Good(_code, _name, _xData, _durable, _type, _deleted);
	}

	public static Good fromJsonString(String jsonString) throws JSONException {
		JSONObject jsonObject = new JSONObject(jsonString);
		return Good.fromJsonObject(jsonObject);
	}

	public String getCode() {
		return this.code;
	}

	public String getName() {
		return this.name;
	}

	public JSONObject getXData() {
		return this.xData;
	}

	public boolean isDurable() {
		return this.durable;
	}

	public String getType() {
		return this.type;
	}
	
	public boolean isDeleted() {
		return this.deleted;
	}
	
	// Object overrides
	
	public boolean equals(Object rhs) {
		boolean isEqual = false;
		
		if(rhs != null && rhs instanceof Good) {
			Good transaction = (Good) rhs;
			
			isEqual = this == rhs ? true : transaction.getCode().equalsIgnoreCase(this.getCode());
		}
		
		return isEqual;
	}
	
	public int hashCode() {
		
		int offset = 23;
		return HashCodeUtils.hash(offset, this.getCode());
	}
	
	public String toString() {
		return "Name:" + this.name + "Code:" + this.code;
	}
	
	/**
	 * Compares code, xData, type, name and durable with EqualsUtils.areEqual; the deleted flag
	 * takes no part.
	 */
	public boolean isExactMatch(Good rhs) {
		return  EqualsUtils.areEqual(this.code, rhs.code) &&
				EqualsUtils.areEqual(this.xData, rhs.xData) &&
				EqualsUtils.areEqual(this.type, rhs.type) &&
				EqualsUtils.areEqual(this.name, rhs.name) &&
				EqualsUtils.areEqual(this.durable, rhs.durable);
	}
	
}
