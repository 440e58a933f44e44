/*
 * Stand-in for com.firebase.ui.auth.IdpResponse of FirebaseUI, which no registry serves here.
 * Written from the calls in this program: only the members that it uses. Methods that would reach
 * the service do nothing and answer empty.
 */
package com.firebase.ui.auth;

public class IdpResponse {
  public IdpResponse() {}
  /**
   * This never gives null here, even for a null Intent, unlike FirebaseUI.
   */
  public static com.firebase.ui.auth.IdpResponse fromResultIntent(android.content.Intent p0) { return new com.firebase.ui.auth.IdpResponse(); }
  public com.firebase.ui.auth.FirebaseUiException getError() { return null; }
}
