/*
 * Stand-in for com.google.android.gms.auth.UserRecoverableAuthException of Google Play services, which no registry serves here.
 * Written from the calls in this program: only the members that it uses. Methods that would reach
 * the service do nothing and answer empty.
 */
package com.google.android.gms.auth;

/**
 * Not a GoogleAuthException here, unlike the library.
 */
public class UserRecoverableAuthException extends RuntimeException {
  public android.content.Intent getIntent() { return null; }
}
