package com.meldelix.sdk.zlmc.profiles;

import com.meldelix.sdk.zlmc.core.util.MiscUtils;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Aggregate location object, to deal with compound serialization.
 */
public class Profile$ProfileLocation
{
    /** Retrieved country. */
    private String country = null;
    /** Retrieved zip. */
    private String zip = null;
    /** Retrieved latitude (outside legit range for invalid). */
    private double latitude = 1000;
    /** Retrieved longitude (outside legit range for invalid). */
    private double longitude = 1000;
    /** Retrieved city. */
    private String city = null;
    /** Retrieved state. */
    private String state = null;

    @SuppressWarnings("unused")
    private String reserved = null;

    /**
     * Basic constructor.
     *
     * @param loc The User Location to copy from
     */
    public Profile$ProfileLocation(Profile$ProfileLocation loc)
    {
        // A null source leaves every field unset, with latitude and longitude at their
        // out-of-range defaults.
        if (loc != null)
        {
            country = loc.getCountry();
            zip = loc.getZip();
            latitude = loc.getLat();
            longitude = loc.getLong();
            city = loc.getCity();
            state = loc.getState();
        }
    }

    /**
     * Constructor from single location string.
     *
     * @param locationString The serialized user location
     * @throws JSONException If invalid serialization
     */
    public Profile$ProfileLocation(String locationString) throws JSONException
    {
        this(new JSONObject(locationString));
    }

    /**
     * Constructor from JSON data.
     *
     * @param jsonObj The JSON object from which to read the data
     * @throws JSONException If error reading the JSON
     */
    public Profile$ProfileLocation(JSONObject jsonObj) throws JSONException
    {
        // Country codes are upper-cased with Locale.ENGLISH so the result does not depend on the
        // device locale; for example, "us" becomes "US". Absent or null keys leave a field unset.
        country = !jsonObj.isNull("countryCode") ? jsonObj.getString("countryCode").toUpperCase(Locale.ENGLISH) : null;
        zip = !jsonObj.isNull("zip") ? jsonObj.getString("zip") : null;

        // Missing coordinates keep the 1000 default, which hasLat and hasLong treat as unset. A
        // present non-numeric value throws JSONException.
        if (!jsonObj.isNull("latitude"))
        {
            latitude = jsonObj.getDouble("latitude");
        }

        if (!jsonObj.isNull("longitude"))
        {
            longitude = jsonObj.getDouble("longitude");
        }

        city = !jsonObj.isNull("city") ? jsonObj.getString("city") : null;
        state = !jsonObj.isNull("state") ? jsonObj.getString("state") : null;
    }

    /**
     * Get the country code value.
     *
     * @return the country code, or null if not set
     */
    public String getCountry()
    {
        return country;
    }

    /**
     * Set the country code value.
     *
     * @param value the value to set
     */
    public void setCountry(String value)
    {
        // Normalised the same way as in the JSON constructor; null clears the country.
        country = value;
        if (country != null)
        {
            country = country.toUpperCase(Locale.ENGLISH);
        }
    }

    /**
     * Get the zip/postal code as a string; no type checking is performed.
     *
     * @return the zip/postal code, or null if not set
     */
    public String getZip()
    {
        return zip;
    }

    /**
     * Set the zip/postal code as a string; no type checking is performed.
     *
     * @param value the zip/postal code
     */
    public void setZip(String value)
    {
        zip = value;
    }

    /**
     * Get the latitude.
     *
     * @return the user's latitude
     */
    public double getLat()
    {
        return latitude;
    }

    /**
     * Get the longitude.
     *
     * @return the user's longitude
     */
    public double getLong()
    {
        return longitude;
    }

    /**
     * Get the city.
     *
     * @return the user's city, or null if not set
     */
    public String getCity()
    {
        return city;
    }

    /**
     * Get the state/subregion.
     *
     * @return the user's state/subregion, or null if not set
     */
    public String getState()
    {
        return state;
    }

    /**
     * Set the state/subregion.
     *
     * @param value the state/subregion value to set
     */
    public void setState(String value)
    {
        state = value;
    }

