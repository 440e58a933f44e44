package com.meldelix.wwf3.common.recyclerview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.meldelix.wwf3.common.Words2UXMetrics;
import com.meldelix.wwf3.R;

/**
 * Draws page dots below the list: all dots inactive, then one active dot that slides with the
 * scroll.
 */
public class PaginationDotsDecoration extends RecyclerView.ItemDecoration {
  private int activeColor;

  private int inactiveColor;

  /**
   * Bottom space reserved under every item for the dots; see getItemOffsets.
   */
  private int indicatorHeight = Words2UXMetrics.twentyDp;


  private float dotDiameter = Words2UXMetrics.sevenDp;


  private float dotSpacing = Words2UXMetrics.fourDp;


  private final Interpolator interpolator = new AccelerateDecelerateInterpolator();

  private final Paint paint = new Paint();

  public PaginationDotsDecoration(Context context) {
    paint.setStyle(Paint.Style.FILL);
    paint.setAntiAlias(true);
    activeColor = context.getResources().getColor(R.color.white);
    inactiveColor = context.getResources().getColor(R.color.white_40);
  }

  /**
   * Values are in pixels; the diameter and spacing are stored as floats.
   */
  public void setIndicatorSize(int indicatorHeight, int dotDiameter, int dotSpacing) {
    this.indicatorHeight = indicatorHeight;
    this.dotDiameter = dotDiameter;
    this.dotSpacing = dotSpacing;
  }

  @Override
  public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
    super.onDrawOver(c, parent, state);
    RecyclerView.Adapter adapter = parent.getAdapter();
    // Throws if no adapter is attached.
    int count = adapter.getItemCount();
    // Draw all un-highlighted dots.
    // i. Determine the width of all the dots plus spacing.
    float totalWidth = dotDiameter * count + Math.max(0, count - 1) * dotSpacing;

    // ii. Determine the initial x-axis starting point of the first dot (remember, it's centered).
    float dotX = (parent.getWidth() - totalWidth) / 2f;

    // iii. Determine the y-axis point shared by all dots.
    float dotY = parent.getHeight() - indicatorHeight / 2f;

    // iv. Initialize the paint with the inactive color.
    paint.setColor(inactiveColor);

    // v. Loop through all dots from the starting point, moving one dot plus spacing each time.
    float dx = dotX;

    for (int i = 0; i < count; i++) {
      drawDot(c, dx, dotY);
      dx += dotDiameter + dotSpacing;
    }

    // The cast requires a LinearLayoutManager; any other manager throws.
    LinearLayoutManager layoutManager = (LinearLayoutManager) parent.getLayoutManager();

    // Retrieving the first visible item can be used to determine which page we're on
    int position = layoutManager.findFirstVisibleItemPosition();

    // An empty or not yet laid out list has no highlighted dot.
    if (position == RecyclerView.NO_POSITION) {
      return;
    }

    // This will help us determine the scroll progress of the first visible item based on its
    // current x-axis position
    View firstVisibleView = layoutManager.findViewByPosition(position);

    int visibleWidth = firstVisibleView.getWidth();
    int left = firstVisibleView.getLeft();
    // Example: a 400px-wide page with left = -100 gives a raw progress of 0.25 before easing. A
    // zero-width view gives no progress and avoids dividing by zero.
    float progress = visibleWidth == 0 ? 0f : interpolator.getInterpolation(-left / (float) visibleWidth);

    // Use the scroll progress to determine the exact position of where the highlighted dot
    // should be drawn, starting from the same x-origin as the un-highlighted dots.
    paint.setColor(activeColor);

    float offset = dotDiameter + dotSpacing;

    if (progress == 0) {
      drawDot(c, dotX + offset * position, dotY);
    } else {
      // The active dot moves from the current page's dot toward the next one as the scroll
      // progresses.
      drawDot(c, dotX + offset * position + offset * progress, dotY);
    }
  }

  private void drawDot(Canvas c, float dotX, float dotY) {
    c.drawCircle(dotX, dotY, dotDiameter / 2f, paint);
  }

  @Override
  public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
    super.getItemOffsets(outRect, view, parent, state);
    // Every item gets the bottom offset, so the dots never cover content.
    outRect.bottom = indicatorHeight;
  }
}
