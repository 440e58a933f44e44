package com.meldelix.words2.chat.ui;

/**
 * Kinds of chat rows; each ChatPanelData carries exactly one.
 */
public enum ChatPanelType {
    YourChat,
    TheirChat,
    DateTime,
    LastWord,
    Typing,
    Xpromo,
}
