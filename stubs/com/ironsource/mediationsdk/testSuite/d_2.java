/*
 * Stand-in for the IronSource SDK's test-suite event helper com.ironsource.mediationsdk.testSuite.d (named d_2
 * where the program names it, beside its package testSuite.d; the SDK is not served here). Only what the
 * program calls: a(isAuction), a new event's params; b(), the current auction params (none without the SDK's
 * auction); a(eventId, params), which hands the event to the event manager stand-in.
 */
package com.ironsource.mediationsdk.testSuite;

import com.ironsource.environment.c.a;
import com.ironsource.mediationsdk.events.e;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public final class d_2 {
  private d_2() {}

  public static JSONObject a(boolean isAuction) { return new JSONObject(); }

  public static Map<String, List<Object>> b() { return new HashMap<>(); }

  public static void a(int eventId, JSONObject params) {
    e.d().b(new a(eventId, System.currentTimeMillis(), params));
  }
}
