/*
 * Single share callback in which both postId and error are annotated nullable.
 */
package com.meldelix.wwf3.facebook.domain;

import androidx.annotation.Nullable;

import com.facebook.FacebookException;

public interface FacebookShareListener {
   void onComplete(@Nullable String postId, @Nullable FacebookException error);
}
