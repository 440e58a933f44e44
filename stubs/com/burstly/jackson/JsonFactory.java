/*
 * Stand-in for com.burstly.jackson.JsonFactory of Burstly SDK, which no registry serves here.
 * Written from the calls in this program: only the members that it uses. Methods that would reach
 * the service do nothing and answer empty.
 */
package com.burstly.jackson;

public class JsonFactory {
  public JsonFactory() {}
  public com.burstly.jackson.JsonParser createJsonParser(java.io.Reader p0) { return new com.burstly.jackson.JsonParser(); }
}
