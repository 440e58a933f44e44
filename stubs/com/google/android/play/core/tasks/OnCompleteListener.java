/*
 * Stand-in for com.google.android.play.core.tasks.OnCompleteListener of Google Play Core, which no registry serves here.
 * Written from the calls in this program: only the members that it uses. Methods that would reach
 * the service do nothing and answer empty.
 */
package com.google.android.play.core.tasks;

public interface OnCompleteListener<T> {
  void onComplete(com.google.android.play.core.tasks.Task<T> p0);
}
