package com.meldelix.wwf2.free;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;
import android.widget.LinearLayout;

import com.meldelix.words2.ui.friendslist.SlidingTabLayout;

/**
 * The row of tab views inside a SlidingTabLayout. It draws the selection indicator under the
 * selected tab, sliding it towards the next tab while the pager scrolls.
 */
public class TabStrip extends LinearLayout {

    /**
     * Colorizer used when no custom one is set; its colours are given by
     * SlidingTabLayout.setSelectedIndicatorColors and repeat over the tabs.
     */
    public static class SimpleTabColorizer implements SlidingTabLayout.TabColorizer {
        /**
         * The colours repeat over the tabs. Example: with 3 colours, tab 4 gets colour 1. An empty
         * array makes getIndicatorColor throw ArithmeticException (modulo by zero).
         */
        public int[] indicatorColors;

        @Override
        public final int getIndicatorColor(int position) {
            return indicatorColors[position % indicatorColors.length];
        }
    }

    public SlidingTabLayout.TabColorizer customTabColorizer;
    public final SimpleTabColorizer defaultTabColorizer = new SimpleTabColorizer();

    private final int indicatorThickness;
    private final Paint indicatorPaint = new Paint();
    private int selectedPosition;
    private float selectionOffset;

    public TabStrip(Context context) {
        super(context);
        // A LinearLayout skips onDraw by default. Without this, the indicator is never drawn.
        setWillNotDraw(false);
        // 3dp high indicator, as thick as the tab layout's other strokes.
        indicatorThickness = (int) (3.0F * getResources().getDisplayMetrics().density);
        // The default colorizer has one colour, so every tab gets the same indicator colour.
        defaultTabColorizer.indicatorColors = new int[] {0xFF33B5E5};
    }

    /**
     * Moves the indicator: position is the page shown at the left, offset how far (0 to 1) the
     * pager has moved on towards the next page.
     */
    public void onViewPagerPageChanged(int position, float positionOffset) {
        selectedPosition = position;
        selectionOffset = positionOffset;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int childCount = getChildCount();
        if (childCount == 0) {
            return;
        }
        SlidingTabLayout.TabColorizer colorizer = (customTabColorizer != null) ? customTabColorizer : defaultTabColorizer;
        // The position may point past the current children. getChildAt then returns null and
        // nothing is drawn.
        View selectedTab = getChildAt(selectedPosition);
        if (selectedTab == null) {
            return;
        }
        int left = selectedTab.getLeft();
        int right = selectedTab.getRight();
        int color = colorizer.getIndicatorColor(selectedPosition);
        // The indicator slides only while a next tab exists. On the last tab it stays put.
        if (selectionOffset > 0.0F && selectedPosition < childCount - 1) {
            View nextTab = getChildAt(selectedPosition + 1);
            // Linear interpolation. Example: offset 0.25, current left 0, next left 200 gives left
            // 50.
            left = (int) (selectionOffset * nextTab.getLeft() + (1.0F - selectionOffset) * left);
            right = (int) (selectionOffset * nextTab.getRight() + (1.0F - selectionOffset) * right);
            int nextColor = colorizer.getIndicatorColor(selectedPosition + 1);
            if (nextColor != color) {
                // An offset of 0 gives the current tab's colour, and one near 1 gives the next
                // tab's colour.
                color = blendColors(nextColor, color, selectionOffset);
            }
        }
        indicatorPaint.setColor(color);
        int height = getHeight();
        // The indicator is a band indicatorThickness pixels high along the bottom edge of the
        // strip.
        canvas.drawRect(left, height - indicatorThickness, right, height, indicatorPaint);
    }

    // ratio 1 gives color1, 0 gives color2.
    private static int blendColors(int color1, int color2, float ratio) {
        float inverse = 1.0F - ratio;
        // Each channel mixes the same way and truncates. Example: alpha 255 and 0 at ratio 0.5
        // gives 127.
        int a = (int) (((color1 >>> 24) & 0xFF) * ratio + ((color2 >>> 24) & 0xFF) * inverse);
        int r = (int) (((color1 >> 16) & 0xFF) * ratio + ((color2 >> 16) & 0xFF) * inverse);
        int g = (int) (((color1 >> 8) & 0xFF) * ratio + ((color2 >> 8) & 0xFF) * inverse);
        int b = (int) ((color1 & 0xFF) * ratio + (color2 & 0xFF) * inverse);
        return (a << 24) | (r << 16) | (g << 8) | b;
    }
}
