package com.meldelix.sdk.economy.model;

import com.meldelix.sdk.economy.model.json.JsonSerializable;
import com.meldelix.sdk.economy.model.json.JsonSerializingConstants;
import com.meldelix.sdk.economy.util.EconomyHelper;
import com.meldelix.sdk.economy.util.EconomyLog;
import com.meldelix.sdk.economy.util.EqualsUtils;
import com.meldelix.sdk.economy.util.HashCodeUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 *
 * <dl>
 * <dt><b>Description:</b></dt>
 *
 * <dd>Forms a variant in the Economy</dd>
 *
 * </dl>
 */

public class ExperimentVariant implements JsonSerializable, JsonSerializingConstants, Comparable<ExperimentVariant>{
	/**
	 * Log tag for parse failures.
	 */
	private static final String TAG = ExperimentVariant.class.getSimpleName();
	
	protected String name;
	protected int number;
	private JSONObject xData;
	
	/**
	 * Create a new Experiment variant object.
	 * 
	 * @param name		Name of the variant
	 * @param number	Number of the variant
	 * @param xData		XData of the variant
	 */
	public ExperimentVariant(String name, int number, JSONObject xData) {
		this.name = name;
		this.number = number;
		this.xData = xData;
		
		
	}
	
	/**
	 * Returns the name of the variant.
	 * 
	 * @return	The name of this variant.
	 */
	public String getName() {
		return name;
	}
	
	/**
	 * Returns the number of the variant.
	 * 
	 * @return	The number of this variant.
	 */
	public int getNumber() {
		return number;
	}
	
	/**
	 * Returns the xData for the variant.
	 * 
	 * @return	The xData of this variant.
	 */
	public JSONObject getXData() {
		return xData;
	}
	
	/**
	 * Parses a variant from a {@link JSONObject}
	 * 
	 * @param jsonElement The JSON element to parse for objects.
	 */
	ExperimentVariant(JSONObject jsonElement) {
		// When parsing fails the variant keeps its defaults for the fields it did not reach, such
		// as number 0 and name null.
		try {
			number = jsonElement.getInt("number");
			name = jsonElement.getString("name");
			xData = EconomyHelper.parseJsonMetaData(jsonElement, "x_data");
			
		} catch(Exception e) {
			// The message says "Experiment" even though a variant is being parsed.
			EconomyLog.e(TAG, "Could not parse Experiment from json: " + jsonElement, e);
		}
	}
	
	// Object overrides
	
	/**
	 * Override of the equal method
	 * @param rhs the class to be checked for equality
	 * @return a boolean return indicating if they are the same object
	 */
	@Override
	public boolean equals(Object rhs) {
		boolean isEqual = false;
		
		if(rhs != null && rhs instanceof ExperimentVariant) {
			ExperimentVariant experimentVariant = (ExperimentVariant) rhs;			
			// Equality uses the case-insensitive name plus the number. A null name on rhs throws
			// unless both are the same instance.
			isEqual = (this == experimentVariant || (experimentVariant.getName().equalsIgnoreCase(this.getName()) && 
					experimentVariant.getNumber() == this.getNumber()));
		}
		
		return isEqual;
	}
	
	/**
	 * Override of the hashcode method
	 * @return an int of the hashcode
	 */
	@Override
	public int hashCode() {
		
		int offset = 23;
		// Sums the hashes of the name and the number. The name part is case-sensitive, unlike
		// equals.
		return HashCodeUtils.hash(offset, getName()) + HashCodeUtils.hash(offset, getNumber());
	}

	/**
	 * Performs comparison for sorting logic.
	 */
	@Override
	public int compareTo(ExperimentVariant rhs) {
		if(rhs == null) {
			return 1;
		}
		// Objects equal by name and number sort as 0. Otherwise the order is by name only, so
		// variants with the same name but different numbers get a case-sensitive name comparison.
		if(this.equals(rhs)) {
			return 0;
		}
		if(this.getName() == null) {
			return -1;
		}
		return this.getName().compareTo(rhs.getName());
	}
	

	/**
	 * Builds a JSON object representation suitable for storage or JSON serialization.
	 */
	@Override
	public JSONObject toJsonObject() throws JSONException {
		JSONObject jsonObject = new JSONObject();
		jsonObject.put("class", this.getClass().getName());
		jsonObject.put("number", number);
		jsonObject.put("name", name);
		// Serialized with camelCase "xData", while the parsing constructor reads "x_data".
		jsonObject.put("xData", this.xData);
		
		
		return jsonObject;
	}
	
	/**
	 * Builds a JSON string representation suitable for storage or JSON serialization.
	 */
	@Override
	public String toJsonString() throws JSONException {
		
		return this.toJsonObject().toString();
	}
	
	
	/**
	 * Builds a new object instance from it's JSON object representation.
	 * 
	 * @param jsonObject The JSON representation of the object.
	 * @return A new free instance of the object.
	 */
	public static ExperimentVariant fromJsonObject(JSONObject jsonObject) throws JSONException {
		
		
		

		ExperimentVariant retVal = new ExperimentVariant(
				jsonObject.getString("name"),
				jsonObject.getInt("number"),
				jsonObject.optJSONObject("xData")


		);
		
		return retVal;
	}
	
	
	/**
	 * Builds a new object instance from it's JSON string representation.
	 * 
	 * @param jsonString The JSON string representation of the object.
	 * @return A new free instance of the object.
	 */
	public static ExperimentVariant fromJsonString(String jsonString) throws JSONException {
		
		JSONObject jsonObject = new JSONObject(jsonString);
		return ExperimentVariant.fromJsonObject(jsonObject);
	}
	
	
	/**
	 * toString override to return member info
	 * @return a string of the name and number
	 */
	@Override
	public String toString() {
		return "Name:" + name + "Number:" + number;
	}
	
	/**
	 * Performs an exact match comparison on the fields of this object and rhs
	 */
	public boolean isExactMatch(ExperimentVariant rhs) {
		
		
		// Adds xData to the check and compares names with case, unlike equals. rhs must not be
		// null.
		return  EqualsUtils.areEqual(this.number, rhs.number) &&
				EqualsUtils.areEqual(this.name, rhs.name) &&
				EqualsUtils.areEqual(this.xData, rhs.xData);
				
	}
	
}
