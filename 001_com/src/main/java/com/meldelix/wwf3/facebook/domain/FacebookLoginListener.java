/*
 * Login callback that adds cancellation and first-connection signals to success and failure.
 */
package com.meldelix.wwf3.facebook.domain;

public interface FacebookLoginListener extends FacebookListener {
   void onCancel();

   void onInitialConnect();
}
