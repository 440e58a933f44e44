/*
 * Stand-in for com.google.firebase.messaging.RemoteMessage, one push message (see FirebaseMessaging here:
 * push is not rebuilt). Holds a message's fields as a Bundle: its data pairs, "collapse_key" and
 * "message_type". Only the members that this program calls.
 */
package com.google.firebase.messaging;

import android.os.Bundle;
import java.util.HashMap;
import java.util.Map;

public class RemoteMessage {
  private final Bundle bundle;

  public RemoteMessage(Bundle bundle) { this.bundle = bundle; }

  public String getMessageType() { return bundle.getString("message_type"); }

  public String getCollapseKey() { return bundle.getString("collapse_key"); }

  public Map<String, String> getData() {
    Map<String, String> data = new HashMap<>();
    for (String key : bundle.keySet()) {
      if (!key.equals("collapse_key") && !key.equals("message_type")) {
        data.put(key, bundle.getString(key));
      }
    }
    return data;
  }
}