    /**
     * Get whether the Latitude has been set.
     *
     * @return whether or not latitude is set
     */
    public boolean hasLat()
    {
        // Latitude defaults to 1000, so any value outside -90 to 90 means unset. hasLong applies
        // the same rule with -180 to 180.
        return latitude >= -90.0 && latitude <= 90.0;
}

    /**
     * Get whether the Longitude has been set.
     *
     * @return whether or not longitude is set
     */
    public boolean hasLong()
    {
        return longitude >= -180.0 && longitude <= 180.0;
}

    @Override
    public String toString()
    {
        String retVal = null;
        try
        {
            // Yields null instead of throwing if serialization fails.
            retVal = toJSONObject().toString();
        }
        catch (JSONException ignore)
        {
        }

        return retVal;
    }

    /**
     * Get the JSON representation of the object.
     *
     * @return the JSON object serialization
     * @throws JSONException if a value cannot be stored
     */
    public JSONObject toJSONObject() throws JSONException
    {
        JSONObject retVal = new JSONObject();

        // Unset strings are written as explicit JSON null, but unset coordinates are left out
        // entirely. The JSON constructor reads both back as unset.
        retVal.put("countryCode", (country == null ? JSONObject.NULL : country));
        retVal.put("zip", (zip == null ? JSONObject.NULL : zip));
        if (hasLat())
        {
            retVal.put("latitude", latitude);
        }

        if (hasLong())
        {
            retVal.put("longitude", longitude);
        }

        retVal.put("city", (city == null ? JSONObject.NULL : city));
        retVal.put("state", (state == null ? JSONObject.NULL : state));

        return retVal;
    }

    /**
     * Utility method to convert a User Location into a map of available fields.
     *
     * @return A map representing the user location.
     */
    public Map<String, Object> toMap()
    {
        Map<String, Object> retVal = new HashMap<String, Object>();

        // Unlike toJSONObject, unset strings map to Java null here; coordinates are still omitted
        // when unset.
        retVal.put("countryCode", country);
        retVal.put("zip", zip);
        if (hasLat())
        {
            retVal.put("latitude", latitude);
        }

        if (hasLong())
        {
            retVal.put("longitude", longitude);
        }

        retVal.put("city", city);
        retVal.put("state", state);

        return retVal;
    }

    @Override
    public boolean equals(Object obj)
    {
        boolean retVal = true;

        if (obj == null)
        {
            // Equal to null only when nothing is set.
            retVal = country == null && zip == null && city == null && state == null && !hasLat() && !hasLong();
}
        else if (!(obj instanceof Profile$ProfileLocation))
        {
            retVal = false;
        }
        else
        {
            Profile$ProfileLocation loc = (Profile$ProfileLocation) obj;

            // null-safe comparison of strings.
            retVal = MiscUtils.compareStrings(country, loc.country);
            retVal &= MiscUtils.compareStrings(city, loc.city);
            retVal &= MiscUtils.compareStrings(zip, loc.zip);
            retVal &= MiscUtils.compareStrings(state, loc.state);

            // Special case for fuzzy gps checks.
            retVal &= hasLat() == loc.hasLat();
            // Both coordinates must be set or both unset before values are compared. Example:
            // latitudes 37.774 and 37.780 differ by 0.006 and compare equal, while 37.774 and
            // 37.790 do not.
            if (retVal && hasLat())
            {
                // Make sure it's within killer precision.
                retVal &= Math.abs(latitude - loc.latitude) < 0.01;
            }

            retVal &= hasLong() == loc.hasLong();
            if (retVal && hasLong())
            {
                // Make sure it's within killer precision.
                retVal &= Math.abs(longitude - loc.longitude) < 0.01;
            }
        }

        return retVal;
    }

    @Override
    public int hashCode()
    {
        int total = 0;
        total |= country != null ? country.hashCode() : 0;
        total |= zip != null ? zip.hashCode() : 0;
        total |= state != null ? state.hashCode() : 0;
        total |= city != null ? city.hashCode() : 0;
        total |= Boolean.valueOf(hasLat()).hashCode();
        total |= Boolean.valueOf(hasLong()).hashCode();
        total |= Double.valueOf(latitude).hashCode();
        total |= Double.valueOf(longitude).hashCode();

        return total;
    }
}
