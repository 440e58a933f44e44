/*
 * Stand-in for com.applovin.impl.sdk.c.b of the AppLovin SDK (not served here): a named setting with its
 * default value. Only what the program calls: a(name, defaultValue).
 */
package com.applovin.impl.sdk.c;

public class b {
  public final String name;
  public final long defaultValue;

  private b(String name, long defaultValue) {
    this.name = name;
    this.defaultValue = defaultValue;
  }

  public static b a(String name, long defaultValue) { return new b(name, defaultValue); }
}
