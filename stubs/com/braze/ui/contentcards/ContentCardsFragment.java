/*
 * Stand-in for com.braze.ui.contentcards.ContentCardsFragment of Braze SDK, which no registry serves here.
 * Written from the calls in this program: only the members that it uses. Methods that would reach
 * the service do nothing and answer empty.
 */
package com.braze.ui.contentcards;

public class ContentCardsFragment {
  public Object mCardAdapter;
  public androidx.recyclerview.widget.RecyclerView mRecyclerView;
  public ContentCardsFragment() {}
  public Object handleContentCardsUpdatedEvent(Object p0) { return null; }
}
