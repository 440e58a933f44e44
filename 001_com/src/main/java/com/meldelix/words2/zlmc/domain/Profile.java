/*
 * Represents a user profile as a concurrent map from ProfileField keys to values, with typed
 * getters and setters over that map and two nested value types that convert to JSON and maps.
 * Profiles are built from a Cursor row by fromCursor, from server JSON by deserialize, or field by
 * field with setField; serializeFields turns parallel field and value arrays back into JSON.
 * Privacy and Location are held as objects rather than raw strings, so each entry point converts
 * them. calculateCompleteness counts how many mandatory fields hold a value.
 */
package com.meldelix.words2.zlmc.domain;
import com.meldelix.wwf3.zlmc.domain.UserPrivacy;

import android.database.Cursor;
import android.util.Log;

import com.meldelix.words2.badge.domain.BadgeEvent;
import com.meldelix.wwf3.base.eventbus.Event;
import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.words2.common.utils.MiscUtils;
import com.meldelix.wwf3.zlmc.domain.ProfilesDefs.ProfileField;

import java.util.Collection;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class Profile
{
  private static final String TAG = "Profile";

  
  /**
   * A location value whose coordinates use the out-of-range value 1000 to mean "not set", which
   * hasLat and hasLong detect.
   */
  public static class ProfileLocation
  {
    private String country;
    private String zip;
    private double latitude;
    private double longitude;
    private String city;
    private String state;
    private String placeholder;
    
    //copy constructor for deep copy
    public ProfileLocation(ProfileLocation input) {
        // 1000 lies outside both the latitude and longitude ranges, so a location built from null
        // input reports no coordinates and has all strings null.
        this.country = null;
        this.zip = null;
        this.latitude = 1000;
        this.longitude = 1000;
        this.city = null;
        this.state = null;
        this.placeholder = null;
        
        if (input != null) {
        this.country = input.getCountry();
        this.zip = input.getZip();
        this.latitude = input.getLat();
        this.longitude = input.getLong();
        this.city = input.getCity();
        this.state = input.getState();
      }
    }
    
    public ProfileLocation(JSONObject json) throws JSONException
    {
      country = null;
      zip = null;
      latitude = 1000;
      longitude = 1000;
      city = null;
      state = null;
      placeholder = null;
      
      // isNull is true for both missing and null keys, so those fields keep their defaults;
      // country is upper-cased with Locale.ENGLISH, so "us" becomes "US" whatever the device
      // locale is.
      country = (!json.isNull("countryCode"))		? json.getString("countryCode").toUpperCase(Locale.ENGLISH) : null;
      zip = (!json.isNull("zip"))			? json.getString("zip") : null;
      if(!json.isNull("latitude"))			latitude = json.getDouble("latitude");
      if(!json.isNull("longitude"))			longitude = json.getDouble("longitude");
      if(!json.isNull("city"))				city = json.getString("city");
      if(!json.isNull("state"))				state = json.getString("state");
    }
    
    public ProfileLocation(String json) throws JSONException
    {
      // Malformed JSON text throws JSONException from the JSONObject constructor.
      this(new JSONObject(json));
    }
    
    public String getCountry() { return country; }
    public void setCountry(String country) { 
      // Upper-casing matches the JSON constructor, so both entry points store the country code in
      // the same form.
      this.country = country;
      if (this.country != null) this.country = this.country.toUpperCase(Locale.ENGLISH);
      
    }
    
    public String getZip() { return zip; }
    public void setZip(String zip) { this.zip = zip; }
    
    public double getLat() { return latitude; }
    public double getLong() { return longitude; }
    
    public String getCity() { return city; }
    public String getState() { return state; }
    public void setState(String state) { this.state = state; }
    
    /**
     * These range checks are how the code tells whether a coordinate is present; the default 1000
     * fails both.
     */
    public boolean hasLat() { return latitude >= -90 && latitude <= 90; }
    public boolean hasLong() { return longitude >= -180 && longitude <= 180; }
    
    @Override
    public String toString()
    {
      // Returns null instead of throwing if building the JSON fails.
      try {return toJSONObject().toString();} catch (JSONException e) { return null; }
    }
    
    public JSONObject toJSONObject() throws JSONException
    {
      JSONObject json = new JSONObject();
      // Null strings are written as JSONObject.NULL so those keys are always present; coordinates
      // are left out entirely when out of range.
      json.put("countryCode",  (country == null)	? JSONObject.NULL : country);
      json.put("zip",      (zip == null)		? JSONObject.NULL : zip);
      if(hasLat())	json.put("latitude", latitude);
      if(hasLong())	json.put("longitude", longitude);
      json.put("city",	(city == null)		? JSONObject.NULL : city);
      json.put("state",	(state == null)		? JSONObject.NULL : state);
      
      return json;
    }

    public Map<String, Object> toMap()
    {
      Map<String, Object> map = new HashMap<String, Object>();
      // Unlike toJSONObject, nulls go in as plain Java null, which HashMap accepts.
      map.put("countryCode",	country);
      map.put("zip",		zip);
      if(hasLat())	map.put("latitude", Double.valueOf(latitude));
      if(hasLong())	map.put("longitude", Double.valueOf(longitude));
      map.put("city",		city);
      map.put("state",		state);
      
      return map;
    }
    
    @Override
    public boolean equals(Object other) 
    {   
      // An empty location, with no strings and no coordinates, counts as equal to null.
      if (other == null) {
        return country == null && zip == null && city == null && state == null && !hasLat() && !hasLong();
      }
      if (!(other instanceof ProfileLocation)) return false;
      ProfileLocation ploc = (ProfileLocation)other;
                 
      // Coordinates count as equal within 0.01 and only when both sides have them, so 40.001 and
      // 40.009 match, while a set and an unset latitude never do.
      return (MiscUtils.compareStrings(country, ploc.country) && MiscUtils.compareStrings(city, ploc.city) &&
              MiscUtils.compareStrings(zip, ploc.zip)         && MiscUtils.compareStrings(state, ploc.state) &&
              hasLat() == ploc.hasLat()                       && (!hasLat() || Math.abs(latitude-ploc.latitude) < 0.01) &&
              hasLong() == ploc.hasLong()                     && (!hasLong() || Math.abs(longitude-ploc.longitude) < 0.01)
      );
    }
    
    @Override
    public int hashCode() 
    {   
      // Combines with bitwise OR the hashes of each non-null string, the two presence flags and
      // both raw coordinates.
      int hash = 0;
      if (country != null) hash |= country.hashCode();
      if (zip != null) hash |= zip.hashCode();
      if (state != null) hash |= state.hashCode();
      if (city != null) hash |= city.hashCode();
      hash |= Boolean.valueOf(hasLat()).hashCode();
      hash |= Boolean.valueOf(hasLong()).hashCode();
      hash |= Double.valueOf(latitude).hashCode();
      hash |= Double.valueOf(longitude).hashCode();
      return hash;
    }
    
    public enum ProfileGender
    {
      Neutral   ("o"),
      Male      ("m"),
      Female    ("f");
      
      private String value;
      
      private ProfileGender(String g) { value = g; }
      
      /**
       * Returns the one-letter code, so Female prints as "f".
       */
      @Override public final String toString() { return value; }
    }
  }
  
  
  /**
   * Wraps a password value that is serialized under the key "newPassword" in both JSON and map
   * form.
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
      JSONObject json = new JSONObject();
      json.put("newPassword", password);
      
      return json;
    }
    
    public Map<String, Object> toMap()
    {
      Map<String, Object> map = new HashMap<String, Object>();
      map.put("newPassword", password);
      return map;
    }
    
    public String getPassword() {
      return password;
    }
    
    @Override
    public boolean equals(Object other) 
    {   
      // A null argument counts as equal only when this password is null.
      if (other == null) return password == null;
      return (other instanceof ProfilePassword && password.equals(((ProfilePassword)other).password));
    }
   
    @Override
    public String toString()
    {
      return (password != null) ? password : "";
    }
    
    @Override
    public int hashCode() 
    {   
      int hash = 0;
      if (password != null) hash |= password.hashCode();
      return hash;
    }
  }
  
  /**
   * ConcurrentHashMap does not accept null values, which is why setField drops nulls instead of
   * storing them.
   */
  private ConcurrentHashMap<ProfileField, Object> fieldValues = new ConcurrentHashMap<ProfileField, Object>();
  
  public Profile() 
  {
  }

  public Profile deepCopy() {
      Profile p = new Profile();
      for(Map.Entry<ProfileField, Object> e : fieldValues.entrySet() ) {
          p.setField(e.getKey(), e.getValue());
      }
      return p;
  }
  
  public Object getField(ProfileField name) { return fieldValues.get(name); }

  /**
   * Returns the previous value, or null if there was none; a null value is ignored, so this method
   * cannot clear a field.
   */
  public Object setField(ProfileField name, Object value) 
  { 
    if (value == null) return null;
    return fieldValues.put(name, value); 
  }
  
  public void setPrivacy(UserPrivacy priv) { setField(ProfileField.Privacy, priv); }
  public void setImage(String image) { setField(ProfileField.Image, image); }
  public void setLocation(ProfileLocation location) { setField(ProfileField.Location, location); }
  public void setPassword(ProfilePassword password) { setField(ProfileField.Password, password); }
  /**
   * Wraps the raw string so the Password entry always holds a ProfilePassword, which getPassword
   * and serializeFields cast to.
   */
  public void setPassword(String password) { setField(ProfileField.Password, new ProfilePassword(password)); }
  public void setGender(String gender) { setField(ProfileField.Gender, gender); }

  public void setZid(String zid) { setField(ProfileField.Zid, zid); }
  public void setUserName(String uname) { setField(ProfileField.UserName, uname); }
  
  /**
   * Getters cast what is stored, so storing a value of another type under a key makes the matching
   * getter throw ClassCastException.
   */
  public String getZid() { return (String)fieldValues.get(ProfileField.Zid); }
  public String getFirstName() { return (String)fieldValues.get(ProfileField.FirstName); }
  public String getLastName() { return (String)fieldValues.get(ProfileField.LastName); }
  public String getUserName() { return (String)fieldValues.get(ProfileField.UserName); }
  public String getPhone() { return (String)fieldValues.get(ProfileField.Phone); }
  public void   setPhone(String phoneNumber) 
  { 
    setField(ProfileField.Phone, phoneNumber);  
  }
  public UserPrivacy getPrivacy() { return (UserPrivacy)fieldValues.get(ProfileField.Privacy); }
  public String getLastUpdate() { return (String)fieldValues.get(ProfileField.LastUpdate); }
  public String getImage() { return (String)fieldValues.get(ProfileField.Image); }
  public String getImageId() { return (String)fieldValues.get(ProfileField.ImageId); }
  public ProfileLocation getLocation() { return (ProfileLocation)fieldValues.get(ProfileField.Location); }
  public ProfilePassword getPassword() { return (ProfilePassword)fieldValues.get(ProfileField.Password); }
  public String getGender() { return (String)fieldValues.get(ProfileField.Gender); }
  
  public String getBirthday() { return (String) fieldValues.get(ProfileField.Birthday); }
  public String getImageLock() { return (String)fieldValues.get(ProfileField.ImageLock); }
  public String getTextLock() { return (String)fieldValues.get(ProfileField.TextLock); }
  public String getCollege() { return (String)fieldValues.get(ProfileField.College); }
  public String getProfileFrameId() { return (String)fieldValues.get(ProfileField.ProfileFrame); }


  
  /**
   * Reads the cursor's current row, taking column i for fields[i]; the caller must position the
   * cursor first, and a cursor past the last row gives null.
   */
  public static Profile fromCursor(Cursor cursor, ProfileField[] fields)
  {
    if (cursor.isAfterLast()) return null;
    Profile profile = new Profile();
    int i = 0;
    for (ProfileField field : fields)
    {
      try
      {
        String sfield = cursor.getString(i);
        Object field2 = sfield;
        if (sfield != null)
        {
          // Privacy and Location columns hold JSON text that is parsed into objects; other columns
          // are stored as strings, and null columns are skipped by setField.
          if (field == ProfileField.Privacy) field2 = new UserPrivacy(new JSONObject(sfield));
          else if (field == ProfileField.Location) field2 = new ProfileLocation(sfield);
        }
        profile.setField(field, field2);
        ++i;
      }
      catch (JSONException e)
      {
        // The index still advances when parsing fails, so later columns stay aligned with their
        // fields and the failed field is simply left unset.
        ++i;
      }
    }
    
    return profile;
  }
  
  public void updateFields(ProfileField[] fields, Object[] values) 
  {
      // values must be at least as long as fields, or indexing throws
      // ArrayIndexOutOfBoundsException; null values leave their fields unchanged.
      for (int i = 0; i < fields.length; ++i)
      {
          setField(fields[i], values[i]);
      }
  }

  @Override
  public String toString()
  {
    // The location is printed through ProfileLocation.toString, which gives its JSON form; the
    // password is not included.
    return new StringBuffer()
    .append('{').append(ProfileField.Zid.getKey())      .append('=').append(getZid())
                .append(',').append(ProfileField.FirstName.getKey()).append('=').append(getFirstName())
                .append(',').append(ProfileField.LastName.getKey()).append('=').append(getLastName())
                .append(',').append(ProfileField.Privacy.getKey()).append('=').append(getPrivacy())
                .append(',').append(ProfileField.LastUpdate.getKey()).append('=').append(getLastUpdate())
                .append(',').append(ProfileField.Image.getKey()).append('=').append(getImage())
                .append(',').append(ProfileField.ImageId.getKey()).append('=').append(getImageId())
                .append(',').append(ProfileField.Location.getKey()).append('=').append(getLocation())
                .append(',').append(ProfileField.Gender.getKey()).append('=').append(getGender())
                .append(',').append(ProfileField.College.getKey()).append('=').append(getCollege())
                .append(',').append(ProfileField.Birthday.getKey()).append('=').append(getBirthday())
                .append(',').append(ProfileField.ImageLock.getKey()).append('=').append(getImageLock())
                .append(',').append(ProfileField.TextLock.getKey()).append('=').append(getTextLock())
                .append(',').append(ProfileField.Phone.getKey()).append('=').append(getPhone())
                .append(',').append(ProfileField.UserName.getKey()).append('=').append(getUserName())
                .append(',').append(ProfileField.ProfileFrame.getKey()).append('=').append(getProfileFrameId())
                .append('}')
                .toString();
  } 
  
 
  /**
   * Calculates completeness of the profile
   * @param mandatoryFields mandatory fields for the count check 
   * @return int[2] = {number of complete fields, total fields}
   */
  public int[] calculateCompleteness(Collection<ProfileField> mandatoryFields)
  {
    // Despite their names, full is the number of mandatory fields and total counts the ones that
    // are filled, so the result is {filled, mandatory}.
    int full = mandatoryFields.size();
    int total = 0;
    
    for (ProfileField field : mandatoryFields)
    {
      if (getField(field) == null) continue;
      // Location counts as filled only with both zip and country; for mandatory {Zid, Location}
      // with a zid and a location of "US" but no zip, the result is {1, 2}.
      if (field == ProfileField.Location) {
    	  if (getLocation() == null || getLocation().getZip() == null || getLocation().getCountry() == null) continue;
      }
      
      ++total;
    }
    
    return new int[] { total, full };
  }
  
  
  public boolean isProfileComplete(Collection<ProfileField> mandatoryFields)
  {
    int score[] = calculateCompleteness(mandatoryFields);
    // An empty collection gives {0, 0} and so counts as complete.
    return score[0] == score[1];
  }

	public String getEmail() { 
		return (String)fieldValues.get(ProfileField.Email); 
	}
	public void   setEmail(String email) 
	{ 
		setField(ProfileField.Email, email);  
	}
	
	public String getCreateTime() { 
        return (String) fieldValues.get(ProfileField.CreationTime); 
    }
    
	
	/**
	 * Internal serialization function
	 */
	public static JSONObject serializeFields(ProfileField[] fields, Object[] values) 
																throws JSONException 
	{
	  JSONObject json = new JSONObject();
	  int count = fields.length;
	  // Mismatched array lengths give an empty JSON object rather than an error.
	  if (count != values.length) return json;
	  for (int i = 0; i < count; ++i)
	  {
	    ProfileField f = fields[i];
	    Object val = values[i];
	    // Null values become JSONObject.NULL, so the key is still sent; Privacy is written as its
	    // value, and Location and Password as nested JSON objects.
	    switch (f)
	    {
	    case Privacy:     json.put(f.getKey(), (val == null) ? JSONObject.NULL : ((UserPrivacy)val).getValue()); break;
	    case Location:    json.put(f.getKey(), (val == null) ? JSONObject.NULL : ((ProfileLocation)val).toJSONObject()); break;
	    case Password:    json.put(f.getKey(), (val == null) ? JSONObject.NULL : ((ProfilePassword)val).toJSONObject()); break;
	    default:          json.put(f.getKey(), (val == null) ? JSONObject.NULL : val); break;
	    }
	  }
	  
	  return json;
	}
	
	public static Profile deserialize(long meldelixAccountId, JSONObject json) 
		throws JSONException
	{
	  Profile profile = new Profile();
	  for (ProfileField field : ProfileField.getJSONFields())
	  {
	    // Keys that are missing or explicitly null are skipped, leaving those fields unset.
	    if (!json.has(field.getKey()) || json.isNull(field.getKey())) continue;
	    switch (field)
	    {
	    // The Privacy entry must be a JSON object, since the result of opt is cast directly.
	    case Privacy:       profile.setPrivacy(new UserPrivacy((JSONObject)json.opt(ProfileField.Privacy.getKey()))); break;
	    case Location:      profile.setLocation(new ProfileLocation(json.optJSONObject(ProfileField.Location.getKey()))); break;
	    // Badge data is not stored on the profile; it is sent out as an event tagged with
	    // meldelixAccountId, and a failure to parse it is only logged.
	    case Badge:
            try
            {
                final BadgeEvent badgeEvent = new BadgeEvent(Event.Type.BADGE_META_DATA_RECEIVED, json.getJSONObject(field.getKey()), meldelixAccountId);
                EventBus.getInstance().dispatchEvent(badgeEvent);
            }
            catch(JSONException ex)
            {
                Log.e(TAG, ex.getMessage());
            }
        break;
	    // Other fields keep whatever JSON type arrives, such as a number, so a String getter on
	    // that field would fail its cast.
	    default:         profile.setField(field, json.get(field.getKey())); break;
	    }
	  }
	  return profile;
	}

}
