/*
 * Callback pair reporting success or failure of a Facebook operation.
 */
package com.meldelix.words2.facebook.domain;

public interface FacebookListener {
  void onSuccess();
  void onFailure();
}
