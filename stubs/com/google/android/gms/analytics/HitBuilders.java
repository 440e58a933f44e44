/*
 * Stand-in for com.google.android.gms.analytics.HitBuilders of Google Play services, which no registry serves here.
 * Written from the calls in this program: only the members that it uses. Methods that would reach
 * the service do nothing and answer empty.
 */
package com.google.android.gms.analytics;

public class HitBuilders {
  public HitBuilders() {}

  public static class AppViewBuilder {
    public AppViewBuilder() {}
    public android.content.Intent build() { return null; }
  }

  public static class EventBuilder {
    public EventBuilder() {}
    public EventBuilder(String p0, String p1) {}
    /**
     * Null here; the library returns a Map of hit fields.
     */
    public android.content.Intent build() { return null; }
    public com.google.android.gms.analytics.HitBuilders.EventBuilder setCampaignParamsFromUrl(String p0) { return this; }
  }
}
