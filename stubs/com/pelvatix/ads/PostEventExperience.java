/*
 * Stand-in for com.pelvatix.ads.PostEventExperience of Verizon ads SDK (renamed), which no registry serves here.
 * Written from the calls in this program: only the members that it uses. Methods that would reach
 * the service do nothing and answer empty.
 */
package com.pelvatix.ads;

public class PostEventExperience {
  public boolean cacheable;
  public String contentType;
  public org.json.JSONObject data;
  public String id;
  public boolean secret;
  public PostEventExperience() {}
}
