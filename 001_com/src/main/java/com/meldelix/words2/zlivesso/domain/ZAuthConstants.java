/*
 * Declares an empty class with no constants or members.
 */
package com.meldelix.words2.zlivesso.domain;

public class ZAuthConstants {
}
