/*
 * Declares only an empty nested permission class with no members.
 */
package com.meldelix.wwf3;

public final class Manifest {
  public static final class permission {
  }
}
