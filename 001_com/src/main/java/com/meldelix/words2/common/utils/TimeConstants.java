/*
 * Empty interface declaring no constants or methods.
 */
package com.meldelix.words2.common.utils;

public interface TimeConstants {
}
