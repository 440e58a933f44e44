/*
 * Stand-in for com.hyprmx.android.sdk.model.PreloadedVastData of HyprMX SDK, which no registry serves here.
 * Written from the calls in this program: only the members that it uses. Methods that would reach
 * the service do nothing and answer empty.
 */
package com.hyprmx.android.sdk.model;

public class PreloadedVastData {
  public PreloadedVastData() {}
  public org.json.JSONObject getParameters() { return null; }
}
