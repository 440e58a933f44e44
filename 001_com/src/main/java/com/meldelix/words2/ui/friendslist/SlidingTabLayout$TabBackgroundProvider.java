package com.meldelix.words2.ui.friendslist;

/**
 * Returns the background drawable resource for the tab at a position.
 */
public abstract interface SlidingTabLayout$TabBackgroundProvider
{
  public abstract int getTabBackground(int position);
}
