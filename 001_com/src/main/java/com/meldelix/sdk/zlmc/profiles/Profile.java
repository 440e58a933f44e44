package com.meldelix.sdk.zlmc.profiles;

import java.util.Locale;
import com.meldelix.sdk.zlmc.core.util.MiscUtils;
import java.util.HashMap;
import android.database.Cursor;
import android.util.Log;

import com.meldelix.toybox.EventBus.Event.Type;
import com.meldelix.toybox.EventBus.EventBus;
import com.meldelix.toybox.EventBus.event.BadgeEvent;

import java.util.Collection;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds profile values keyed by field. An absent key means the field is unset; a null value is
 * never stored.
 */
public class Profile
{
    private static final String logTag = Profile.class.getSimpleName();
    /**
     * ConcurrentHashMap rejects null values, which is why setField drops nulls instead of storing
     * them.
     */
    private ConcurrentHashMap<ProfilesDefs.ProfileField, Object> fields;

    public Profile()
    {
        fields = new ConcurrentHashMap<ProfilesDefs.ProfileField, Object>();
    }

    /**
     * Copies the map entries only; value objects such as a location or privacy end up shared by
     * both profiles.
     */
    public Profile deepCopy()
    {
        Profile retVal = new Profile();
        Set<Map.Entry<ProfilesDefs.ProfileField, Object>> entrySet = fields.entrySet();

        ProfilesDefs.ProfileField key;
        Object value;

        for (Map.Entry<ProfilesDefs.ProfileField, Object> entry : entrySet)
        {
            key = entry.getKey();
            value = entry.getValue();
            retVal.setField(key, value);
        }

        return retVal;
    }

    public Object getField(ProfilesDefs.ProfileField key)
    {
        return fields.get(key);
    }

    public Object setField(ProfilesDefs.ProfileField key, Object value)
    {
        // A null value is ignored and the existing value is kept, so a field cannot be cleared
        // this way. This also avoids the NullPointerException the map would throw.
        if (value == null)
        {
            return null;
        }
        return fields.put(key, value);
    }

    public void setPrivacy(UserPrivacy value)
    {
        setField(ProfilesDefs.ProfileField.Privacy, value);
    }

    public void setImage(String value)
    {
        setField(ProfilesDefs.ProfileField.Image, value);
    }

    public void setLocation(Profile.ProfileLocation value)
    {
        setField(ProfilesDefs.ProfileField.Location, value);
    }

    public void setPassword(Profile.ProfilePassword value)
    {
        setField(ProfilesDefs.ProfileField.Password, value);
    }

    public void setPassword(String value)
    {
        // The string is wrapped so that serializeFields can write it as a password object.
        setField(ProfilesDefs.ProfileField.Password, new Profile.ProfilePassword(value));
    }

    public void setGender(String value)
    {
        setField(ProfilesDefs.ProfileField.Gender, value);
    }

    public void setZid(String value)
    {
        setField(ProfilesDefs.ProfileField.Zid, value);
    }

    public void setUserName(String value)
    {
        setField(ProfilesDefs.ProfileField.UserName, value);
    }

    public String getZid()
    {
        // Getters cast to the expected type; a stored value of another type throws
        // ClassCastException.
        return (String) fields.get(ProfilesDefs.ProfileField.Zid);
    }

    public String getFirstName()
    {
        return (String) fields.get(ProfilesDefs.ProfileField.FirstName);
    }

    public String getLastName()
    {
        return (String) fields.get(ProfilesDefs.ProfileField.LastName);
    }

    public String getUserName()
    {
        return (String) fields.get(ProfilesDefs.ProfileField.UserName);
    }

    public String getPhone()
    {
        return (String) fields.get(ProfilesDefs.ProfileField.Phone);
    }

    public void setPhone(String value)
    {
        setField(ProfilesDefs.ProfileField.Phone, value);
    }


    public UserPrivacy getPrivacy()
    {
        return (UserPrivacy) fields.get(ProfilesDefs.ProfileField.Privacy);
    }

    public String getLastUpdate()
    {
        return (String) fields.get(ProfilesDefs.ProfileField.LastUpdate);
    }

    public String getImage()
    {
        return (String) fields.get(ProfilesDefs.ProfileField.Image);
    }

