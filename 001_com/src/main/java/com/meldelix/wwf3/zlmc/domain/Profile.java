/*
 * Holds a user profile as a concurrent map from ProfileField keys to values, with nested value
 * types for a password and a location. Profiles are built from server JSON by deserialize, from a
 * database row by fromCursor, or through setters, and all of these go through setField, which
 * drops nulls. serializeFields goes the other way for chosen fields, turning Location, Password
 * and Privacy values into their JSON forms, and calculateCompleteness counts which of a given set
 * of fields are filled.
 */
package com.meldelix.wwf3.zlmc.domain;

import android.database.Cursor;

import com.meldelix.wwf3.common.utils.MiscUtils;
import com.meldelix.wwf3.zlmc.domain.ProfilesDefs.ProfileField;

import java.util.Collection;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class Profile {

  /**
   * Wraps a new password value, written under the key newPassword by both toJSONObject and toMap.
   */
  public static class ProfilePassword {
    public String password;

    public ProfilePassword(final String password) {
      this.password = password;
    }

    @Override
    public boolean equals(final Object other) {
      // A null argument counts as equal when this password is itself null, so an empty wrapper
      // matches null.
      if (other == null) {
        return password == null;
      }
      return other instanceof ProfilePassword && password.equals(((ProfilePassword) other).password);
    }

    public String getPassword() {
      return password;
    }

    @Override
    public int hashCode() {
      return password != null ? password.hashCode() : 0;
    }

    public JSONObject toJSONObject() throws JSONException {
      JSONObject jso = new JSONObject();
      jso.put("newPassword", password);
      return jso;
    }

    public Map<String, Object> toMap() {
      HashMap<String, Object> map = new HashMap<String, Object>();
      map.put("newPassword", password);
      return map;
    }

    @Override
    public String toString() {
      // A null password prints as an empty string.
      return password == null ? "" : password;
    }
  }
  
  /**
   * A location with country, zip, city, state and coordinates, read from and written to JSON under
   * fixed keys.
   */
  public static class ProfileLocation {

    public enum ProfileGender {
      Neutral("o"), Male("m"), Female("f");

      private String value;

      private ProfileGender(final String gender) {
        value = gender;
      }

      @Override
      public String toString() {
        return value;
      }
    };

    public String country = null;
    public String zip = null;
    /**
     * 1000.0 lies outside every valid range, so hasLat and hasLong report false until a real
     * coordinate is set.
     */
    public double latitude = 1000.0;
    public double longitude = 1000.0;
    public String city = null;
    public String state = null;

    public ProfileLocation(final JSONObject json) throws JSONException {
      // Country codes are upper-cased with the English locale, so us becomes US whatever the
      // device locale; missing or null keys leave fields null.
      country = json.isNull("countryCode") ? null : json.getString("countryCode").toUpperCase(Locale.ENGLISH);
      zip = json.isNull("zip") ? null : json.getString("zip");
      // A missing or null latitude keeps the 1000.0 sentinel.
      if (!json.isNull("latitude")) {
        latitude = json.getDouble("latitude");
      }
      if (!json.isNull("longitude")) {
        longitude = json.getDouble("longitude");
      }
      city = json.isNull("city") ? null : json.getString("city");
      state = json.isNull("state") ? null : json.getString("state");
    }

    public ProfileLocation(final String json) throws JSONException {
      this(new JSONObject(json));
    }

    /**
     * Copies field by field; a null source leaves the new location with null strings and sentinel
     * coordinates.
     */
    public ProfileLocation(final ProfileLocation location) {
      if (location != null) {
        country = location.getCountry();
        zip = location.getZip();
        latitude = location.getLat();
        longitude = location.getLong();
        city = location.getCity();
        state = location.getState();
      }
    }

    @Override
    public boolean equals(final Object obj) {
      // A null argument counts as equal only when every string is null and neither coordinate is
      // set.
      if (obj == null) {
        return country == null && 
              zip == null && 
              city == null && 
              state == null && 
              !hasLat() && 
              !hasLong();
      }
      if (obj instanceof ProfileLocation) {
        ProfileLocation other = (ProfileLocation) obj;
        // Coordinates match within 0.01 and only when both sides have them: 40.001 and 40.009 are
        // equal, 40.00 and 40.02 are not, and a set value never equals an unset one.
        if (!MiscUtils.compareStrings(country, other.country)
            || !MiscUtils.compareStrings(city, other.city)
            || !MiscUtils.compareStrings(zip, other.zip)
            || !MiscUtils.compareStrings(state, other.state)
            || (hasLat() != other.hasLat())
            || (hasLat() && !(Math.abs(latitude - other.latitude) < 0.01))
            || (hasLong() != other.hasLong())
            || (hasLong() && !(Math.abs(longitude - other.longitude) < 0.01))) {
          return false;
        }
        return true;
      }
      return false;
    }

    public String getCity() {
      return city;
    }

    public String getCountry() {
      return country;
    }

    public double getLat() {
      return latitude;
    }

    public double getLong() {
      return longitude;
    }

    public String getState() {
      return state;
    }

    public String getZip() {
      return zip;
    }

    /**
     * Valid latitudes are -90 to 90 inclusive; the 1000.0 sentinel falls outside, so it reads as
     * unset.
     */
    public boolean hasLat() {
      return latitude >= -90.0 && latitude <= 90.0;
    }

    public boolean hasLong() {
      return longitude >= -180.0 && longitude <= 180.0;
    }

    @Override
    public int hashCode() {
      // Combines the parts with bitwise OR rather than a multiply-and-add mix.
      int hash = 0;
      hash |= country != null ? country.hashCode() : 0;
      hash |= zip != null ? zip.hashCode() : 0;
      hash |= state != null ? state.hashCode() : 0;
      hash |= city != null ? city.hashCode() : 0;
      hash |= Boolean.valueOf(hasLat()).hashCode();
      hash |= Boolean.valueOf(hasLong()).hashCode();
      hash |= Double.valueOf(latitude).hashCode();
      hash |= Double.valueOf(longitude).hashCode();
      return hash;
    }

    /**
     * Normalizes to upper case like the JSON constructor, so both paths store the same form; null
     * stays null.
     */
    public void setCountry(final String country) {
      this.country = country;
      if (this.country != null) {
        this.country = this.country.toUpperCase(Locale.ENGLISH);
      }
    }

    public void setState(final String state) {
      this.state = state;
    }

    public void setZip(final String zip) {
      this.zip = zip;
    }

    /**
     * Null strings are written as JSONObject.NULL so their keys are still present, while unset
     * coordinates are left out, so reading the result back restores the sentinel.
     */
    public JSONObject toJSONObject() throws JSONException {
      JSONObject json;
      json = new JSONObject();
      json.put("countryCode", country == null ? JSONObject.NULL : country);
      json.put("zip", zip == null ? JSONObject.NULL : zip);
      if (this.hasLat()) {
        json.put("latitude", latitude);
      }
      if (this.hasLong()) {
        json.put("longitude", longitude);
      }
      json.put("city", city == null ? JSONObject.NULL : city);
      json.put("state", state == null ? JSONObject.NULL : state);

      return json;
    }

    /**
     * Unlike toJSONObject, null strings go in as plain Java nulls.
     */
    public Map<String, Object> toMap() {
      HashMap<String, Object> map = new HashMap<String, Object>();
      map.put("countryCode", country);
      map.put("zip", zip);
      if (this.hasLat()) {
        map.put("latitude", latitude);
      }
      if (this.hasLong()) {
        map.put("longitude", longitude);
      }
      map.put("city", city);
      map.put("state", state);
      return map;
    }

    @Override
    public String toString() {
      try {
        return this.toJSONObject().toString();
      } catch (JSONException e) {
        return null;
      }
    }
  }
  
  /**
   * ConcurrentHashMap rejects null values, which is why setField ignores nulls instead of storing
   * them.
   */
  public ConcurrentHashMap<ProfileField, Object> fields = new ConcurrentHashMap<ProfileField, Object>();
  
  /**
   * Walks ProfileField.getJSONFields and skips keys that are absent or JSON null; Privacy and
   * Location are wrapped in their own types, and every other field keeps the raw JSON value.
   */
  public static Profile deserialize(final long bitmasked, JSONObject data) throws JSONException {
    Profile profile = new Profile();
    for(ProfileField f : ProfileField.getJSONFields()) {
      if(!data.has(f.getKey()) || data.isNull(f.getKey())) continue;
      switch(f) {
      case Privacy:
        profile.setPrivacy(new UserPrivacy((JSONObject) data.opt(ProfileField.Privacy.getKey()))); break;
      case Location:
        profile.setLocation(new ProfileLocation(data.optJSONObject(ProfileField.Location.getKey()))); break;
      default: profile.setField(f, data.get(f.getKey()));
      }
    }
    return profile;
  }

  /**
   * Reads the current row by column position, so column i must hold fields[i]; the cursor is not
   * moved, and null is returned when it is past the last row.
   */
  public static Profile fromCursor(final Cursor c, final ProfileField[] fields) {
    if(c.isAfterLast()) {
      return null;
    }
    Profile p = new Profile();
    int idx = 0;
    for(ProfileField f : fields) {
      try {
        String value = c.getString(idx);
        // A null column goes through setField, which ignores it, so that field stays unset.
        if(value != null) {
          if(f == ProfileField.Privacy) p.setField(f, new UserPrivacy(new JSONObject(value)));
          else if(f == ProfileField.Location) p.setField(f, new ProfileLocation(value));
          else p.setField(f, value);
        }
        else p.setField(f, value);
      } catch(JSONException e) {
        // Bad JSON in a Privacy or Location column leaves just that field unset; the finally block
        // still advances the index so later columns stay aligned.
        p.setField(f, null);
      } finally {
        ++idx;
      }
    }
    return p;
  }
  
  /**
   * Takes parallel arrays; when their lengths differ an empty object is returned without writing
   * any key.
   */
  public static JSONObject serializeFields(final ProfileField[] fields, final Object[] values) throws JSONException {
    JSONObject data = new JSONObject();
    int i = 0, count = fields.length;
    if(count != values.length) return data;
    while(i < count) {
      ProfileField f = fields[i];
      Object val = values[i];
      switch(f) {
        case Location:
          // Location and Password values must be of their own types or the cast throws
          // ClassCastException; Privacy is written as its getValue result.
          data.put(f.getKey(), val == null ? JSONObject.NULL : ((ProfileLocation) val).toJSONObject());
          break;
        case Password:
          data.put(f.getKey(), val == null ? JSONObject.NULL : ((ProfilePassword) val).toJSONObject());
          break;
        case Privacy:
          data.put(f.getKey(), val == null ? JSONObject.NULL : ((UserPrivacy)val).getValue());
          break;
        default:
          data.put(f.getKey(), val == null ? JSONObject.NULL : val);
      }
      ++i;
    }
    return data;
  }
  
  /**
   * Returns {filled, asked}; a field counts as filled when it has a value, but Location needs both
   * zip and country. For three fields with two filled the result is {2, 3}; an empty collection
   * gives {0, 0}.
   */
  public int[] calculateCompleteness(Collection<ProfileField> fields) {
    int required = fields.size(), complete = 0;
    for(ProfileField f : fields) {
      boolean fieldComplete = getField(f) != null;
      if(f == ProfileField.Location) {
        fieldComplete = getLocation() != null 
            && getLocation().getZip() != null 
            && getLocation().getCountry() != null ;
      }
      if(fieldComplete) {
        ++complete;
      }
    }
    return new int[] {complete, required};
  }
  
  /**
   * Puts each key and value into a new Profile; the new map holds the same value objects, such as
   * the same ProfileLocation.
   */
  public Profile deepCopy() {
    Profile copy = new Profile();
    for(Map.Entry<ProfileField, Object> e : fields.entrySet()) {
      copy.setField(e.getKey(), e.getValue());
    }
    return copy;
  }
  
  /**
   * The typed getters cast whatever is stored, so each expects a String under its key; a value of
   * another type throws ClassCastException.
   */
  public String getBirthday() {
    return (String) fields.get(ProfileField.Birthday);
  }
  
  public String getCollege() {
    return (String) fields.get(ProfileField.College);
  }
  
  public String getCreateTime() {
    return (String) fields.get(ProfileField.CreationTime);
  }
  
  public String getEmail() {
    return (String) fields.get(ProfileField.Email);
  }
  
  public Object getField(final ProfileField field) {
    return fields.get(field);
  }
  
  public String getFirstName() {
    return (String) fields.get(ProfileField.FirstName);
  }
  
  public String getGender() {
    return (String) fields.get(ProfileField.Gender);
  }
  
  public String getImage() {
    return (String) fields.get(ProfileField.Image);
  }
  
  public String getImageId() {
    return (String) fields.get(ProfileField.ImageId);
  }
  
  public String getImageLock() {
    return (String) fields.get(ProfileField.ImageLock);
  }
  
  public String getLastName() {
    return (String) fields.get(ProfileField.LastName);
  }
  
  public String getLastUpdate() {
    return (String) fields.get(ProfileField.LastUpdate);
  }

  public ProfileLocation getLocation() {
    return (ProfileLocation) fields.get(ProfileField.Location);
  }

  public ProfilePassword getPassword() {
    return (ProfilePassword) fields.get(ProfileField.Password);
  }
  
  public String getPhone() {
    return (String) fields.get(ProfileField.Phone);
  }

  public UserPrivacy getPrivacy() {
    return (UserPrivacy) fields.get(ProfileField.Privacy);
  }

  public String getProfileFrameId() {
    return (String) fields.get(ProfileField.ProfileFrame);
  }
  
  public String getTextLock() {
    return (String) fields.get(ProfileField.TextLock);
  }
  
  public String getUserName() {
    return (String) fields.get(ProfileField.UserName);
  }
  
  public String getZid() {
    return (String) fields.get(ProfileField.Zid);
  }
  
  /**
   * True when every requested field is filled, including for an empty collection.
   */
  public boolean isProfileComplete(Collection<ProfileField> fields) {
    int[] completeness = calculateCompleteness(fields);
    return completeness[0] == completeness[1];
  }

  public void setEmail(final String email) {
    setField(ProfileField.Email, email);
  }
  
  /**
   * Returns the previous value, or null when there was none; a null value is ignored, so a field
   * cannot be cleared through here.
   */
  public Object setField(final ProfileField field, final Object value) {
    if(value == null) return null;
    return fields.put(field, value);
  }
  
  public void setGender(final String gender) {
    setField(ProfileField.Gender, gender);
  }
  
  public void setImage(final String image) {
    setField(ProfileField.Image, image);
  }

  public void setLocation(final ProfileLocation location) {
    setField(ProfileField.Location, location);
  }

  public void setPassword(final ProfilePassword password) {
    setField(ProfileField.Password, password);
  }

  /**
   * Wraps the raw string in a ProfilePassword so getPassword and serializeFields can cast it.
   */
  public void setPassword(final String password) {
    setField(ProfileField.Password, new ProfilePassword(password));
  }
  
  public void setPhone(final String phone) {
    setField(ProfileField.Phone, phone);
  }

  public void setPrivacy(final UserPrivacy privacy) {
    setField(ProfileField.Privacy, privacy);
  }

  public void setUserName(final String userName) {
    setField(ProfileField.UserName, userName);
  }
  
  public void setZid(final String uid) {
    setField(ProfileField.Zid, uid);
  }
  
  @Override
  public String toString() {
    // Prints a fixed subset of fields in key=value form; unset fields print as null.
    StringBuffer sb = new StringBuffer();
    sb.append('{')
        .append(ProfileField.Zid.getKey()).append('=').append(getZid()).append(',')
        .append(ProfileField.FirstName.getKey()).append('=').append(getFirstName()).append(',')
        .append(ProfileField.LastName.getKey()).append('=').append(getLastName()).append(',')
        .append(ProfileField.Privacy.getKey()).append('=').append(getPrivacy()).append(',')
        .append(ProfileField.LastUpdate.getKey()).append('=').append(getLastUpdate()).append(',')
        .append(ProfileField.Image.getKey()).append('=').append(getImage()).append(',')
        .append(ProfileField.ImageId.getKey()).append('=').append(getImageId()).append(',')
        .append(ProfileField.Location.getKey()).append('=').append(getLocation()).append(',')
        .append(ProfileField.Gender.getKey()).append('=').append(getGender()).append(',')
        .append(ProfileField.College.getKey()).append('=').append(getCollege()).append(',')
        .append(ProfileField.Birthday.getKey()).append('=').append(getBirthday()).append(',')
        .append(ProfileField.ImageLock.getKey()).append('=').append(getImageLock()).append(',')
        .append(ProfileField.TextLock.getKey()).append('=').append(getTextLock()).append(',')
        .append(ProfileField.Phone.getKey()).append('=').append(getPhone()).append(',')
        .append(ProfileField.UserName.getKey()).append('=').append(getUserName())
        .append(ProfileField.ProfileFrame.getKey()).append('=').append(getProfileFrameId())
      .append('}');
    return sb.toString();
  }
  
  /**
   * Applies parallel arrays by index; updates must be at least as long as fields, and null entries
   * leave the existing value in place.
   */
  public void updateFields(final ProfileField[] fields, final Object[] updates) {
    for(int i = 0; i < fields.length; ++i) {
      setField(fields[i], updates[i]);
    }
  }
}
