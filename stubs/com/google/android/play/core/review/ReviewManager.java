/*
 * Stand-in for com.google.android.play.core.review.ReviewManager of Google Play Core, which no registry serves here.
 * Written from the calls in this program: only the members that it uses. Methods that would reach
 * the service do nothing and answer empty.
 */
package com.google.android.play.core.review;

public class ReviewManager {
  public ReviewManager() {}
  /** No Play Store here: the flow completes at once without showing a review. */
  public com.google.android.play.core.tasks.Task<Void> launchReviewFlow(android.app.Activity activity, com.google.android.play.core.review.ReviewInfo reviewInfo) { return new com.google.android.play.core.tasks.Task<>(); }
  /**
   * Never succeeds here; getResult gives null.
   */
  public com.google.android.play.core.tasks.Task<com.google.android.play.core.review.ReviewInfo> requestReviewFlow() { return new com.google.android.play.core.tasks.Task<>(); }
}
