/*
 * Declares no members, so it supplies no constants.
 */
package com.meldelix.wwf3.zlivesso.domain;

public class ZAuthConstants {
}
