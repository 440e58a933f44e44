/*
 * Stand-in for com.bugsnag.android.repackaged.dslplatform.json.JsonReader of Bugsnag, which no registry serves here.
 * Written from the calls in this program: only the members that it uses. Methods that would reach
 * the service do nothing and answer empty.
 */
package com.bugsnag.android.repackaged.dslplatform.json;

public class JsonReader {
  public JsonReader() {}

  public static class BindObject<T> {
    public BindObject() {}
  }

  public static class ReadObject<T> {
    public ReadObject() {}
  }
}
