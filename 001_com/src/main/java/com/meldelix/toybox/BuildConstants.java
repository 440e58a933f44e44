/*
 * Empty interface that declares no constants.
 */
package com.meldelix.toybox;

public interface BuildConstants {
}