    public String getImageId()
    {
        return (String) fields.get(ProfilesDefs.ProfileField.ImageId);
    }

    public Profile.ProfileLocation getLocation()
    {
        return (Profile.ProfileLocation) fields.get(ProfilesDefs.ProfileField.Location);
    }

    public Profile.ProfilePassword getPassword()
    {
        return (Profile.ProfilePassword) fields.get(ProfilesDefs.ProfileField.Password);
    }

    public String getGender()
    {
        return (String) fields.get(ProfilesDefs.ProfileField.Gender);
    }

    public String getBirthday()
    {
        return (String) fields.get(ProfilesDefs.ProfileField.Birthday);
    }

    public String getImageLock()
    {
        return (String) fields.get(ProfilesDefs.ProfileField.ImageLock);
    }

    public String getTextLock()
    {
        return (String) fields.get(ProfilesDefs.ProfileField.TextLock);
    }

    public String getCollege()
    {
        return (String) fields.get(ProfilesDefs.ProfileField.College);
    }

    public String getProfileFrameId()
    {
        return (String) fields.get(ProfilesDefs.ProfileField.ProfileFrame);
    }

    /**
     * Create a Profile object from a cursor of the provided fields.
     *
     * @param cursor The cursor to create the profile from
     * @param fields The fields in the cursor
     * @return A new Profile object, or null if the cursor is past the last row
     */
    static public Profile fromCursor(Cursor cursor, ProfilesDefs.ProfileField[] fields)
    {
        Profile retVal = null;

        // A cursor past the last row yields null rather than an empty profile.
        if (!cursor.isAfterLast())
        {
            retVal = new Profile();
            int index = 0;

            for (ProfilesDefs.ProfileField field : fields)
            {
                try
                {
                    // Columns are read by position, so fields must list them in the cursor's
                    // column order.
                    Object value = cursor.getString(index);
                    if (value != null)
                    {
                        if (field == ProfilesDefs.ProfileField.Privacy)
                        {
                            // Privacy and Location columns hold JSON text and are parsed into
                            // objects; all other fields stay strings.
                            value = new UserPrivacy(new JSONObject((String) value));
}
                        else if (field == ProfilesDefs.ProfileField.Location)
                        {
                            value = new Profile.ProfileLocation((String) value);
                        }
                    }
                    retVal.setField(field, value);
                }
                catch (JSONException e)
                {
                }
                // The index advances even when parsing fails, so one bad JSON column leaves only
                // that field unset.
                index++;
            }
        }

        return retVal;
    }

    /**
     * Set the provided fields to the provided values.
     *
     * @param fields The fields to update
     * @param values The new values for the fields
     */
    public void updateFields(ProfilesDefs.ProfileField[] fields, Object[] values)
    {
        // values must be at least as long as fields. Extra values are ignored, and null ones leave
        // their field unchanged.
        for (int i = 0; i < fields.length; i++)
        {
            setField(fields[i], values[i]);
        }
    }

    @Override
    public String toString()
    {
        StringBuffer retVal = new StringBuffer();

        retVal.append('{');
        // Only these fields are listed, so Email, Password and CreationTime never appear. Unset
        // fields print as null.
        retVal.append(ProfilesDefs.ProfileField.Zid.getKey()).append('=').append(getZid()).append(',');
        retVal.append(ProfilesDefs.ProfileField.FirstName.getKey()).append('=').append(getFirstName()).append(',');
        retVal.append(ProfilesDefs.ProfileField.LastName.getKey()).append('=').append(getLastName()).append(',');
        retVal.append(ProfilesDefs.ProfileField.Privacy.getKey()).append('=').append(getPrivacy()).append(',');
        retVal.append(ProfilesDefs.ProfileField.LastUpdate.getKey()).append('=').append(getLastUpdate()).append(',');
        retVal.append(ProfilesDefs.ProfileField.Image.getKey()).append('=').append(getImage()).append(',');
        retVal.append(ProfilesDefs.ProfileField.ImageId.getKey()).append('=').append(getImageId()).append(',');
        retVal.append(ProfilesDefs.ProfileField.Location.getKey()).append('=').append(getLocation()).append(',');
        retVal.append(ProfilesDefs.ProfileField.Gender.getKey()).append('=').append(getGender()).append(',');
        retVal.append(ProfilesDefs.ProfileField.College.getKey()).append('=').append(getCollege()).append(',');
        retVal.append(ProfilesDefs.ProfileField.Birthday.getKey()).append('=').append(getBirthday()).append(',');
        retVal.append(ProfilesDefs.ProfileField.ImageLock.getKey()).append('=').append(getImageLock()).append(',');
        retVal.append(ProfilesDefs.ProfileField.TextLock.getKey()).append('=').append(getTextLock()).append(',');
        retVal.append(ProfilesDefs.ProfileField.Phone.getKey()).append('=').append(getPhone()).append(',');
        retVal.append(ProfilesDefs.ProfileField.UserName.getKey()).append('=').append(getUserName()).append(',');
        retVal.append(ProfilesDefs.ProfileField.ProfileFrame.getKey()).append('=').append(getProfileFrameId());
        retVal.append('}');

        return retVal.toString();
}

