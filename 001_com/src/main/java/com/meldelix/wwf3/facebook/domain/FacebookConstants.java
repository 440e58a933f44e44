/*
 * Empty interface that declares no constants and no methods.
 */
package com.meldelix.wwf3.facebook.domain;

public interface FacebookConstants {
}
