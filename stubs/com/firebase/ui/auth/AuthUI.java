/*
 * Stand-in for com.firebase.ui.auth.AuthUI of FirebaseUI, which no registry serves here.
 * Written from the calls in this program: only the members that it uses. Methods that would reach
 * the service do nothing and answer empty.
 */
package com.firebase.ui.auth;

public class AuthUI {
  public static Object getInstance() { return null; }

  public static class IdpConfig {
  }

  public static class SignInIntentBuilder {
  }
}
