/*
 * Stand-in for com.squareup.wpicasso.OkHttp3Downloader of Picasso (repackaged), which no registry serves here.
 * Written from the calls in this program: only the members that it uses. Methods that would reach
 * the service do nothing and answer empty.
 */
package com.squareup.wpicasso;

public class OkHttp3Downloader {
  public OkHttp3Downloader() {}
  public OkHttp3Downloader(okhttp3.OkHttpClient p0) {}
}
