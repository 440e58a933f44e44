/*
 * Scroll view that fires per-item callbacks as registered AnimatableView items enter or leave its
 * visible area. A single ViewTreeObserver scroll listener does the work: it sorts the items once
 * by screen position, then on each move of at least 5 pixels walks them in scroll direction. An
 * item coming into view gets onJustFullyVisible and is recorded in visibleViews; when
 * animateOnHide is on, an item passing out gets onAboutToBeHidden. Layout passes and forceUpdate
 * run the same listener. Nothing happens until setAnimationEnabled(true).
 */
package com.meldelix.words2.ui.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ScrollView;

import com.meldelix.wwf2.free.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;

public class ScrollingAnimatableScrollView
  extends ScrollView
{
  /**
   * Called on every scroll position change, in either direction.
   */
  protected AnimatableScrollViewListener scrollDownListener = null;
  
  ArrayList<AnimatableView> animatableViews = new ArrayList(10);
  /**
   * Items whose onJustFullyVisible has fired and that have not been hidden since; membership keeps
   * the show callback from repeating.
   */
  HashSet<AnimatableView> visibleViews = new HashSet();
  boolean animatableViewsSorted = false;
  boolean animationEnabled = false;
  boolean animateOnHide = false;
  /**
   * Once true, the scroll listener returns at once; only the add and remove methods reset it.
   */
  boolean allViewsVisible = false;
  
  final ViewTreeObserver.OnScrollChangedListener scrollChangedListener = new ViewTreeObserver.OnScrollChangedListener()
  {
    // Starts at -50, so the first check from scroll position 0 sees a 50-pixel increase and walks
    // the list from the top.
    private int lastScrollY = -50;
    // Set after a jump of more than 100 pixels, so the next call runs the full walk without early
    // exits, whatever distance it moved.
    private boolean forceCheck = false;
    final int[] location = { 0, 0 };
    
    public final void onScrollChanged()
    {
      if ((ScrollingAnimatableScrollView.this.animationEnabled) && (!ScrollingAnimatableScrollView.this.allViewsVisible))
      {
        if (!ScrollingAnimatableScrollView.this.animatableViewsSorted)
        {
          // The flag is cleared nowhere in this class, so the list is sorted once, on the first
          // call that gets this far.
          ScrollingAnimatableScrollView.this.animatableViewsSorted = true;
          ScrollingAnimatableScrollView.this.sortAnimatableViews();
        }
        
        ScrollingAnimatableScrollView.this.getLocationOnScreen(this.location);
        int scrollViewY = this.location[1];
        int height = ScrollingAnimatableScrollView.this.getHeight();
        int scrollY = ScrollingAnimatableScrollView.this.getScrollY();
        // Moves of under 5 pixels since the last processed position are ignored unless a check is
        // forced.
        if ((Math.abs(scrollY - this.lastScrollY) >= 5) || (this.forceCheck))
        {
          // A jump of more than 100 pixels only records the new position and forces a check on the
          // next call; no callbacks fire on this call.
          if (Math.abs(scrollY - this.lastScrollY) > 100)
          {
            this.lastScrollY = scrollY;
            this.forceCheck = true;
          }
          else
          {
            // True when scrollY grew, so content moved up. Such moves walk from the top item down;
            // other moves walk from the bottom item up.
            boolean scrollingUp = scrollY > this.lastScrollY;
            this.lastScrollY = scrollY;
            
            int count = ScrollingAnimatableScrollView.this.animatableViews.size();
            if (scrollingUp)
            {
              for (int i = 0; i < count; i++)
              {
                AnimatableView animatableView = ScrollingAnimatableScrollView.this.animatableViews.get(i);
                View view = animatableView.getView();
                
                view.getLocationOnScreen(this.location);
                int viewHeight = view.getHeight() - view.getPaddingBottom() - view.getPaddingTop();
                
                // With the default fractions and a 200-pixel content height, this is 50, and the
                // hide threshold is -20, which the shift below doubles to -40.
                int animateAtHeightDelta = (int)(viewHeight * animatableView.customDeltaHeight());
                int showDeltaHeightPixels = (int)(viewHeight * animatableView.hidingDeltaHeight());
                
                // Top of the view's content, measured from the scroll view's top edge on screen.
                int startY = this.location[1] - scrollViewY + view.getPaddingTop();
                int endY = startY + viewHeight;
                
                // Hide when the content top lies further above the top edge than the doubled
                // threshold, e.g. startY -50 < -40. Show when the content bottom is less than
                // animateAtHeightDelta below the bottom edge, e.g. endY 820 with height 800 gives
                // 20 < 50.
                if (startY < showDeltaHeightPixels << 1)
                {
                  if ((ScrollingAnimatableScrollView.this.animateOnHide) && (ScrollingAnimatableScrollView.this.visibleViews.contains(animatableView)))
                  {
                    animatableView.onAboutToBeHidden();
                    ScrollingAnimatableScrollView.this.visibleViews.remove(animatableView);
                  }
                }
                else if ((endY - height < animateAtHeightDelta) && (!ScrollingAnimatableScrollView.this.visibleViews.contains(animatableView)))
                {
                  ScrollingAnimatableScrollView.this.visibleViews.add(animatableView);
                  animatableView.onJustFullyVisible();
                }
                
                // Items are sorted by position, so once one starts below the bottom edge the rest
                // do too, and the walk stops unless forced.
                if ((startY <= height) || (this.forceCheck))
                  continue;
                break;
              }
              
            }
            else
            {
              for (int i = count - 1; i >= 0; i--)
              {
                AnimatableView animatableView = ScrollingAnimatableScrollView.this.animatableViews.get(i);
                View view = animatableView.getView();
                
                view.getLocationOnScreen(this.location);
                int viewHeight = view.getHeight() - view.getPaddingBottom() - view.getPaddingTop();
                
                int animateAtHeightDelta = (int)(viewHeight * animatableView.customDeltaHeight());
                int showDeltaHeightPixels = (int)(viewHeight * animatableView.hidingDeltaHeight());
                
                int startY = this.location[1] - scrollViewY + view.getPaddingTop();
                int endY = startY + viewHeight;
                
                // Mirror of the walk above. Hide when the bottom extends below the bottom edge by
                // more than the doubled threshold, show when the top is less than
                // animateAtHeightDelta above the top edge, and stop at the first item wholly above
                // the viewport.
                if (height - endY < showDeltaHeightPixels << 1)
                {
                  if ((ScrollingAnimatableScrollView.this.animateOnHide) && (ScrollingAnimatableScrollView.this.visibleViews.contains(animatableView)))
                  {
                    animatableView.onAboutToBeHidden();
                    ScrollingAnimatableScrollView.this.visibleViews.remove(animatableView);
                  }
                }
                else if ((startY > -animateAtHeightDelta) && (!ScrollingAnimatableScrollView.this.visibleViews.contains(animatableView)))
                {
                  ScrollingAnimatableScrollView.this.visibleViews.add(animatableView);
                  animatableView.onJustFullyVisible();
                }
                
                if ((endY >= 0) || (this.forceCheck))
                  continue;
                break;
              }
              
            }
            
            this.forceCheck = false;
            
            // Without hiding, visibleViews only grows, so once its size matches the item count no
            // further callback can fire and the listener goes idle.
            if ((!ScrollingAnimatableScrollView.this.animateOnHide) && (ScrollingAnimatableScrollView.this.visibleViews.size() == ScrollingAnimatableScrollView.this.animatableViews.size()))
            {
              ScrollingAnimatableScrollView.this.allViewsVisible = true;
            }
          }
        }
      }
    }
  };
  
  public ScrollingAnimatableScrollView(Context context) {
    super(context);
    init(null);
  }
  
  public ScrollingAnimatableScrollView(Context context, AttributeSet attrs) {
    super(context, attrs);
    init(attrs);
  }
  
  public ScrollingAnimatableScrollView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    init(attrs);
  }
  
  public void setOnScrollDownListener(AnimatableScrollViewListener scrollDownListener) {
    this.scrollDownListener = scrollDownListener;
  }
  
  protected void onScrollChanged(int l, int t, int oldl, int oldt)
  {
    super.onScrollChanged(l, t, oldl, oldt);
    if (this.scrollDownListener != null)
    {
      this.scrollDownListener.onScrollDown();
    }
  }
  
  public void init(AttributeSet attrs)
  {
    if (attrs != null)
    {
      TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.ScrollingAnimatableScrollView);
      // Inflated views default animateOnHide to true; views built in code keep the field's false.
      this.animateOnHide = typedArray.getBoolean(R.styleable.ScrollingAnimatableScrollView_animateOnHide, true);
    }
    setVerticalScrollBarEnabled(false);
    
    getViewTreeObserver().addOnScrollChangedListener(this.scrollChangedListener);
    
    setOnTouchListener(new View.OnTouchListener()
    {
      public final boolean onTouch(View v, MotionEvent event)
      {
        // Removes and re-adds the shared scroll listener on the observer that is current at touch
        // time; returning false leaves scrolling to ScrollView.
        ScrollingAnimatableScrollView.this.getViewTreeObserver().removeOnScrollChangedListener(ScrollingAnimatableScrollView.this.scrollChangedListener);
        ScrollingAnimatableScrollView.this.getViewTreeObserver().addOnScrollChangedListener(ScrollingAnimatableScrollView.this.scrollChangedListener);
        return false;
      }
    });
    
    getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener()
    {
      public final void onGlobalLayout()
      {
        // Every layout pass reruns the scroll check, subject to its 5-pixel rule; the first pass
        // always qualifies because lastScrollY starts at -50.
        ScrollingAnimatableScrollView.this.forceUpdate();
      }
    });
  }
  
  public void setAnimationEnabled(boolean animationEnabled) {
    this.animationEnabled = animationEnabled;
  }
  
  public void forceUpdate() {
    this.scrollChangedListener.onScrollChanged();
  }
  
  public void addAnimatableView(AnimatableView view) {
    this.animatableViews.add(view);
    this.allViewsVisible = false;
  }
  
  public void removeAllAnimatableViews() {
    this.animatableViews.clear();
    this.visibleViews.clear();
    this.allViewsVisible = false;
  }
  
  public void removeAnimatableView(View view) {
    int count = this.animatableViews.size();
    for (int i = 0; i < count; i++)
    {
      if (this.animatableViews.get(i).getView() == view)
      {
        // Removes only the first item wrapping this exact view, compared by identity, and drops
        // that item from visibleViews as well.
        this.visibleViews.remove(this.animatableViews.remove(i));
        break;
      }
    }
    this.allViewsVisible = false;
  }
  
  public void removeAnimatableView(AnimatableView view) {
    this.animatableViews.remove(view);
    this.visibleViews.remove(view);
    this.allViewsVisible = false;
  }
  
  public void sortAnimatableViews() {
    final int[] location = { 0, 0 };
    Collections.sort(this.animatableViews, new Comparator<AnimatableView>() {
      public final int compare(ScrollingAnimatableScrollView.AnimatableView lhs, ScrollingAnimatableScrollView.AnimatableView rhs) {
        // Orders items by the top of each view on screen, ascending; positions are read at sort
        // time into one shared array.
        lhs.getView().getLocationOnScreen(location);
        int startY = location[1];
        rhs.getView().getLocationOnScreen(location);
        return startY - location[1];
      }
    });
  }
  
  public void reanimateVisibleViews() {
    for (AnimatableView view : this.visibleViews)
    {
      // Fires the show callback again for items already marked visible; visibleViews is left
      // unchanged.
      view.onJustFullyVisible();
    }
  }
  
  public boolean isAnimatableViewVisible(AnimatableView animatableView)
  {
    for (AnimatableView visibleView : this.visibleViews)
      if (visibleView == animatableView)
      {
        return true;
      }
    return false;
  }
  
  /**
   * This method and the next fire callbacks for every item without touching visibleViews, so later
   * scroll checks still follow the recorded state.
   */
  public void animateAllViewsToTarget()
  {
    for (AnimatableView view : this.animatableViews)
      view.onJustFullyVisible();
  }
  
  public void animateAllViewsToZero()
  {
    for (AnimatableView view : this.animatableViews)
      view.onAboutToBeHidden();
  }
  
  public static abstract interface AnimatableScrollViewListener {
    public abstract void onScrollDown();
  }
  

  /**
   * Item callbacks plus two fractions of the view's content height. hidingDeltaHeight (-0.1) sets
   * the hide margin, which is doubled in use; customDeltaHeight (0.25) sets how much of the view
   * may still lie past the edge when it is shown.
   */
  public static abstract class AnimatableView {
    public abstract View getView();
    
    public abstract void onAboutToBeHidden();
    
    public float hidingDeltaHeight() { return -0.1F; }
    public float customDeltaHeight() { return 0.25F; }
    public abstract void onJustFullyVisible();
  }
}
