/*
 * Holds a campaign's descriptive data and two item lists, originals and modifications, which
 * getItems merges by item code into one effective list. Each item picks its list through its own
 * isOriginal flag, and both addItem and setItems route through that flag. Two JSON shapes are
 * read. The package-private constructor takes a source object with keys such as campaign_code and
 * x_data, while toJsonObject and fromJsonObject use a separate camelCase shape for round-tripping.
 * Equality, hashing and ordering use only the code, whereas isExactMatch compares every
 * descriptive field.
 */
package com.meldelix.sdk.economy.model;

import com.meldelix.sdk.economy.model.json.JsonSerializable;
import com.meldelix.sdk.economy.model.json.JsonSerializingConstants;
import com.meldelix.sdk.economy.util.DateUtils;
import com.meldelix.sdk.economy.util.EconomyHelper;
import com.meldelix.sdk.economy.util.EconomyLog;
import com.meldelix.sdk.economy.util.EqualsUtils;
import com.meldelix.sdk.economy.util.HashCodeUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class Campaign implements JsonSerializable, JsonSerializingConstants, Comparable<Campaign> {
    private static final String logTag = Campaign.class.getSimpleName();

    /**
     * Items as first supplied; entries in modifiedItems with the same code override or delete them
     * in getItems.
     */
    private List<Item> originalItems = new ArrayList<Item>();
    private List<Item> modifiedItems = new ArrayList<Item>();
    private String code;
    private JSONObject xData;
    /**
     * Release and expiry are kept as ISO 8601 strings and parsed only when a Date getter is
     * called.
     */
    private String name, description, releasesAt, expiresAt;

    /*
     * Construction
     */
    public Campaign(String code, JSONObject xData, String name, String description, String releasesAt, String expiresAt) {
        this.code = code;
        this.xData = xData;
        this.name = name;
        this.description = description;
        this.releasesAt = releasesAt;
        this.expiresAt = expiresAt;
    }

    /**
     * Parse failures are logged rather than thrown, so fields assigned before the failing key keep
     * their values and the rest stay null.
     */
    Campaign(JSONObject source) {
        try {
            this.code        = source.getString("campaign_code");
            this.xData       = EconomyHelper.parseJsonMetaData(source, "x_data");
            this.name        = source.getString("name");
            // When absent, description falls back to an empty string, and optString without a
            // default also gives empty strings for releasesAt and expiresAt.
            this.description = source.optString("description", "");
            this.releasesAt  = source.optString("releases_at");
            this.expiresAt   = source.optString("expires_at");
        } catch (Exception e) {
            EconomyLog.e(logTag, "Could not parse Campaign from json: " + source, e);
        }
    }

    /*
     * Serialization
     */
    @Override
    public JSONObject toJsonObject() throws JSONException {
        final JSONObject jso = new JSONObject();
        // These camelCase keys differ from those the source constructor reads, so this output must
        // be read back with fromJsonObject.
        jso.put("class", this.getClass().getName());
        jso.put("code", code);
        // A null xData makes put drop the key, which optJSONObject in fromJsonObject then reads
        // back as null.
        jso.put("xData", xData);
        jso.put("name", name);
        jso.put("description", description);
        jso.put("expiresAt", expiresAt);
        jso.put("releasesAt", releasesAt);
        return jso;
    }

    @Override
    public String toJsonString() throws JSONException {
        return toJsonObject().toString();
    }

    public static Campaign fromJsonObject(JSONObject jso) throws JSONException {
        final String code = jso.getString("code");
        final JSONObject xData = jso.optJSONObject("xData");
        final String name = jso.getString("name");
        // Unlike xData, these four keys are required, and a missing one throws JSONException.
        final String description = jso.getString("description");
        final String releasesAt = jso.getString("releasesAt");
        final String expiresAt = jso.getString("expiresAt");

        return new Campaign(code, xData, name, description, releasesAt, expiresAt);
    }

    public static Campaign fromJsonString(String strJso) throws JSONException {
        return fromJsonObject(new JSONObject(strJso));
    }

    /*
     * Base Item Methods
     */
    public void addItem(Item item) {
        // Routing depends only on the item's flag; nothing removes duplicate codes at insertion.
        if (item.isOriginal()) {
            this.originalItems.add(item);
        } else {
            this.modifiedItems.add(item);
        }
    }

    /**
     * Replaces the item list, sorting each item into original or modified.
     * @param items the new list of items
     */
    public void setItems(List<Item> items) {
        // Both lists are cleared first, so each call replaces the items rather than appending; an
        // empty list leaves the campaign with no items.
        this.originalItems.clear();
        this.modifiedItems.clear();
        for (Item item : items) {
            addItem(item);
        }
    }

    public List<Item> getItems() {
        // The result follows HashMap iteration order, not the order of either list.
        Map<String, Item> combinedItems = new HashMap<String, Item>();

        // Add originals first; modifications second
        for (Item item : this.originalItems) {
            combinedItems.put(item.getCode(), item);
        }

        // Later modifications win. With originals A and B, a modified A, and a deleted B, the
        // result holds only the modified A. Deleting a code that is not present does nothing.
        for (Item item : this.modifiedItems) {
            if (item.isDeleted()) {
                combinedItems.remove(item.getCode());
            } else {
                combinedItems.put(item.getCode(), item);
            }
        }

        return new ArrayList<Item>(combinedItems.values());
    }

    /*
     * Accessors
     */
    public String getCode() {
        return code;
    }

    public JSONObject getXData() {
        return xData;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getReleasesAtAsString() {
        return this.releasesAt;
    }

    /**
     * Parsed again from the stored string on each call.
     */
    public Date getReleasesAt() {
        return DateUtils.dateFromISO8601(this.releasesAt);
    }

    public String getExpiresAtAsString() {
        return this.expiresAt;
    }

    public Date getExpiresAt() {
        return DateUtils.dateFromISO8601(this.expiresAt);
    }

    /*
     * Comparison
     */

    @Override
    public int compareTo(Campaign comparePrice) {
        // A null argument sorts before this campaign.
        if (comparePrice == null) return 1;
        // Campaigns with equal codes compare as 0, whatever their other fields hold.
        if (equals(comparePrice)) return 0;
        // A campaign without a code sorts first; otherwise codes order by String.compareTo.
        if (getCode() == null) return -1;

        return getCode().compareTo(comparePrice.getCode());
    }

    /**
     * Unlike equals, this compares every descriptive field; otherC must not be null.
     */
    public boolean isExactMatch(Campaign otherC) {
        boolean exactMatch = true;
        exactMatch = exactMatch && EqualsUtils.areEqual(this.code, otherC.code);
        // A null xData matches only another null xData; JSON objects are compared by their string
        // form, which depends on key order.
        exactMatch = exactMatch && EqualsUtils.areEqual(String.valueOf(this.xData), String.valueOf(otherC.xData));
        exactMatch = exactMatch && EqualsUtils.areEqual(this.name, otherC.name);
        exactMatch = exactMatch && EqualsUtils.areEqual(this.description, otherC.description);
        exactMatch = exactMatch && EqualsUtils.areEqual(this.releasesAt, otherC.releasesAt);
        exactMatch = exactMatch && EqualsUtils.areEqual(this.expiresAt, otherC.expiresAt);
        return exactMatch;
    }

    /*
     * Hashing and equality
     */
    @Override
    public int hashCode() {
        // Only the code is hashed, matching equals.
        return HashCodeUtils.hash(23, getCode());
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;
        Campaign other = (Campaign) obj;
        // Identity is the code alone, so two campaigns with the same code but different names are
        // equal.
        if (code == null) {
            if (other.code != null)
                return false;
        } else if (!code.equals(other.code))
            return false;
        return true;
    }
}
