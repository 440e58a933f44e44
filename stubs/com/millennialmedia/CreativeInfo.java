/*
 * Stand-in for com.millennialmedia.CreativeInfo of Millennial Media SDK, which no registry serves here.
 * Written from the calls in this program: only the members that it uses. Methods that would reach
 * the service do nothing and answer empty.
 */
package com.millennialmedia;

public class CreativeInfo {
  public CreativeInfo() {}
  public String getCreativeId() { return ""; }
  public String getDemandSource() { return ""; }
}
