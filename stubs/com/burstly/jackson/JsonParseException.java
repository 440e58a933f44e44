/*
 * Stand-in for com.burstly.jackson.JsonParseException of Burstly SDK, which no registry serves here.
 * Written from the calls in this program: only the members that it uses. Methods that would reach
 * the service do nothing and answer empty.
 */
package com.burstly.jackson;

public class JsonParseException extends RuntimeException {
  public JsonParseException() {}
  /**
   * Drops location and cause, which Jackson keeps.
   */
  public JsonParseException(String p0, Object p1, Exception p2) { super(p0); }
}