    /**
     * Calculate the profile's completeness.
     *
     * @param profileFields The fields to check
     * @return A two-element array containing the number of completed profile fields followed by the total number of profile fields
     */
    public int[] calculateCompleteness(Collection<ProfilesDefs.ProfileField> profileFields)
    {
        int total = profileFields.size();
        int populated = 0;

        for (ProfilesDefs.ProfileField shareField : profileFields)
        {
            // Location counts only when it has both a zip and a country. Example: checking Zid,
            // Email and Location, all set but with the location lacking a country, gives {2, 3}.
            if ((getField(shareField) != null) && (shareField != ProfilesDefs.ProfileField.Location || (getLocation() != null && getLocation().getZip() != null && getLocation().getCountry() != null)))
            {
                populated++;
            }
        }

        int[] retVal = { populated, total };
        return retVal;
    }

    /**
     * Check if the profile is complete.
     *
     * @param profileFields The fields to check
     * @return True if the profile is complete, otherwise false
     */
    public boolean isProfileComplete(Collection<ProfilesDefs.ProfileField> profileFields)
    {
        int[] counts = calculateCompleteness(profileFields);
        // An empty collection gives {0, 0} and so counts as complete.
        return counts[0] == counts[1];
    }


    /**
     * Get the user's email address.
     *
     * @return The user's email address, or null if it has not been set
     */
    public String getEmail()
    {
        return (String) fields.get(ProfilesDefs.ProfileField.Email);
    }

    /**
     * Set the user's email address.
     *
     * @param value The user's new email address
     */
    public void setEmail(String value)
    {
        setField(ProfilesDefs.ProfileField.Email, value);
    }

    public String getCreateTime()
    {
        return (String) fields.get(ProfilesDefs.ProfileField.CreationTime);
    }

    public static JSONObject serializeFields(ProfilesDefs.ProfileField[] fields, Object[] values) throws JSONException
    {
        JSONObject retVal = new JSONObject();
        int length = fields.length;
        if (length != values.length)
        {
            // Mismatched lengths produce an empty object
            return retVal;
        }

        for (int i = 0; i < length; i++)
        {
            ProfilesDefs.ProfileField field = fields[i];
            Object value = values[i];

            // Null values are written as JSONObject.NULL so the key is still present. Non-null
            // values are cast by field and must be of the matching type.
            switch(field)
            {
            case Location:
                Object field_null = JSONObject.NULL;
                if (value != null)
                {
                    field_null = ((Profile.ProfileLocation)value).toJSONObject();
                }
                retVal.put(field.getKey(), field_null);
                break;
            case Password:
                Object pass_null = JSONObject.NULL;
                if (value != null)
                {
                    pass_null = ((Profile.ProfilePassword) value).toJSONObject();
                }
                retVal.put(field.getKey(), pass_null);
                break;
            case Privacy:
                Object privacy_null = JSONObject.NULL;
                if (value != null)
                {
                    // Privacy is written as its getValue() result, not as a nested object.
                    privacy_null = ((UserPrivacy) value).getValue();
                }
                retVal.put(field.getKey(), privacy_null);
                break;
            default:
                retVal.put(field.getKey(), value == null ? JSONObject.NULL : value);
                break;
            }
        }
        return retVal;
    }

