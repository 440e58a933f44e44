/*
 * Stand-in for com.appboy.models.cards.TextAnnouncementCard of Braze (Appboy) SDK, which no registry serves here.
 * Written from the calls in this program: only the members that it uses. Methods that would reach
 * the service do nothing and answer empty.
 */
package com.appboy.models.cards;

public class TextAnnouncementCard {
  public TextAnnouncementCard() {}
}
