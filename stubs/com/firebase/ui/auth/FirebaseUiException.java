/*
 * Stand-in for com.firebase.ui.auth.FirebaseUiException of FirebaseUI, which no registry serves here.
 * Written from the calls in this program: only the members that it uses. Methods that would reach
 * the service do nothing and answer empty.
 */
package com.firebase.ui.auth;

public class FirebaseUiException extends RuntimeException {
  public int getErrorCode() { return 0; }
  public String getMessage() { return ""; }
}
