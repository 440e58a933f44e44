/*
 * Marker interface with no members; WordsLiveEOSConfig implements it.
 */
package com.meldelix.wwf3.wordslive.domain;

public interface WordsLiveConstants {
}
