package com.meldelix.wwf3.zlmc.domain;

import android.net.Uri;

import com.chartboost.heliumsdk.impl.CommonUtils;

public final class DefsUtil {

  public static String authoritySuffix;

  public static String getAuthoritySuffix() {
    // setAuthoritySuffix must run before any authority is built; until then every call throws.
    if (authoritySuffix == null) {
      throw new IllegalStateException("INTERNAL ERROR: AuthoritySuffix not initialized");
    }
    return authoritySuffix;
  }

  public static String createAuthority(String authority) {
    // For example, "profiles" with the suffix "app" gives "profiles.app".
    return CommonUtils.concatBuilder(authority, ".").append(getAuthoritySuffix()).toString();
  }

  public static void setAuthoritySuffix(final String suffix) {
    authoritySuffix = suffix;
  }

  public static Uri createUri(final String authority, final String path) {
    // The path is appended without encoding, so any reserved characters in it go into the URI
    // unchanged.
    String uriString = "content://" + authority + "/" + path;
    return Uri.parse(uriString);
  }
}
