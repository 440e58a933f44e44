/*
 * Three-way permission outcome: granted, refused, or an error described by a message.
 */
package com.meldelix.wwf3.facebook.domain;

public interface FacebookPermissionListener {
   void onError(String error);

   void onPermissionGranted();

   void onPermissionRefused();
}
