/*
 * Stand-in for com.facebook.reactnative.androidsdk.FBSDKPackage of React Native, which no registry serves here.
 * Written from the calls in this program: only the members that it uses. Methods that would reach
 * the service do nothing and answer empty.
 */
package com.facebook.reactnative.androidsdk;

public class FBSDKPackage {
  public FBSDKPackage() {}
}
