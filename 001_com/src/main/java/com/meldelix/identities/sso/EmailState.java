/*
 * Holds one account email's id, its verification flag and an optional marketing opt-in, and
 * converts it to and from JSON. toJson and Parse(JSONObject) use the same keys, so a value written
 * by one reads back through the other; the String overload only wraps the text in a JSONObject
 * first.
 */
package com.meldelix.identities.sso;

import org.json.JSONException;
import org.json.JSONObject;

public class EmailState {

  public final String emailId;
  public final boolean verified;
  /**
   * Null means no opt-in value is known; toJson then leaves the key out entirely.
   */
  public final Boolean marketingOptIn;

  public EmailState(String emailId, boolean verified, Boolean marketingOptIn) {
    this.emailId = emailId;
    this.verified = verified;
    this.marketingOptIn = marketingOptIn;
  }

  public static EmailState Parse(String str) {
    try {
      return Parse(new JSONObject(str));
    } catch (JSONException e) {
      e.printStackTrace();
      return null;
    }
  }

  public JSONObject toJson() {
    try {
      JSONObject json = new JSONObject();
      json.put("id", emailId);
      json.put("verified", verified);
      if (marketingOptIn != null) {
        json.put("marketing_opt_in", marketingOptIn);
      }
      return json;
    } catch (JSONException e) {
      e.printStackTrace();
      return null;
    }
  }

  @Override
  public String toString() {
    return toJson().toString();
  }

  public static EmailState Parse(JSONObject jsonObject) {
    try {
      String id = jsonObject.getString("id");
      boolean verified = jsonObject.getBoolean("verified");
      // isNull is true for a missing key as well as an explicit JSON null, so both read back as
      // null.
      Boolean marketingOptIn = jsonObject.isNull("marketing_opt_in") ? null :
          jsonObject.getBoolean("marketing_opt_in");
      return new EmailState(id, verified, marketingOptIn);
    } catch (JSONException e) {
      e.printStackTrace();
      return null;
    }
  }

}
