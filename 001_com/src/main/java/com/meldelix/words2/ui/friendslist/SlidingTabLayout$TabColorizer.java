package com.meldelix.words2.ui.friendslist;

/**
 * Returns the indicator colour for the tab at a position.
 */
public abstract interface SlidingTabLayout$TabColorizer
{
  public abstract int getIndicatorColor(int position);
}
