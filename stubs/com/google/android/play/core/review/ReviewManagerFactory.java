/*
 * Stand-in for com.google.android.play.core.review.ReviewManagerFactory of Google Play Core, which no registry serves here.
 * Written from the calls in this program: only the members that it uses. Methods that would reach
 * the service do nothing and answer empty.
 */
package com.google.android.play.core.review;

public class ReviewManagerFactory {
  public ReviewManagerFactory() {}
  public static com.google.android.play.core.review.ReviewManager create(Object p0) { return new com.google.android.play.core.review.ReviewManager(); }
}
