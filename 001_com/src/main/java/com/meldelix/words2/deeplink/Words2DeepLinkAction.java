/*
 * Enumerates the actions a deep link's path segment can name.
 */
package com.meldelix.words2.deeplink;

public enum Words2DeepLinkAction {
    CREATE_GAME,
    EDIT_PROFILE,
    VIDEO_STREAM
}
