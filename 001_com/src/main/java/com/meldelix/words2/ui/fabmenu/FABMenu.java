/*
 * A floating action button that expands into a colored panel of action item cells. setActionItems
 * sorts the items, builds one cell for each under ids counting up from 54832, and wires its clicks
 * to run the item and then toggle the menu. A toggle through startActivityWithAnimation reads the
 * closed or open state from the button's rotation. It then plays a circular reveal or collapse of
 * the panel, a 45 degree button rotation and the item slides as one set. The open flag flips only
 * when that set ends, and the animating flag ignores further toggles until then.
 */
package com.meldelix.words2.ui.fabmenu;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewAnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meldelix.words2.analytics.Words2ZTrackHelper;
import com.meldelix.wwf2.free.R;
import com.meldelix.wwf2.free.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import android.view.View;

public class FABMenu extends FrameLayout {
  /**
   * Held from init until onFinishInflate reads the reveal color from it and recycles it.
   */
  private TypedArray styledAttributes;
  
  /**
   * Items in priority order after setActionItems; its size bounds the id range searched when
   * building item animations.
   */
  private List<FABMenuActionItem> actionItems = new ArrayList<>();
  
  /**
   * Background color of the item panel, from the fab_menu_reveal_color attribute, or 0 when the
   * attribute is absent.
   */
  private int revealColor;
  
  @BindView(2131755513)
  FrameLayout mFabButtonContainer;
  
  @BindView(2131755512)
  LinearLayout mFabLayout;
  
  /**
   * True once an opening animation has finished; only the animation end listener flips it.
   */
  boolean open;
  
  FABMenu.FABMenuListener menuListener;
  
  /**
   * Set when a toggle starts and cleared when it ends, so toggles requested while an animation
   * runs are dropped.
   */
  boolean animating;
  
  /**
   * Receives taps on the main button and may be null.
   */
  FABMenu.OnClickListener onClickListener;
  
  @BindView(2131755514)
  Button mFab;
  
  private Words2ZTrackHelper zTrackHelper = Words2ZTrackHelper.getInstance();
  
  public FABMenu(Context context) {
    super(context);
    init(context, null);
  }
  
  public FABMenu(Context context, AttributeSet attrs) {
    super(context, attrs);
    init(context, attrs);
  }
  
  public FABMenu(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init(context, attrs);
  }
  
  /**
   * Inflating with this view as root places the layout's views inside this frame before
   * ButterKnife binds the fields to them. The styled attributes are read here but used later, in
   * onFinishInflate.
   */
  private void init(Context context, AttributeSet attrs) {
    LayoutInflater.from(context).inflate(R.layout.fab_menu, this);
    ButterKnife.bind(this);
    this.styledAttributes = context.getTheme().obtainStyledAttributes(attrs, R.styleable.FABMenu, 0, 0);
  }
  
  public void setListener(FABMenu.FABMenuListener listener) {
    this.menuListener = listener;
  }
  
  @Override
  protected void onFinishInflate() {
    super.onFinishInflate();
    // The main button only notifies onClickListener; a tap on it does not toggle the menu by
    // itself.
    if (this.mFab != null)
      this.mFab.setOnClickListener(new FABMenu$2(this)); 
    // The finally block recycles the array even if reading or applying the color throws.
    try {
      this.revealColor = this.styledAttributes.getColor(R.styleable.FABMenu_fab_menu_reveal_color, 0);
      this.mFabLayout.setBackgroundColor(this.revealColor);
    } finally {
      this.styledAttributes.recycle();
    } 
    // Posting defers the touch-area expansion until after layout, when the button's hit rectangle
    // is known.
    if (this.mFabButtonContainer != null)
      this.mFabButtonContainer.post(new FABMenu$6(this)); 
  }
  
  /**
   * A rotation of exactly 0 means closed, so the panel is revealed from radius 0 to its larger
   * side; otherwise it collapses back to 0. For example, a 300 by 500 panel reveals from 0 to 500.
   * Opening always counts a reveal, while closing counts a dismissal only when dismissFlag is
   * non-null.
   */
  public void startActivityWithAnimation(@Nullable Boolean dismissFlag) {
    if (!this.animating) {
      this.animating = true;
      float f = Math.max(this.mFabLayout.getWidth(), this.mFabLayout.getHeight());
      if (this.mFab.getRotation() == 0.0F) {
        animateReveal(0.0F, f);
        this.zTrackHelper.countFlowsFABRevealed();
        return;
      } 
      animateReveal(f, 0.0F);
      if (dismissFlag != null)
        this.zTrackHelper.countFlowsFABDismissed(dismissFlag); 
    } 
  }
  
  /**
   * Toggle that records no dismiss analytics event when closing.
   */
  public void startActivityWithAnimation() { startActivityWithAnimation(null); }
  
  public void setOnClickListener(FABMenu.OnClickListener listener) { this.onClickListener = listener; }
  
