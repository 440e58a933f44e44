/*
 * Stand-in for com.burstly.jackson.JsonParser of Burstly SDK, which no registry serves here.
 * Written from the calls in this program: only the members that it uses. Methods that would reach
 * the service do nothing and answer empty.
 */
package com.burstly.jackson;

public class JsonParser {
  public JsonParser() {}
  public Object getBooleanValue() { return null; }
  public String getCurrentName() { return ""; }
  public com.burstly.jackson.JsonToken getCurrentToken() { return new com.burstly.jackson.JsonToken(); }
  public Object getDoubleValue() { return null; }
  public Object getIntValue() { return null; }
  public Object getLongValue() { return null; }
  public Object getText() { return null; }
  public java.util.List<Object> getTokenLocation() { return new java.util.ArrayList<>(); }
  /**
   * Never null here, unlike Jackson at end of input.
   */
  public com.burstly.jackson.JsonToken nextToken() { return new com.burstly.jackson.JsonToken(); }
  public com.burstly.jackson.JsonNode readValueAsTree() { return new com.burstly.jackson.JsonNode(); }
}
