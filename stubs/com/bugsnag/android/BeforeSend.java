/*
 * Stand-in for com.bugsnag.android.BeforeSend of Bugsnag, which no registry serves here.
 * Written from the calls in this program: the callback run on each report before it is sent.
 */
package com.bugsnag.android;

public interface BeforeSend {
  boolean run(Report report);
}
