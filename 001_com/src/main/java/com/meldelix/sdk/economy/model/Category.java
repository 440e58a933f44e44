package com.meldelix.sdk.economy.model;

import com.meldelix.sdk.economy.model.json.JsonSerializable;
import com.meldelix.sdk.economy.model.json.JsonSerializingConstants;
import com.meldelix.sdk.economy.util.EconomyHelper;
import com.meldelix.sdk.economy.util.EconomyLog;
import com.meldelix.sdk.economy.util.EqualsUtils;
import com.meldelix.sdk.economy.util.HashCodeUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Category is a data object representing anything that exists in an Economy
 * Category.
 */
public class Category implements JsonSerializable, JsonSerializingConstants, Comparable<Category> {

    private static final String logTag = Category.class.getSimpleName();
    /**
     * Items are split by origin so that getItems can let overrides replace originals with the same
     * code.
     */
    private List<Item> originalItems = new ArrayList<Item>();
    private List<Item> overrideItems = new ArrayList<Item>();
    private String code;
    private JSONObject xData;
    private String name;
    private String description;

    /**
     * Constructs a new 'Category' object.
     * *
     * @param code        The unique code for the Category.
     * @param xData       opaque metadata associated with the Category.
     * @param name        Name of the Category.
     * @param description Description of the Category.
     */
    public Category(String code, JSONObject xData, String name, String description) {
        this.code = code;
        this.xData = xData;
        this.name = name;
        this.description = description;
    }
    
    /**
     * Package protected so only a Category list can access
     * @param jsonObject
     */
    Category(JSONObject jsonObject) {
        // Any parse failure is logged rather than thrown, leaving later fields null; Catalog drops
        // categories whose code is null.
        try {
            this.code = jsonObject.getString("category_code");
            this.xData = EconomyHelper.parseJsonMetaData(jsonObject, "x_data");
            this.name = jsonObject.getString("name");
            // The description defaults to an empty string, but name is required.
            this.description = jsonObject.optString("description", "");
        } catch (Exception e) {
            EconomyLog.e(logTag, "Could not parse Category from json: " + jsonObject, e);
        }
    }

    /*
     * (non-Javadoc)
     * @see com.meldelix.sdk.economy.model.json.JsonSerializable#toJsonObject()
     */
    @Override
    public JSONObject toJsonObject() throws JSONException {
        JSONObject serialized = new JSONObject();
        serialized.put("class", getClass().getName());
        serialized.put("code", this.code);
        serialized.put("xData", this.xData);
        serialized.put("name", this.name);
        serialized.put("description", this.description);
        return serialized;
    }

    /*
     * (non-Javadoc)
     * @see com.meldelix.sdk.economy.model.json.JsonSerializable#toJsonString()
     */
    @Override
    public String toJsonString() throws JSONException {
        return toJsonObject().toString();
    }

    /**
     * Deserializes a JSONObject into a Category (the catalog's stored form, JsonSerializingHelper)
     * *
     * @param object The input object
     * @return a Category
     * @throws JSONException
     */
    public static Category fromJsonObject(JSONObject object) throws JSONException {
        // Reads the keys written by toJsonObject ("code", "xData"), not the server keys used by
        // the JSON constructor.
        String code = object.getString("code");
        JSONObject xData = object.optJSONObject("xData");
        String name = object.getString("name");
        String description = object.getString("description");

        return new Category(code, xData, name, description);
    }

    /**
     * Adds the item to the category
     * * @param item
     */
    public void addItem(Item item) {
        if (item.isOriginal()) {
            this.originalItems.add(item);
        } else {
            this.overrideItems.add(item);
        }
    }

    /**
     * Sets all items to be attached to the category
     * * @param items
     */
    public void setItems(List<Item> items) {
        this.originalItems.clear();
        this.overrideItems.clear();
        for (Item item : items) {
            addItem(item);
        }
    }

    /**
     * Returns a flatten concat list of both item lists
     * * @return a list of items
     */
    public List<Item> getItems() {
        // Unlike Catalog.getItems, deleted originals are kept here; only a deleted override
        // removes a code.
        Map<String, Item> items = new HashMap<String, Item>();
        for (Item item : this.originalItems) {
            items.put(item.getCode(), item);
        }
        for (Item item : this.overrideItems) {
            if (item.isDeleted()) {
                items.remove(item.getCode());
            } else {
                items.put(item.getCode(), item);
            }
        }
        return new ArrayList<Item>(items.values());
    }

    /**
     * Unique identifier for the Category.
     *
     * @return a String uniquely identifying the objected defined by this
     * Category.
     */
    public String getCode() {
        return this.code;
    }

    /**
     * Gets the (opaque) extra data associated with the object defined by an
     * Category.
     *
     * @return a JSONObject that defines opaque metadata associated with the
     * object described by this Category.
     */
    public JSONObject getXData() {
        return this.xData;
    }

    /**
     * Gets the name of the object defined by this Category (useful for
     * user-friendly display).
     *
     * @return a String that defines the name of the object described by this
     * Category.
     */
    public String getName() {
        return this.name;
    }

    /**
     * Gets the description of the object defined by this Category
     * (useful for user-friendly display).
     *
     * @return a String describing the object defined by this Category.
     */
    public String getDescription() {
        return this.description;
    }

	/* (non-Javadoc)
	 * @see java.lang.Comparable#compareTo(java.lang.Object)
	 */
	@Override
	public int compareTo(Category rhs) {
		int lhsComparable;
		
		// A null argument sorts before this category rather than throwing.
		if ( rhs == null) {
			lhsComparable = 1; //new objects to right side of the queue
		} else if ( this.equals( rhs ) ) {
			lhsComparable = 0;	
		} else if ( this.getName() == null ) {
			lhsComparable = -1; //null items made to be first if there is a null label
		} else {
			lhsComparable = this.getName().compareTo( rhs.getName() );
		}
		return lhsComparable;
	}
	
	/**
	 * compares two Categories to determine exactly equal or not.
	 *
	 * @param other
	 * @return true if both categories are exactly equal otherwise 
	 */
	public boolean isExactMatch(Category other) {
		return EqualsUtils.areEqual(code, other.code ) 
			&& EqualsUtils.areEqual(String.valueOf(xData), String.valueOf(other.xData)) 
			&& EqualsUtils.areEqual(name, other.name) 
			&& EqualsUtils.areEqual(description, other.description);
	}

	@Override
	public int hashCode() {
		// Hashes the code only, matching equals, so categories can be used as map keys by code.
		return HashCodeUtils.hash(23, getCode());
	}
	
	@Override
	public boolean equals(Object obj) {
		// Two categories can be treated as equivalent if they have the same code.
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		Category other = (Category) obj;
		if (code == null) {
			if (other.code != null)
				return false;
		} else if (!code.equals(other.code))
			return false;
		return true;
	}
}
