/*
 * Declares an empty interface; implementing it adds no constants or methods.
 */
package com.meldelix.words2.facebook.domain;

public interface FacebookConstants {
}
