/*
 * Stand-in for com.appboy.ui.widget.TextAnnouncementCardView of Braze (Appboy) SDK, which no registry serves here.
 * Written from the calls in this program: only the members that it uses. Methods that would reach
 * the service do nothing and answer empty.
 */
package com.appboy.ui.widget;

public class TextAnnouncementCardView {
  public static String TAG;
  public Object mCardAction;
  public Object mContext;
  public TextAnnouncementCardView() {}
  public Object handleCardClick(Object p0, com.appboy.models.cards.TextAnnouncementCard p1, Object p2, String p3) { return null; }
}
