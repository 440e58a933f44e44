/*
 * Stand-in for com.applovin.impl.mediation.g of the AppLovin SDK (not served here): the mediated network's
 * description that the SDK's log lines name. Only what the program calls: b(g), its name.
 */
package com.applovin.impl.mediation;

public class g {
  private final String name;

  public g(String name) { this.name = name; }

  public static String b(g network) { return network.name; }
}
