/*
 * Declares an empty interface that holds no constants and no methods.
 */
package com.meldelix.wwf3.screenshot.domain;

public interface ScreenshotSharingConstants {
}
