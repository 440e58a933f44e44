/*
 * Declares no constants or methods; implementing it adds nothing.
 */
package com.meldelix.words2.screenshot.domain;

public interface ScreenshotSharingConstants {
}
