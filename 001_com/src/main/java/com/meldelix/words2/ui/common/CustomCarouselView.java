/*
 * Horizontal scroller that pages through a list of feature views of equal width, where item n sits
 * at scrollX = n * itemWidth. Touch events go first to a GestureDetector built around
 * CarouselGestureListener with this view. startScrollMonitor polls getScrollX every scrollDelay
 * milliseconds on the view's handler and clears the scrolling flag once two samples match. A
 * one-item list turns off both positioning and monitoring, and static accessors expose the item
 * list, width and current index.
 */
package com.meldelix.words2.ui.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.HorizontalScrollView;

import com.meldelix.wwf2.free.CarouselGestureListener;
import com.meldelix.wwf2.free.ViewUtils;

import java.util.ArrayList;

public class CustomCarouselView extends HorizontalScrollView {
   /**
    * Starts at 1 so that positioning before setFeatureItems still gives a defined offset;
    * scrollDelay below is in milliseconds.
    */
   private int itemWidth = 1;
   private int currentItem = 0;
   public ArrayList<View> featureItems;
   int lastScrollX;
   int scrollDelay = 50;
   boolean scrolling = false;
   Runnable scrollChecker;
   public boolean singleItem = false;
   private boolean laidOut = false;
   private final GestureDetector gestureDetector = new GestureDetector(this.getContext(), new CarouselGestureListener(this));

   public CustomCarouselView(Context context) {
      super(context);
      this.init();
   }

   public CustomCarouselView(Context context, AttributeSet attrs) {
      super(context, attrs);
      this.init();
   }

   public CustomCarouselView(Context context, AttributeSet attrs, int defStyle) {
      super(context, attrs, defStyle);
      this.init();
   }

   private void init() {
      this.featureItems = new ArrayList<View>();
      // Compares the current offset with the last sample: for example, 600 then 600 ends
      // monitoring, while 600 then 580 stores 580 and checks again 50 ms later.
      this.scrollChecker = new Runnable() {
         public final void run() {
            int newCheck = CustomCarouselView.this.getScrollX();
            if(CustomCarouselView.this.lastScrollX - newCheck == 0) {
               CustomCarouselView.this.scrolling = false;
            } else {
               CustomCarouselView.this.lastScrollX = CustomCarouselView.this.getScrollX();
               CustomCarouselView.this.postDelayed(CustomCarouselView.this.scrollChecker, CustomCarouselView.this.scrollDelay);
            }

         }
      };
   }

   /**
    * For example, item 2 with width 300 scrolls to x = 600; HorizontalScrollView clamps the offset
    * to its scroll range.
    */
   public void setActiveItem(int item) {
      if(!this.singleItem) {
         this.currentItem = item;
         this.scrollTo(this.currentItem * this.itemWidth, 0);
      }

   }

   public final void startScrollMonitor() {
      // The scrolling flag stops a second checker chain from being posted while one is already
      // running.
      if(!this.singleItem && !this.scrolling) {
         this.scrolling = true;
         this.lastScrollX = this.getScrollX();
         this.postDelayed(this.scrollChecker, this.scrollDelay);
      }

   }

   /**
    * The list is stored as given, not copied. Exactly one item sets singleItem, while an empty
    * list leaves it false.
    */
   public void setFeatureItems(ArrayList<View> featureItems, int widthOfItem) {
      this.featureItems = featureItems;
      if(this.featureItems.size() == 1) {
         this.singleItem = true;
      } else {
         this.singleItem = false;
      }

      this.itemWidth = widthOfItem;
      // While laidOut is false, the jump to item 0 waits for the next global layout, when child
      // widths are known; the listener removes itself so it runs only once.
      if(!this.laidOut) {
         this.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            public final void onGlobalLayout() {
               CustomCarouselView.this.setActiveItem(0);
               ViewUtils.removeOnGlobalLayoutListener(CustomCarouselView.this.getViewTreeObserver(), this);
            }
         });
      } else {
         this.setActiveItem(0);
      }

   }

   /**
    * Passes the horizontal scroll range as the allowed horizontal overscroll, so the view can
    * overshoot either end by up to that range; vertical values pass through unchanged.
    */
   public boolean overScrollBy(int deltaX, int deltaY, int scrollX, int scrollY, int scrollRangeX, int scrollRangeY, int maxOverScrollX, int maxOverScrollY, boolean isTouchEvent) {
      return super.overScrollBy(deltaX, deltaY, scrollX, scrollY, scrollRangeX, scrollRangeY, scrollRangeX, maxOverScrollY, isTouchEvent);
   }

   protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
      super.onMeasure(widthMeasureSpec, heightMeasureSpec);
   }

   public boolean onTouchEvent(MotionEvent event) {
      // When the gesture detector consumes an event, HorizontalScrollView's own scrolling never
      // sees it.
      if(this.gestureDetector.onTouchEvent(event)) {
         return true;
      }
      return super.onTouchEvent(event);
   }

   // Static accessors for the carousel's item state.
   public static ArrayList getFeatureItems(CustomCarouselView view) {
      return view.featureItems;
   }

   /**
    * Only stores the index and returns it; no scroll takes place.
    */
   public static int setCurrentItem(CustomCarouselView view, int item) {
      return view.currentItem = item;
   }

   public static int getCurrentItem(CustomCarouselView view) {
      return view.currentItem;
   }

   public static int getItemWidth(CustomCarouselView view) {
      return view.itemWidth;
   }
}
