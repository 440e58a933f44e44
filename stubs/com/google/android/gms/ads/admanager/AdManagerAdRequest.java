/*
 * Stand-in for com.google.android.gms.ads.admanager.AdManagerAdRequest of Google Mobile Ads (Play services ads), which no registry serves here.
 * Written from the calls in this program: only the members that it uses. Methods that would reach
 * the service do nothing and answer empty.
 */
package com.google.android.gms.ads.admanager;

public class AdManagerAdRequest {
  public AdManagerAdRequest() {}

  private final java.util.Map<String, String> customTargeting = new java.util.HashMap<>();
  private final java.util.Map<Class<?>, android.os.Bundle> networkExtras = new java.util.HashMap<>();

  public android.os.Bundle getCustomTargeting() {
    android.os.Bundle targeting = new android.os.Bundle();
    for (java.util.Map.Entry<String, String> entry : customTargeting.entrySet()) targeting.putString(entry.getKey(), entry.getValue());
    return targeting;
  }

  public static class Builder {
    private final AdManagerAdRequest request = new AdManagerAdRequest();
    public Builder() {}
    /**
     * Values are kept as strings only, while the SDK also accepts a list of strings for a key.
     */
    public Builder addCustomTargeting(String key, String value) { request.customTargeting.put(key, value); return this; }
    /**
     * The extras are stored, but this stub offers no getter for them, unlike the SDK's
     * getNetworkExtrasBundle.
     */
    public Builder addNetworkExtrasBundle(Class<?> adapterClass, android.os.Bundle extras) { request.networkExtras.put(adapterClass, extras); return this; }
    /**
     * Returns the builder's single request rather than a new one, so builder calls made after
     * build still change that request; the SDK builds a separate request.
     */
    public AdManagerAdRequest build() { return request; }
  }
}
