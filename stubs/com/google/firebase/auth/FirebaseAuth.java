/*
 * Stand-in for com.google.firebase.auth.FirebaseAuth of Firebase, which no registry serves here.
 * Written from the calls in this program: only the members that it uses. Methods that would reach
 * the service do nothing and answer empty.
 */
package com.google.firebase.auth;

public class FirebaseAuth {
  public FirebaseAuth() {}
  /**
   * Never null here, unlike signed-out Firebase.
   */
  public com.google.firebase.auth.FirebaseUser getCurrentUser() { return new com.google.firebase.auth.FirebaseUser(); }
  public static com.google.firebase.auth.FirebaseAuth getInstance() { return new com.google.firebase.auth.FirebaseAuth(); }
  public Object useAppLanguage() { return null; }
}
