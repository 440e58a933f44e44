package com.meldelix.words2.ui.friendslist;

/**
 * Returns the typeface name for a selected or unselected tab. The name is looked up through
 * TypefaceCache.
 */
public abstract interface SlidingTabLayout$TypefaceProvider
{
  public abstract String getTypeface(boolean selected);
}