  /**
   * Replaces all items: the old cells and list are cleared, and items is sorted in place by
   * priority, which changes the caller's list. Each item then gets a new cell whose id is 54832
   * plus its index.
   */
  public void setActionItems(@NonNull List<FABMenuActionItem> items) {
    this.mFabLayout.removeAllViews();
    this.actionItems.clear();
    Collections.sort(items);
    if (items != null) {
      int i = 0;
      while (i < items.size()) {
        FABMenuActionItem item = items.get(i);
        FABMenuActionItemCell cell = new FABMenuActionItemCell(getContext());
        // cells get consecutive ids so the animations can find them again
        cell.setId(i + 54832);
        cell.setTitle(item.getTitle());
        cell.setSubtitle(item.getSubtitle());
        cell.setIconResourceId(item.getIconResourceId());
        cell.setIconImageUrl(item.getIconImageUrl());
        cell.updateCell();
        // One listener per item is shared by the cell's icon and both labels, so tapping any of
        // them runs the same action.
        FABMenu$1 cellClickListener = new FABMenu$1(this, item);
        cell.mCellButton.setOnClickListener(cellClickListener);
        cell.mCellLabelTextViewTitle.setOnClickListener(cellClickListener);
        cell.mCellLabelTextViewSubtitle.setOnClickListener(cellClickListener);
        this.mFabLayout.addView(cell);
        i++;
      } 
      this.mFabLayout.invalidate();
      if (items.size() > 0) {
        // 0 is VISIBLE and 4 is INVISIBLE, so an empty item list hides the button container but
        // keeps its space.
        this.mFabButtonContainer.setVisibility(0);
      } else {
        this.mFabButtonContainer.setVisibility(4);
      } 
    } 
    // The sorted items are copied into actionItems, so later changes to the caller's list leave
    // this menu's list alone.
    this.actionItems.addAll(items);
  }
  
  /**
   * Builds and plays one 100 ms set made of a circular reveal of the panel centered on the button
   * container, a button rotation and the item slides. The reveal is added only on API 21 and
   * later. Rotation and slide direction come from open, which still holds the state from before
   * this toggle.
   */
  private void animateReveal(float startValue, float endValue) {
    int i = this.mFabButtonContainer.getLeft();
    int j = this.mFabButtonContainer.getMeasuredWidth();
    int k = this.mFabButtonContainer.getTop();
    int m = this.mFabButtonContainer.getMeasuredHeight();
    // Center of the button container in parent coordinates. For example, left 600, width 120, top
    // 1000 and height 120 give (660, 1060); i is reused to hold the y value.
    int n = i + j / 2;
    i = k + m / 2;
    AnimatorSet animatorSet = new AnimatorSet();
    ArrayList<Animator> arrayList = new ArrayList<>();
    // The panel is made visible first so a collapse can be seen too; FABMenu$3 sets the final
    // visibility when the set ends.
    this.mFabLayout.setVisibility(0);
    if (Build.VERSION.SDK_INT >= 21)
      arrayList.add(ViewAnimationUtils.createCircularReveal(this.mFabLayout, n, i, startValue, endValue)); 
    // Closed goes from 0 to 45 degrees and open from 45 to 0, matching the zero-rotation test in
    // startActivityWithAnimation.
    startValue = this.open ? 45.0F : 0.0F;
    endValue = this.open ? 0.0F : 45.0F;
    arrayList.add(ObjectAnimator.ofFloat(this.mFab, "rotation", new float[] { startValue, endValue }));
    List<Animator> list = this.open ? getAnimationsForActionItemsAnimatingOut() : getAnimationsForActionItemsAnimatingIn();
    // Null means there are no items, so only the reveal and the rotation play.
    if (list != null)
      arrayList.addAll(list); 
    animatorSet.playTogether(arrayList);
    animatorSet.setDuration(100L);
    animatorSet.addListener(new FABMenu$3(this));
    animatorSet.start();
  }
  
  /**
   * Closing slides each cell found by id from its current y up to the top of the button container,
   * and FABMenu$4 restores that start y afterwards. Returns null when there are no items.
   */
  private List<Animator> getAnimationsForActionItemsAnimatingOut() {
    if (this.actionItems == null || this.actionItems.size() == 0)
      return null; 
    ArrayList<Animator> arrayList = new ArrayList<>();
    if (this.actionItems != null)
      for (int i = 0; i < this.actionItems.size(); i++) {
        FABMenuActionItemCell cell = (FABMenuActionItemCell) findViewById(i + 54832);
        if (cell != null) {
          float f = cell.getY();
          ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(cell, "y", new float[] { f, this.mFabButtonContainer.getTop() });
          objectAnimator.addListener(new FABMenu$4(this, cell, f));
          arrayList.add(objectAnimator);
        } 
      }  
    return arrayList;
  }
  
  /**
   * Opening slides each cell found by id from the container's top down to its laid-out y, read
   * before the animator moves it, and FABMenu$5 shows the cell as the slide starts. Returns null
   * when there are no items.
   */
  private List<Animator> getAnimationsForActionItemsAnimatingIn() {
    if (this.actionItems == null || this.actionItems.size() == 0)
      return null; 
    ArrayList<Animator> arrayList = new ArrayList<>();
    int i = 0;
    while (i < this.actionItems.size()) {
      FABMenuActionItemCell cell = (FABMenuActionItemCell) findViewById(i + 54832);
      if (cell != null) {
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(cell, "y", new float[] { this.mFabButtonContainer.getTop(), cell.getY() });
        objectAnimator.addListener(new FABMenu$5(this, cell));
        arrayList.add(objectAnimator);
      } 
      i++;
    } 
    return arrayList;
  }
  
  public boolean isOpen() { return this.open; }
  
  public boolean isAnimating() { return this.animating; }
  
  public int getNumberOfActionItems() { return (this.actionItems != null) ? this.actionItems.size() : 0; }

    /**
     * Told when the main button is tapped, with this menu and the tapped view.
     */
    public interface OnClickListener {
      void onClick(FABMenu menu, View view);
    }

    /**
     * Told after each toggle animation ends which state the menu is now in.
     */
    public interface FABMenuListener {
      void onMenuClosed();
  
      void onMenuOpen();
    }
}
