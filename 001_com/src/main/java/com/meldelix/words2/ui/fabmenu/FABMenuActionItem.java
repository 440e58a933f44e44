/*
 * Base for an entry in the floating action menu. Subclasses fill in title, subtitle, icon and
 * their click action. The natural order sorts items by ascending priority, so lower numbers are
 * added to the menu first.
 */
package com.meldelix.words2.ui.fabmenu;

import android.support.annotation.DrawableRes;

public abstract class FABMenuActionItem implements Comparable<FABMenuActionItem> {
  protected int priority;
  
  protected FABMenuActionItem.OnClickListener onClickListener;
  
  protected String title;
  
  protected String subtitle;
  
  protected String iconImageUrl;
  
  @DrawableRes
  protected int iconResourceId;
  
  /**
   * Marks that no drawable is set; a cell compares against it to choose between the drawable and
   * an image loaded from iconImageUrl.
   */
  public static int defaultIconResourceId = -1;
  
  public FABMenuActionItem(int priority) {
    this.priority = priority;
    this.iconResourceId = defaultIconResourceId;
  }
  
  @DrawableRes
  public int getIconResourceId() { return this.iconResourceId; }
  
  public String getTitle() { return this.title; }
  
  public String getSubtitle() { return this.subtitle; }
  
  public String getIconImageUrl() { return this.iconImageUrl; }
  
  public void setOnClickListener(FABMenuActionItem.OnClickListener listener) { this.onClickListener = listener; }
  
  /**
   * Equal priorities compare as 0, so those items keep their given order under the stable sort in
   * setActionItems.
   */
  @Override
  public int compareTo(FABMenuActionItem other) { return (this.priority > other.priority) ? 1 : ((this.priority < other.priority) ? -1 : 0); }
  
  protected abstract void onClick();

    public interface OnClickListener {
      void onClick();
    }
}
