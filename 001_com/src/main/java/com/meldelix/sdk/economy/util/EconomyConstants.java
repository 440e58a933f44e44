package com.meldelix.sdk.economy.util;

/**
 * Class used for managing Economy SDK default values throughout the SDK.
 *
 */
public class EconomyConstants {

  /**
   * Defaults to false and can be changed by any class at runtime.
   */
  public static boolean enabled = false;
}
