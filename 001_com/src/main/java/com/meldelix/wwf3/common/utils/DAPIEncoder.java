/*
 * Builds the session JSON string, with a, n and u at the top level and an s object holding user_id
 * and access_token.
 */
package com.meldelix.wwf3.common.utils;

import org.json.JSONException;
import org.json.JSONObject;

public class DAPIEncoder {
  /**
   * Encodes the supplied session params into a JSON string.
   */
  public static String encodeSession(String sessionA, String sessionN, String sessionU, String userId, String accessToken) throws JSONException {
    JSONObject sessionDataJSON = new JSONObject();
    // org.json's put drops the key when the value is null, so a null userId or accessToken is left
    // out of the output.
    sessionDataJSON.put("user_id", userId);
    sessionDataJSON.put("access_token", accessToken);

    JSONObject sessionJSON = new JSONObject();
    sessionJSON.put("a", sessionA);
    sessionJSON.put("n", sessionN);
    sessionJSON.put("u", sessionU);
    sessionJSON.put("s", sessionDataJSON);

    return sessionJSON.toString();
  }
}
