package com.meldelix.words2.chat.ui;

/**
 * Two fetch modes; package-private, so only this package can use it.
 */
enum FetchType{
    LATEST_MESSAGES,
    PREVIOUS_MESSAGES
}
