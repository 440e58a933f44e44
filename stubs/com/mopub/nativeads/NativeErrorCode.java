/*
 * Stand-in for com.mopub.nativeads.NativeErrorCode of MoPub SDK, which no registry serves here.
 * Written from the calls in this program: only the members that it uses. Methods that would reach
 * the service do nothing and answer empty.
 */
package com.mopub.nativeads;

public class NativeErrorCode {
  public NativeErrorCode() {}
}
