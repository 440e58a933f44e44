/*
 * Declares an empty class with no constants, fields or methods.
 */
package com.meldelix.words2;

public class AppDxConstants {
}
