package com.meldelix.words2.common.utils;

import org.json.JSONException;
import org.json.JSONObject;

public class DAPIEncoder {

  /**
   * Encodes the given session values as a JSON string.
   *
   * @return the encoded session
   * @throws JSONException
   */
  public static String encodeSession(String app, String userName, String uid, String userId,
      String accessToken) throws JSONException {
    JSONObject credentials = new JSONObject();
    // A null userId or accessToken removes the key rather than storing null, as JSONObject.put
    // does for null values.
    credentials.put("user_id", userId);
    credentials.put("access_token", accessToken);

    JSONObject session = new JSONObject();
    session.put("a", app);
    session.put("n", userName);
    session.put("u", uid);
    session.put("s", credentials);

    return session.toString();
  }
}
