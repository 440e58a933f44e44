/*
 * Stand-in for com.google.android.play.core.tasks.i of Google Play Core (not served here): the Task that the
 * library creates and completes. The program only creates one.
 */
package com.google.android.play.core.tasks;

public class i<ResultT> extends Task<ResultT> {
  public i() {}
}
