/*
 * Stand-in for com.helpshift.chat.HSWebchatToUiCallback of Helpshift, which no registry serves here: the UI
 * told of the web chat's events. Only the callback this program calls.
 */
package com.helpshift.chat;

public interface HSWebchatToUiCallback {
  void onWebchatError();
}
