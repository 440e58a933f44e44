/*
 * Empty class; it declares no constants, fields or methods.
 */
package com.meldelix.words2.free;

public class BuildConstants {
}
