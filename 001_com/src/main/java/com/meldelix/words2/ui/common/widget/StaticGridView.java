/*
 * Grid that intercepts every touch, so its children never receive touch events, and turns each
 * ACTION_UP into one item-click report. The reported position is whatever setListIndexPosition
 * stored (0 until set), not the cell under the finger, and the root view is passed as the clicked
 * view with id 0.
 */
package com.meldelix.words2.ui.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.AdapterView;
import android.widget.GridView;

public class StaticGridView extends GridView
{
  private static final String TAG = StaticGridView.class.getSimpleName();
  private int listIndexPosition;
  private AdapterView.OnItemClickListener itemClickListener;
  
  public StaticGridView(Context context, AttributeSet attrs)
  {
    super(context, attrs);
  }
  

  public boolean onInterceptTouchEvent(MotionEvent event)
  {
    return true;
  }
  


  public boolean onTouchEvent(MotionEvent event)
  {
    if ((event.getAction() == MotionEvent.ACTION_UP) && (this.itemClickListener != null))
    {
      this.itemClickListener.onItemClick(this, getRootView(), this.listIndexPosition, 0L);
    }
    
    return true;
  }
  


  /**
   * Takes an OnItemClickListener; the View click-listener setter is left unchanged.
   */
  public void setOnClickListener(AdapterView.OnItemClickListener itemClickListener)
  {
    this.itemClickListener = itemClickListener;
  }
  
  public void setListIndexPosition(int position)
  {
    this.listIndexPosition = position;
  }
}
