package com.meldelix.sdk.economy.model;

import com.meldelix.sdk.economy.model.json.JsonSerializable;
import com.meldelix.sdk.economy.model.json.JsonSerializingConstants;
import com.meldelix.sdk.economy.model.json.JsonSerializingHelper;
import com.meldelix.sdk.economy.util.EconomyHelper;
import com.meldelix.sdk.economy.util.EconomyLog;
import com.meldelix.sdk.economy.util.EqualsUtils;
import com.meldelix.sdk.economy.util.HashCodeUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 *
 * <dl>
 * <dt><b>Description:</b></dt>
 *
 * <dd>Forms an Experiment in the Economy</dd>
 *
 * </dl>
 */
public class Experiment implements JsonSerializable, JsonSerializingConstants, Comparable<Experiment>{
	/**
	 * Log tag for parse failures; it is the simple class name, so it carries no package.
	 */
	private static final String TAG = Experiment.class.getSimpleName();

	protected String name;
	protected int variantsCount;
	protected int activeVariantNumber;
	private JSONObject xData;
	
	
	private ExperimentVariant activeVariant = null;
	
	/**
	 * Starts empty so that the JSON constructor can append to it. The public constructor replaces
	 * it with the caller's list, which may be null.
	 */
	private List<ExperimentVariant> variants = new ArrayList<ExperimentVariant>();
	
	
	/**
	 * Create a new Experiment.
	 * 
	 * @param name			name of the Experiment
	 * @param variantsCount	number of variants the Experiment has
	 */
	public Experiment (String name, int variantsCount, int activeVariantNumber, JSONObject xData, List<ExperimentVariant> variants, ExperimentVariant activeVariant) {
		this.name = name;
		this.variantsCount = variantsCount;
		this.xData = xData;
		this.activeVariantNumber = activeVariantNumber;
		
		this.variants = variants;
		this.activeVariant = activeVariant;
		
	}
	
	
	/**
	 * Parse the Experiment from an expected JSONObject. Parse errors are logged, not thrown.
	 * 
	 * @param jsonElement	the JSONObject containing the Experiment element to parse
	 */
	Experiment(JSONObject jsonElement) {
		
		// Any exception leaves the fields parsed so far and defaults for the rest: name may be
		// null, the counts 0, and variants partly filled.
		try {
			name = jsonElement.getString("name");
			
			
			// Both keys are required. A missing key throws, and the exception is caught below.
			variantsCount = jsonElement.getInt("variants_count");
			activeVariantNumber = jsonElement.getInt("active_variant_number");
			xData = EconomyHelper.parseJsonMetaData(jsonElement, "x_data");
			
			// The "variants" key is optional. When absent the list stays empty, not null.
			if(jsonElement.has("variants")){
				JSONArray _variants = jsonElement.getJSONArray("variants");
			
				for(int i=0; i < _variants.length(); i++){
					JSONObject variantJson = _variants.getJSONObject(i);
		        	
		            ExperimentVariant _variant = new ExperimentVariant(variantJson);
		            variants.add(_variant);
		                     
		            
		        }
			}
			
			// Without "active_variant" the active variant stays null.
			if(jsonElement.has("active_variant")){
				JSONObject activeVariantJson = jsonElement.getJSONObject("active_variant");
				activeVariant = new ExperimentVariant(activeVariantJson);
			}
			
		}catch(Exception e) {
			EconomyLog.e(TAG, "Could not parse Experiment from json: " + jsonElement, e);
		}
	}
	
	/**
	 * Returns the name of the Experiment.
	 * 
	 * @return	name of the Experiment
	 */
	public String getName() {
		return name;
	}
	
	/**
	 * Returns the number of variants of the Experiment.
	 * 
	 * @return	int Variants Count
	 */
	public int getVariantsCount(){
		return variantsCount;
	}
	
	/**
	 * Returns the number of the active variant of the Experiment.
	 * 
	 * @return	int Active Variant Number
	 */
	public int getActiveVariantNumber(){
		return activeVariantNumber;
	}
	
	/**
	 * Returns the xData of the Experiment.
	 * 
	 * @return 	JSONObject xData
	 */
	public JSONObject getXData(){
		return xData;
	}
	
	/**
	 * Returns the active variant of the Experiment.
	 * 
	 * @return 	ExperimentVariant activeVariant
	 */
	public ExperimentVariant getActiveVariant() {
		return activeVariant;
	}
	
	/**
	 * Returns the list of variants of the Experiment.
	 * 
	 * @return 	List of ExperimentVariant
	 */
	public List<ExperimentVariant> getVariants() {
		return variants;
	}
	