    public static Profile deserialize(long userId, JSONObject jsonObject) throws JSONException
    {
        Profile retVal = new Profile();
        ProfilesDefs.ProfileField[] jsonFields = ProfilesDefs.ProfileField.getJSONFields();

        // Only the fields returned by getJSONFields are read; any other keys in the object are
        // ignored.
        for (ProfilesDefs.ProfileField field : jsonFields)
        {
            if (jsonObject.has(field.getKey()))
            {
                // A JSON null leaves the field unset, in line with setField never storing null.
                if(jsonObject.isNull(field.getKey()))
                {
                    continue;
                }

                switch (field)
                {
                    case Location:
                        retVal.setLocation(new Profile.ProfileLocation(jsonObject.optJSONObject(ProfilesDefs.ProfileField.Location.getKey())));
                        break;
                    case Privacy:
                        retVal.setPrivacy(new UserPrivacy((JSONObject)jsonObject.opt(ProfilesDefs.ProfileField.Privacy.getKey())));
                        break;
                    // Badge data is not kept in the profile; it is dispatched on the event bus
                    // tagged with userId. A malformed badge is logged, and the remaining fields
                    // are still read.
                    case Badge:
                        try
                        {
                            JSONObject badgeMetaJson = jsonObject.getJSONObject(field.getKey());
                            EventBus.getInstance().dispatchEvent(
                                    new BadgeEvent(Event.Type.BADGE_META_DATA_RECEIVED, badgeMetaJson, userId));
                        }
                        catch (JSONException e)
                        {
                            Log.e(logTag, e.getMessage());
                        }
                        break;
                    default:
                        // Stored with its JSON type as is, while the getters cast to the type they
                        // expect.
                        retVal.setField(field, jsonObject.get(field.getKey()));
                }
            }
        }

        return retVal;
    }

    /**
     * Wraps a new password so it is serialized under the key used for password changes.
     */
    public static class ProfilePassword
    {
        private String password;

        public ProfilePassword(String password)
        {
            this.password = password;
        }

        public JSONObject toJSONObject() throws JSONException
        {
            JSONObject retVal = new JSONObject();

            // Always sent under "newPassword". With org.json, putting a null value removes the key, so
            // a null password leaves it out.
            retVal.put("newPassword", password);

            return retVal;
        }

        /**
         * Utility method to convert the password into a map of available fields.
         *
         * @return A map representing the user password.
         */
        public Map<String, Object> toMap()
        {
            Map<String, Object> retVal = new HashMap();

            retVal.put("newPassword", password);

            return retVal;
        }

        public String getPassword()
        {
            return this.password;
        }

        @Override
        public boolean equals(Object obj)
        {
            boolean retVal = true;

            if (obj == null)
            {
                // Equal to null only when no password is set, the same convention
                // Profile.ProfileLocation uses.
                retVal = this.password == null;
            }
            else if (!(obj instanceof Profile.ProfilePassword))
            {
                retVal = false;
            }
            else
            {
                Profile.ProfilePassword pass = (Profile.ProfilePassword) obj;

                retVal = this.password == null ? pass.password == null : this.password.equals(pass.password);
            }

            return retVal;
        }

        @Override
        public String toString()
        {
            // A null password gives an empty string rather than "null".
            return this.password != null ? this.password : "";
        }

        @Override
        public int hashCode()
        {
            return this.password != null ? this.password.hashCode() : 0;
    }
    }

    /**
     * Aggregate location object, to deal with compound serialization.
     */
    public static class ProfileLocation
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
        public ProfileLocation(Profile.ProfileLocation loc)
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
        public ProfileLocation(String locationString) throws JSONException
        {
            this(new JSONObject(locationString));
        }

        /**
         * Constructor from JSON data.
         *
         * @param jsonObj The JSON object from which to read the data
         * @throws JSONException If error reading the JSON
         */
        public ProfileLocation(JSONObject jsonObj) throws JSONException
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
            else if (!(obj instanceof Profile.ProfileLocation))
            {
                retVal = false;
            }
            else
            {
                Profile.ProfileLocation loc = (Profile.ProfileLocation) obj;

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

        /**
         * The gender enum.
         */
        public enum ProfileGender
        {
            /**
             * toString returns the one-letter label; for example, Female gives "f".
             */
            Neutral("o"),
            Male("m"),
            Female("f");

            private String label;

            private ProfileGender(String str)
            {
                label = str;
            }

            @Override
            public final String toString()
            {
                return label;
            }
        }
    }
}
