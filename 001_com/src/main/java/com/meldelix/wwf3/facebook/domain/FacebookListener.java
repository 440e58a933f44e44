/*
 * Callback pair reporting whether an asynchronous Facebook operation succeeded or failed.
 */
package com.meldelix.wwf3.facebook.domain;

public interface FacebookListener {
   void onFailure();

   void onSuccess();
}
