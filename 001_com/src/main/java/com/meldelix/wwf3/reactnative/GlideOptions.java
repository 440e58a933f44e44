package com.meldelix.wwf3.reactnative;

import com.bumptech.glide.request.RequestOptions;

/**
 * The request options type of the app's generated Glide API: GlideRequests keeps its default
 * options as a GlideOptions (Glide's RequestOptions under the app's own type; apply returns the
 * same instance, so the copy stays a GlideOptions).
 */
public final class GlideOptions extends RequestOptions {
}
