/*
 * Stand-in for com.helpshift.chat.HSChatEventsHandler of Helpshift, which no registry serves here: hands the
 * web chat's events to the UI callback it holds weakly (a).
 */
package com.helpshift.chat;

public class HSChatEventsHandler {
  public java.lang.ref.WeakReference<HSWebchatToUiCallback> a = new java.lang.ref.WeakReference<>(null);
  public HSChatEventsHandler() {}
}
