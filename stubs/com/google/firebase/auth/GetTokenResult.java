/*
 * Stand-in for com.google.firebase.auth.GetTokenResult of Firebase, which no registry serves here.
 * Written from the calls in this program: only the members that it uses. Methods that would reach
 * the service do nothing and answer empty.
 */
package com.google.firebase.auth;

public class GetTokenResult {
  public GetTokenResult() {}
  public String getToken() { return ""; }
}