	/**
	 * Override of the equals method in order to compare Experiments based on certain data
	 * 
	 * @param rhs	What to compare against.
	 * @return	True if all conditions are met
	 */
	@Override
	public boolean equals(Object rhs) {
		boolean isEqual = false;
		
		// The instanceof check already rejects null, so the explicit null test only makes the
		// intent plain.
		if(rhs != null && rhs instanceof Experiment) {
			Experiment experiment = (Experiment) rhs;			
			// Names are compared ignoring case. This calls getName on the other object, so a null
			// name there throws NullPointerException unless both are the same instance.
			isEqual = (this == experiment || (experiment.getName().equalsIgnoreCase(this.getName()) && 
					experiment.getActiveVariantNumber() == this.getActiveVariantNumber()) &&
					experiment.getVariantsCount() == this.getVariantsCount());
		}
		
		return isEqual;
	}
	
	/**
	 * Override of the hashCode method
	 * 
	 * @return int	the Experiment's hashcode
	 */
	@Override
	public int hashCode() {
		
		int offset = 23;
		// Hashes only the name, which keeps equal objects on equal hashes. The hash is
		// case-sensitive while equals is not, so "A" and "a" can be equal yet hash differently.
		return HashCodeUtils.hash(offset, getName());
	}
	
	/**
	 * Override of the toString method. Provides a way to print the Experiment's in a readable format for Debugging
	 * 
	 * @return 	String	a list of the props in the Experiment
	 */
	@Override
	public String toString() {
		return "Name:" + name + ",Variants Count:" + variantsCount + ",Active Variant Number:" + activeVariantNumber + ",Variants:" + variants;
	}
	
	/**
	 * Performs an exact match comparison on the fields of this object and rhs
	 */
	public boolean isExactMatch(Experiment rhs) {
		
		// This is stricter than equals: it includes xData and the variant lists and compares names
		// with case. rhs must not be null.
		return  EqualsUtils.areEqual(this.variantsCount, rhs.variantsCount) &&
				EqualsUtils.areEqual(this.xData, rhs.xData) &&
				EqualsUtils.areEqual(this.activeVariantNumber, rhs.activeVariantNumber) &&
				EqualsUtils.areEqual(this.name, rhs.name)  &&
				EqualsUtils.areEqual(this.variants, rhs.variants)  &&
				EqualsUtils.areEqual(this.activeVariant, rhs.activeVariant)
			;
	}
	
	/**
	 * Performs comparison for sorting logic.
	 */
	@Override
	public int compareTo(Experiment rhs) {
		if(rhs == null) {
			return 1;
		}
		// Returns 0 for case-insensitively equal experiments before it falls back to the
		// case-sensitive name order below.
		if(this.equals(rhs)) {
			return 0;
		}
		if(this.getName() == null) {
			return -1;
		}
		// A null rhs name throws NullPointerException here.
		return this.getName().compareTo(rhs.getName());
	}
	
	/**
	 * Builds a JSON object representation suitable for storage or JSON serialization.
	 */
	@Override
	public JSONObject toJsonObject() throws JSONException {
		JSONObject jsonObject = new JSONObject();
		// Writes the class name so that a generic reader can pick the concrete type.
		jsonObject.put("class", this.getClass().getName());
		jsonObject.put("name", name);
		// These camelCase keys differ from the snake_case keys the parsing constructor reads. Read
		// this form back with fromJsonObject, not the constructor.
		jsonObject.put("xData", this.xData);
		jsonObject.put("variantsCount", this.variantsCount);

		
		jsonObject.put("activeVariantNumber", this.activeVariantNumber);


		jsonObject.put("variants", JsonSerializingHelper.jsonArrayFromObjects(this.getVariants()));
		
		// The "activeVariant" key is omitted when there is none, and fromJsonObject reads it back
		// as null.
		if(this.activeVariant != null){
			
			jsonObject.put("activeVariant", this.activeVariant.toJsonObject());
		}

		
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
	public static Experiment fromJsonObject(JSONObject jsonObject) throws JSONException {
	
		

		// Unlike the JSON constructor, this throws JSONException when name, counts or variants are
		// missing.
		Experiment retVal = new Experiment(
				jsonObject.getString("name"),
				jsonObject.getInt("variantsCount"),
				jsonObject.getInt("activeVariantNumber"),
				jsonObject.optJSONObject("xData"),
				JsonSerializingHelper.objectsFromJsonArray(jsonObject.getJSONArray("variants")),
				jsonObject.optJSONObject("activeVariant") != null ? ExperimentVariant.fromJsonObject(jsonObject.optJSONObject("activeVariant")) : null
		);
		
		return retVal;
	}
	/**
	 * Builds a new object instance from it's JSON string representation.
	 * 
	 * @param jsonString The JSON string representation of the object.
	 * @return A new free instance of the object.
	 */
	public static Experiment fromJsonString(String jsonString) throws JSONException {
		
		JSONObject jsonObject = new JSONObject(jsonString);
		return Experiment.fromJsonObject(jsonObject);
	}
}
