/*
 * Holds a keyed inventory entry with a use count and an optional expiry date. Expiry text is
 * parsed as ISO 8601 once, at construction, and nothing changes afterwards.
 */
package com.meldelix.wfframework.datamodel;

import android.text.TextUtils;

import com.meldelix.words2.common.utils.DateUtils;

import java.util.Date;

import org.json.JSONObject;

public class InventoryItem extends ModelObject {

    private final String mKey;
    private final int mCount;
    private final Date mExpires;
    
    public InventoryItem(String key, int count, String expires) {
        mKey = key;
        mCount = count;
        // An empty or null string means no expiry, so getExpiry returns null rather than a parse
        // attempt.
        if (!TextUtils.isEmpty(expires)) {
            mExpires = DateUtils.dateFromISO8601(expires);
        } else {
            mExpires = null;
        }
    }
    
    /**
     * Reads the count from "uses", defaulting to 0, and the expiry from "expires". A null obj
     * gives count 0 and no expiry.
     */
    public InventoryItem(String key, JSONObject obj) {
        mKey = key;
        if (obj != null) {
            mCount = obj.optInt("uses", 0);
            String expiry = obj.optString("expires", null);
            if (!TextUtils.isEmpty(expiry)) {
                mExpires = DateUtils.dateFromISO8601(expiry);
            } else {
                mExpires = null;
            }
        } else {
            mCount = 0;
            mExpires = null;
        }
    }
    
    /**
     * Same as the first constructor, but also passes id to ModelObject.
     */
    public InventoryItem(int id, String key, int count, String expires) {
        super(id);
        mKey = key;
        mCount = count;
        if (!TextUtils.isEmpty(expires)) {
            mExpires = DateUtils.dateFromISO8601(expires);
        } else {
            mExpires = null;
        }
    }

    /**
     * Reports 0 for every item.
     */
    @Override
    public long getServerId() {
        return 0;
    }

    public String getKey() {
        return mKey;
    }
    
    public int getCount() {
        return mCount;
    }
    
    /**
     * May be null when no expiry was given.
     */
    public Date getExpiry() {
        return mExpires;
    }
    
    /**
     * Gives e.g. "<...InventoryItem: k (3) (null)>" for key k, count 3 and no expiry.
     */
    @Override
    public String toString() {
        return new StringBuilder("<")
            .append(getClass().getName())
            .append(": ")
            .append(getKey())
            .append(" (")
            .append(getCount())
            .append(") (")
            .append(getExpiry())
            .append(")>")
            .toString();
    }    
}
