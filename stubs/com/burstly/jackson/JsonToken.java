/*
 * Stand-in for com.burstly.jackson.JsonToken of Burstly SDK, which no registry serves here.
 * Written from the calls in this program: only the members that it uses. Methods that would reach
 * the service do nothing and answer empty.
 */
package com.burstly.jackson;

public class JsonToken {
  public static int END_ARRAY;
  public static int END_OBJECT;
  public static int START_ARRAY;
  public static int START_OBJECT;
  public static int VALUE_FALSE;
  public static int VALUE_NUMBER_FLOAT;
  public static int VALUE_NUMBER_INT;
  public static int VALUE_STRING;
  public static int VALUE_TRUE;
  public JsonToken() {}
}
