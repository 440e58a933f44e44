/*
 * Stand-in for com.google.firebase.auth.FirebaseUser of Firebase, which no registry serves here.
 * Written from the calls in this program: only the members that it uses. Methods that would reach
 * the service do nothing and answer empty.
 */
package com.google.firebase.auth;

public class FirebaseUser {
  public FirebaseUser() {}
  /**
   * Null here; Firebase gives a Task.
   */
  public com.google.android.gms.tasks.Task getIdToken(boolean p0) { return null; }
}
