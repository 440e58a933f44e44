/*
 * Extends the success/failure callbacks with cancellation and first-connection notifications.
 */
package com.meldelix.words2.facebook.domain;

public interface FacebookLoginListener extends FacebookListener {
  void onCancel();
  void onInitialConnect();
}
