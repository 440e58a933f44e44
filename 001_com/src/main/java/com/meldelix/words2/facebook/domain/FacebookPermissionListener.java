/*
 * Reports a permission request as granted, refused, or failed with a message.
 */
package com.meldelix.words2.facebook.domain;

public interface FacebookPermissionListener {
  void onPermissionGranted();
  void onPermissionRefused();
  void onError(String error);
}
