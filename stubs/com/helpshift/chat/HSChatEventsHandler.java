/*
 * Stand-in for com.helpshift.chat.HSChatEventsHandler of Helpshift SDK, which no registry serves here.
 * Written from the calls in this program: only the members that it uses. Methods that would reach
 * the service do nothing and answer empty.
 */
package com.helpshift.chat;

public class HSChatEventsHandler {
  public int a;
  public HSChatEventsHandler() {}
}
