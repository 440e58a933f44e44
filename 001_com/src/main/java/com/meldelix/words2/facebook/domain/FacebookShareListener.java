/*
 * Receives a share result as an optional post id and an optional Facebook exception.
 */
package com.meldelix.words2.facebook.domain;

import androidx.annotation.Nullable;

import com.facebook.FacebookException;

public interface FacebookShareListener {
  void onComplete(@Nullable String postId, @Nullable FacebookException facebookException);
}
