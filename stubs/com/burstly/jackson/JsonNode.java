/*
 * Stand-in for com.burstly.jackson.JsonNode of Burstly SDK, which no registry serves here.
 * Written from the calls in this program: only the members that it uses. Methods that would reach
 * the service do nothing and answer empty.
 */
package com.burstly.jackson;

public class JsonNode {
  public JsonNode() {}
}
