/*
 * Stand-in for com.burstly.jackson.JsonParser of Burstly SDK, which no registry serves here.
 * Written from the calls in this program: only the members that it uses. Methods that would reach
 * the service do nothing and answer empty.
 */
package com.burstly.jackson;

public class JsonParser {
  public Object getBooleanValue() { return null; }
  public String getCurrentName() { return null; }
  public com.burstly.jackson.JsonToken getCurrentToken() { return null; }
  public Object getDoubleValue() { return null; }
  public Object getIntValue() { return null; }
  public Object getLongValue() { return null; }
  public Object getText() { return null; }
  public java.util.List<Object> getTokenLocation() { return null; }
  public com.burstly.jackson.JsonToken nextToken() { return null; }
  public com.burstly.jackson.JsonNode readValueAsTree() { return null; }
}
