/*
 * Stand-in for com.mopub.mobileads.AppLovinAdapterConfiguration of the MoPub AppLovin adapter (not served here).
 * Only what the program calls: setCachedInitializationParameters, which keeps the server extras of the last load.
 */
package com.mopub.mobileads;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class AppLovinAdapterConfiguration {
  private final Map<String, String> cachedInitializationParameters = new HashMap<>();

  public void setCachedInitializationParameters(Context context, Map<String, String> parameters) {
    cachedInitializationParameters.clear();
    if (parameters != null) cachedInitializationParameters.putAll(parameters);
  }
}
