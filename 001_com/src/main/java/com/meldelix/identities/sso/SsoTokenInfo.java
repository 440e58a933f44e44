/*
 * Pairs a user account with its SSO token and converts the pair to and from JSON, nesting each
 * part's own JSON under "user_account" and "sso_token".
 */
package com.meldelix.identities.sso;

import org.json.JSONException;
import org.json.JSONObject;

public class SsoTokenInfo {

  public final UserAccount userAccount;
  public final SsoToken ssoToken;

  public SsoTokenInfo(UserAccount userAccount, SsoToken ssoToken) {
    this.userAccount = userAccount;
    this.ssoToken = ssoToken;
  }

  public static SsoTokenInfo Parse(String str) {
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
      json.put("user_account", userAccount.toJson());
      json.put("sso_token", ssoToken.toJson());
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

  public static SsoTokenInfo Parse(JSONObject jsonObject) {
    try {
      // Both keys must hold JSON objects or Parse returns null; a nested Parse that fails on its
      // own contents leaves only that field null.
      UserAccount userAccount = UserAccount.Parse(jsonObject.getJSONObject("user_account"));
      SsoToken ssoToken = SsoToken.Parse(jsonObject.getJSONObject("sso_token"));
      return new SsoTokenInfo(userAccount, ssoToken);
    } catch (JSONException e) {
      e.printStackTrace();
      return null;
    }
  }

}
