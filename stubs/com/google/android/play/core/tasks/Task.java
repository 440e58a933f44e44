/*
 * Stand-in for com.google.android.play.core.tasks.Task of Google Play Core, which no registry serves here.
 * Written from the calls in this program: only the members that it uses. Methods that would reach
 * the service do nothing and answer empty.
 */
package com.google.android.play.core.tasks;

public class Task<T> {
  public Task() {}
  /** The task is complete at once (unsuccessful: no Play Store here): the listener runs now. */
  public Task<T> addOnCompleteListener(OnCompleteListener<T> p0) { p0.onComplete(this); return this; }
  public boolean isSuccessful() { return false; }
  /**
   * Null here; the library throws when the task failed.
   */
  public T getResult() { return null; }
}
