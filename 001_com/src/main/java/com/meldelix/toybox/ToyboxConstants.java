/*
 * Holder class whose private constructor prevents instances; it declares no constants.
 */
package com.meldelix.toybox;

public final class ToyboxConstants {
  private ToyboxConstants() {}
}
