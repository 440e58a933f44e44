/*
 * Stand-in for com.ironsource.environment.c.a of IronSource SDK (not served here): one event to report, with
 * its id, its time in milliseconds and its params as a JSON object. Only what the program calls: the
 * constructor, a() (id), b() (timestamp) and c() (params as a JSON string).
 */
package com.ironsource.environment.c;

import org.json.JSONObject;

public class a {
  private final int id;
  private final long timestamp;
  private final JSONObject params;

  public a(int id, long timestamp, JSONObject params) {
    this.id = id;
    this.timestamp = timestamp;
    this.params = params;
  }

  public int a() { return id; }

  public long b() { return timestamp; }

  public String c() { return params == null ? "" : params.toString(); }
}
