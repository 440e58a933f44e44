/*
 * Stand-in for com.google.android.gms.auth.GoogleAuthUtil of Google Play services, which no registry serves here.
 * Written from the calls in this program: only the members that it uses. Methods that would reach
 * the service do nothing and answer empty.
 */
package com.google.android.gms.auth;

public class GoogleAuthUtil {
  public GoogleAuthUtil() {}
  /** No Google sign-in service is here: no token can be had. */
  public static String getToken(android.content.Context context, String accountName, String scope)
      throws java.io.IOException, GoogleAuthException {
    throw new java.io.IOException("Google sign-in is not available");
  }
}
