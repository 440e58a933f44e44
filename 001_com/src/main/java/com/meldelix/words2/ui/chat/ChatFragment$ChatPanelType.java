/*
 * Row kinds of the chat list, held by each ChatFragment$ChatPanelData.
 */
package com.meldelix.words2.ui.chat;

public enum ChatFragment$ChatPanelType {
    YourChat,
    TheirChat,
    DateTime,
    LastWord,
    Typing,
    Xpromo
}
