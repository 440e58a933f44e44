/*
 * Horizontally scrolling row of page tabs for a ViewPager. Tab views live inside a TabStrip child.
 * setViewPager builds one tab per adapter page and installs TabPageChangeListener and
 * TabClickListener. Those listeners reach back into this layout through the static accessors to
 * scroll, switch pages and restyle tabs. The custom tab view, even distribution, background and
 * typeface providers, and content descriptions are read only while setViewPager builds the tabs,
 * so set them before that call. Changes to the indicator colorizer are drawn by the strip straight
 * away.
 */
package com.meldelix.words2.ui.friendslist;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.utils.TypefaceCache;
import com.meldelix.wwf2.free.TabClickListener;
import com.meldelix.wwf2.free.TabPageChangeListener;
import com.meldelix.wwf2.free.TabStrip;

public class SlidingTabLayout
  extends HorizontalScrollView
{
  private final TabStrip tabStrip;
  /**
   * Left margin in pixels that is kept in front of the tab being scrolled to, except at the very
   * start.
   */
  private int titleOffset;
  /**
   * 0 means use the default tab view built by createDefaultTabView.
   */
  private int customTabLayoutId;
  private int customTabTextId;
  private ViewPager viewPager;
  private ViewPager.OnPageChangeListener pageChangeListener;
  private SlidingTabLayout.TabBackgroundProvider tabBackgroundProvider;
  private SlidingTabLayout.TypefaceProvider typefaceProvider;
  private boolean distributeEvenly;
  /**
   * Content descriptions by tab position, applied only when setViewPager builds the tabs.
   */
  private SparseArray<String> tabContentDescriptions = new SparseArray<>();
  
  // Accessors used by the tab strip and the page change and click listeners
  public static ViewPager.OnPageChangeListener getPageChangeListener(SlidingTabLayout layout)
  {
    return layout.pageChangeListener;
  }
  
  public static ViewPager getViewPager(SlidingTabLayout layout)
  {
    return layout.viewPager;
  }
  
  public static TabStrip getTabStrip(SlidingTabLayout layout)
  {
    return layout.tabStrip;
  }
  
  public static void scrollToTab(SlidingTabLayout layout, int position, int offset)
  {
    layout.scrollToChildView(position, offset);
  }
  
  public static void applyTabTypeface(SlidingTabLayout layout, View tabView, boolean selected)
  {
    layout.updateTabTypeface(tabView, selected);
  }
  
  public SlidingTabLayout(Context context)
  {
    this(context, null);
  }
  
  public SlidingTabLayout(Context context, AttributeSet attrs)
  {
    this(context, attrs, 0);
  }
  
  public SlidingTabLayout(Context context, AttributeSet attrs, int defStyle)
  {
    super(context, attrs, defStyle);
    
    setHorizontalScrollBarEnabled(false);
    
    // Fill viewport stretches the strip to the full width when the tabs together are narrower than
    // the view, which even distribution relies on.
    setFillViewport(true);
    
    // 24dp in pixels, e.g. 48 px at density 2.0.
    this.titleOffset = ((int)(24.0F * getResources().getDisplayMetrics().density));
    
    this.tabStrip = new TabStrip(context);
    addView(this.tabStrip, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
  }
  
  public void setCustomTabColorizer(SlidingTabLayout.TabColorizer tabColorizer)
  {
    // A custom colorizer takes precedence over the default one. invalidate redraws the indicator
    // right away.
    this.tabStrip.customTabColorizer = tabColorizer;
    this.tabStrip.invalidate();
  }
  
  public void setCustomTypefaceProvider(SlidingTabLayout.TypefaceProvider typefaceProvider)
  {
    this.typefaceProvider = typefaceProvider;
  }
  
  public void setCustomTabBackgroundProvider(SlidingTabLayout.TabBackgroundProvider tabBackgroundProvider)
  {
    this.tabBackgroundProvider = tabBackgroundProvider;
  }
  
  public void setDistributeEvenly(boolean distributeEvenly)
  {
    this.distributeEvenly = distributeEvenly;
  }
  
  public void setSelectedIndicatorColors(int... colors)
  {
    // Removes any custom colorizer so the default colorizer's colors take effect.
    this.tabStrip.customTabColorizer = null;
    this.tabStrip.defaultTabColorizer.indicatorColors = colors;
    this.tabStrip.invalidate();
  }
  
  public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener)
  {
    // Only stored here. setViewPager gives the pager its own TabPageChangeListener, and this
    // listener is exposed to it through getPageChangeListener.
    this.pageChangeListener = listener;
  }
  
  public void setCustomTabView(int layoutResId, int textViewId)
  {
    this.customTabLayoutId = layoutResId;
    this.customTabTextId = textViewId;
  }
  
  public void setViewPager(ViewPager viewPager)
  {
    // Clears the old tabs first so that calling this again for a new or changed pager does not add
    // duplicate tabs. A null pager leaves the strip empty.
    this.tabStrip.removeAllViews();
    
    this.viewPager = viewPager;
    if (viewPager != null)
    {
      viewPager.setOnPageChangeListener(new TabPageChangeListener(this, (byte) 0));
      PagerAdapter adapter = this.viewPager.getAdapter();
      TabClickListener tabClickListener = new TabClickListener(this, (byte) 0);
      for (int i = 0; i < adapter.getCount(); i++)
      {
        View tabView = null;
        TextView customTitleView = null;
        if (this.customTabLayoutId != 0)
        {
          // Inflated with the strip as parent but not attached, so the view gets layout params
          // that match the strip without being added twice.
          tabView = LayoutInflater.from(getContext()).inflate(this.customTabLayoutId, this.tabStrip, false);
          customTitleView = (TextView)tabView.findViewById(this.customTabTextId);
        }
        if (tabView == null)
        {
          tabView = createDefaultTabView(getContext());
        }
        boolean isTextView = TextView.class.isInstance(tabView);
        // The title view is the custom text view if one was found, otherwise the tab itself when
        // it is a TextView.
        TextView titleView = customTitleView == null ? (isTextView ? (TextView)tabView : null) : customTitleView;
        if (this.distributeEvenly)
        {
          LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)tabView.getLayoutParams();
          // Zero width with weight 1 gives every tab an equal share of the strip. For example, 3
          // tabs in 900 px get 300 px each. This cast assumes LinearLayout params.
          layoutParams.width = 0;
          layoutParams.weight = 1.0F;
        }
        if (this.tabBackgroundProvider != null) {
          tabView.setBackgroundResource(this.tabBackgroundProvider.getTabBackground(i));
        }
        titleView.setText(adapter.getPageTitle(i));
        tabView.setOnClickListener(tabClickListener);
        String description = this.tabContentDescriptions.get(i, null);
        if (description != null) {
          tabView.setContentDescription(description);
        }
        // Only the pager's current item starts selected, and it gets the selected typeface.
        boolean selected = this.viewPager.getCurrentItem() == i;
        updateTabTypeface(tabView, selected);
        
        this.tabStrip.addView(tabView);
        if (selected) {
          // Selection is set after the tab is added to the strip.
          tabView.setSelected(true);
        }
      }
    }
  }
  
  /**
   * Default tab: centered 12sp bold all-caps text, the theme's selectable-item background, and
   * 16dp padding on every side (e.g. 48 px at density 3.0).
   */
  protected TextView createDefaultTabView(Context context)
  {
    TextView textView = new TextView(context);
    textView.setGravity(Gravity.CENTER);
    textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12.0F);
    textView.setTypeface(Typeface.DEFAULT_BOLD);
    textView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
    
    TypedValue outValue = new TypedValue();
    getContext().getTheme().resolveAttribute(android.R.attr.selectableItemBackground, outValue, true);
    textView.setBackgroundResource(outValue.resourceId);
    textView.setAllCaps(true);
    
    int padding = (int)(16.0F * getResources().getDisplayMetrics().density);
    textView.setPadding(padding, padding, padding, padding);
    
    return textView;
  }
  
  /**
   * Only stored. Tabs that already exist keep their description until setViewPager builds them
   * again.
   */
  public void setContentDescription(int position, String description)
  {
    this.tabContentDescriptions.put(position, description);
  }
  
  protected void onAttachedToWindow()
  {
    super.onAttachedToWindow();
    // Once attached, scrolls so the pager's current tab is in view. Before any pager is set there
    // is nothing to scroll to.
    if (this.viewPager != null) {
      scrollToChildView(this.viewPager.getCurrentItem(), 0);
    }
  }
  
  /**
   * Scrolls so the tab at tabIndex, moved on by positionOffset pixels, sits titleOffset pixels
   * from the left edge. For example, a tab at left 300 with offset 0 and titleOffset 48 scrolls to
   * 252. Tab 0 at offset 0 scrolls to 0, so the first tab stays flush.
   */
  private void scrollToChildView(int tabIndex, int positionOffset)
  {
    int tabCount = this.tabStrip.getChildCount();
    // Indexes outside the built tabs are ignored, including every index while the strip is empty.
    if ((tabCount == 0) || (tabIndex < 0) || (tabIndex >= tabCount)) {
      return;
    }
    View selectedChild = this.tabStrip.getChildAt(tabIndex);
    if (selectedChild != null)
    {
      int targetScrollX = selectedChild.getLeft() + positionOffset;
      if ((tabIndex > 0) || (positionOffset > 0)) {
        targetScrollX -= this.titleOffset;
      }
      scrollTo(targetScrollX, 0);
    }
  }
  
  private void updateTabTypeface(View tabView, boolean selected)
  {
    // Without a typeface provider, tabs keep the typeface they were created with.
    if (this.typefaceProvider != null)
    {
      String typefaceName = this.typefaceProvider.getTypeface(selected);
      
      TextView titleView = null;
      if ((tabView instanceof TextView))
      {
        titleView = (TextView)tabView;
      }
      else
      {
        // A tab that is not itself a TextView is searched for the custom text view id. With no id
        // set, its typeface is left unchanged.
        int textViewId = this.customTabTextId;
        if (textViewId > 0) {
          titleView = (TextView)tabView.findViewById(this.customTabTextId);
        }
      }
      if (titleView != null) {
        titleView.setTypeface(TypefaceCache.get(Words2Application.getInstance(), typefaceName));
      }
    }
  }

    /**
     * Returns the background resource id for the tab at a position.
     */
    public abstract interface TabBackgroundProvider
    {
      public abstract int getTabBackground(int position);
    }

    /**
     * Returns the typeface name for a selected or unselected tab. The name is looked up through
     * TypefaceCache.
     */
    public abstract interface TypefaceProvider
    {
      public abstract String getTypeface(boolean selected);
    }

    /**
     * Returns the indicator color for the tab at a position, in place of the default colorizer's
     * colors.
     */
    public abstract interface TabColorizer
    {
      public abstract int getIndicatorColor(int position);
    }
}
