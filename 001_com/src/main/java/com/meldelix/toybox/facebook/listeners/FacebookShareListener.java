package com.meldelix.toybox.facebook.listeners;

import android.support.annotation.Nullable;

import com.facebook.FacebookException;

public interface FacebookShareListener {
	/**
	 * Called when the share finishes
	 * 
	 * @param postId - id of the post
	 * @param exception - the error, if there was one
	 */
	void onComplete(@Nullable String postId, @Nullable FacebookException exception);
}
