/*
 * Stand-in for com.appboy.ui.widget.BaseCardView of Braze (Appboy) SDK, which no registry serves here.
 * Written from the calls in this program: only the members that it uses. Methods that would reach
 * the service do nothing and answer empty.
 */
package com.appboy.ui.widget;

public class BaseCardView {
  public android.content.Context mContext;
  public BaseCardView() {}
}
