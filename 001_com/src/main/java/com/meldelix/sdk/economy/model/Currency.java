package com.meldelix.sdk.economy.model;

import com.meldelix.sdk.economy.model.json.JsonSerializable;
import com.meldelix.sdk.economy.model.json.JsonSerializingConstants;
import com.meldelix.sdk.economy.util.EqualsUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Currency is a data object representing anything that exists in an Economy
 * Currency.
 */
public class Currency implements JsonSerializable, JsonSerializingConstants {

    private String code;
    private String nameSingular;
    private String namePlural;

    /**
     * Constructs a new 'Currency' object.
     * *
     * @param code           The unique code for the Currency.
     * @param nameSingular   Name of the Currency in its singular form.
     * @param namePlural     Name of the Currency in its plural form.
     */
    public Currency(String code, String nameSingular, String namePlural) {
        this.code = code;
        this.nameSingular = nameSingular;
        this.namePlural = namePlural;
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
        serialized.put("nameSingular", this.nameSingular);
        serialized.put("namePlural", this.namePlural);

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
     * Deserializes a JSONObject into a Currency
     * *
     * @param object The input object
     * @return A Currency
     * @throws JSONException
     */
    public static Currency fromJsonObject(JSONObject object) throws JSONException {
        String code = object.getString("code");
        String nameSingular = object.getString("nameSingular");
        String namePlural = object.getString("namePlural");

        return new Currency(code, nameSingular, namePlural);
    }

    /**
     * Deserializes a String into a Currency
     * *
     * @param str The input String
     * @return a Currency
     * @throws JSONException
     */
    public static Currency fromJsonString(String str) throws JSONException {
        return Currency.fromJsonObject(new JSONObject(str));
    }

    /**
     * Unique identifier for the Currency.
     *
     * @return a String uniquely identifying the objected defined by this
     * Currency.
     */
    public String getCode() {
        return this.code;
    }

    /**
     * Gets the name of the singular form of the Currency object.
     *
     * @return the singular name of the object described by this Currency.
     */
    public String getNameSingular() {
        return this.nameSingular;
    }

    /**
     * Gets the name of the plural form of the Currency object.
     *
     * @return the plural name of the object described by this Currency.
     */
    public String getNamePlural() {
        return this.namePlural;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // Hashes the code only, matching equals, which ignores the names.
        result = prime * result + ((code == null) ? 0 : code.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;
        Currency other = (Currency) obj;
        if (code == null) {
            if (other.code != null)
                return false;
        } else if (!code.equals(other.code))
            return false;
        return true;
    }

    /**
     * Compares two currency objects to see if they are exact matches
     *
     * @param other currency to test
     * @return true if they are exact match otherwise false
     */
    public boolean isExactMatch(Currency other) {
        return EqualsUtils.areEqual(code, other.code) && EqualsUtils.areEqual(namePlural, other.namePlural) &&
                EqualsUtils.areEqual(nameSingular, other.nameSingular);
    }
}
