/*
 * Draws a horizontal win/tie/loss bar as three nine-patch segments side by side, each sized from a
 * relative weight, with count labels over them. Callers set weights and label text through setters
 * that request a redraw, and they must call init first to load the drawables, text size and
 * typeface for the small or large variant. onMeasure fixes the bar height, and onDraw lays the
 * segments out left to right. onDraw also records the centre of the ties segment, which
 * getTiesExpandableCenter reports to outside code.
 */
package com.meldelix.words2.ui.main.myprofile;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.NinePatchDrawable;
import android.util.AttributeSet;
import android.view.View;

import com.meldelix.wwf3.common.Words2UXMetrics;
import com.meldelix.words2.utils.TypefaceCache;
import com.meldelix.wwf2.free.R;

public class WTLBarExpandable extends View {
  private String winText = "";
  private String tiesText = "";
  private String lostText = "";
  private Rect barBounds = new Rect();
  private Paint textPaint = new Paint();
  /**
   * Height of the drawn segments in pixels. onMeasure sets it, either from the win drawable's
   * minimum height or from the measured height minus vertical padding, and it stays 0 until the
   * first measure pass.
   */
  private int barHeight = 0;
  private Rect textBounds = new Rect();
  private NinePatchDrawable winDrawable;
  private NinePatchDrawable tiesDrawable;
  private NinePatchDrawable lostDrawable;
  private float winWeight;
  private float tiesWeight;
  private float lostWeight;
  /**
   * Static, so every instance shares one typeface once any instance has run init.
   */
  private static Typeface barTypeface;
  private boolean smallSize = false; // Some layouts show small bar
  /**
   * Written only by onDraw, so it reflects the last drawn frame, and it is 0 when no ties segment
   * was drawn.
   */
  private float tiesCenterX; // Store the center of the ties bar

  public WTLBarExpandable(final Context context) {
    super(context);
  }

  public WTLBarExpandable(final Context context, final AttributeSet attrs) {
    super(context, attrs);
  }

  public WTLBarExpandable(final Context context, final AttributeSet attrs, final int defStyle) {
    super(context, attrs, defStyle);
  }

  public void setWinWeight(final float winWeight) {
    this.winWeight = winWeight;
    invalidate();
  }

  public void setTiesWeight(final float tiesWeight) {
    this.tiesWeight = tiesWeight;
    invalidate();
  }

  public void setLostWeight(final float lostWeight) {
    this.lostWeight = lostWeight;
    invalidate();
  }

  public float getWinWeight() {
    return this.winWeight;
  }

  public float getTiesWeight() {
    return this.tiesWeight;
  }

  public float getLostWeight() {
    return this.lostWeight;
  }

  public void setWinText(final String winText) {
    this.winText = winText;
    invalidate();
  }

  public void setTiesText(final String tiesText) {
    this.tiesText = tiesText;
    invalidate();
  }

  public void setLostText(final String lostText) {
    this.lostText = lostText;
    invalidate();
  }

  /**
   * This has to run before the first draw, because onDraw calls setBounds on the three drawables,
   * which are null until this method assigns them. The small flag also picks the text size and
   * changes how the ties segment is drawn.
   */
  public void init(final boolean smallSize) {
    this.smallSize = smallSize;

    int textSize;

    Context context = this.getContext();

    if (smallSize) {
      textSize = this.getResources().getDimensionPixelSize(R.dimen.win_tie_lose_bar_expandable_text_size_small);
      this.winDrawable = (NinePatchDrawable) context.getResources().getDrawable(R.drawable.wins_bar_small);
      this.tiesDrawable = (NinePatchDrawable) context.getResources().getDrawable(R.drawable.ties_bar_small);
      this.lostDrawable = (NinePatchDrawable) context.getResources().getDrawable(R.drawable.losses_bar_small);
    } else {
      textSize = this.getResources().getDimensionPixelSize(R.dimen.win_tie_lose_bar_expandable_text_size_large);
      this.winDrawable = (NinePatchDrawable) context.getResources().getDrawable(R.drawable.wins_bar);
      this.tiesDrawable = (NinePatchDrawable) context.getResources().getDrawable(R.drawable.ties_bar);
      this.lostDrawable = (NinePatchDrawable) context.getResources().getDrawable(R.drawable.losses_bar);
    }
    this.textPaint.setTextSize(textSize);
    // Loaded only on the first init call; later calls and other instances reuse it.
    if (barTypeface == null) {
      barTypeface = TypefaceCache.get(context, "Fonts/MuseoSansRounded-700.otf");
    }
    this.textPaint.setTextAlign(Paint.Align.CENTER);
    this.textPaint.setTypeface(barTypeface);
    this.textPaint.setShadowLayer(2.0f, 0.0f, 1.0f, context.getResources().getColor(R.color.white_50));
  }

  /**
   * Sets fields only and does not request a redraw. The loss weight of 1 keeps the weight total at
   * 1 rather than 0, so the whole working width goes to the loss segment.
   */
  public void zeroBar() {
    // show an empty bar
    this.lostText = "0";
    this.tiesText = "0";
    this.winText = "0";
    this.tiesWeight = 0f;
    this.winWeight = 0f;
    this.lostWeight = 1f;
    this.tiesCenterX = 0;
  }

  public float getTiesExpandableCenter() {
    // return the location where the center of the ties section of the bar is.
    return tiesCenterX;
  }

  @Override
  public void onDraw(final Canvas canvas) {
    final Resources resources = this.getContext().getResources();
    final int width = this.getWidth() - this.getPaddingLeft() - this.getPaddingRight();
    final int height = this.getHeight() - this.getPaddingTop() - this.getPaddingBottom();

    // A fixed halfWidth is reserved at each end and only the rest is shared out by weight.
    // Example: width 600 and halfWidth 100 give workingWidth 400, and weights 2, 1, 1 then give a
    // win segment of 100 + 200 = 300, ties 100, and the loss segment the last 200.
    int halfWidth = Words2UXMetrics.size50dp;
    int addedWidth = halfWidth << 1;
    final int workingWidth = width - addedWidth;
    float tiesBarWidth, leftMostWinWidth;
    float totalWeight = winWeight + tiesWeight + lostWeight;

    // Grow win bar
    leftMostWinWidth = halfWidth + (workingWidth * winWeight) / totalWeight;
    // Right Most Lost does not grow
    tiesBarWidth = (workingWidth * tiesWeight) / totalWeight;

    this.textPaint.setAntiAlias(false);

    this.barBounds.left = this.getPaddingLeft();
    this.barBounds.right = (int) (leftMostWinWidth + this.barBounds.left);
    this.barBounds.top = this.getPaddingTop();
    this.barBounds.bottom = this.barBounds.top + this.barHeight - this.getPaddingBottom();

    this.winDrawable.setBounds(this.barBounds);
    this.winDrawable.draw(canvas);

    // Handle ties bar
    if (tiesBarWidth > 0) {
      // The ties segment starts where the win segment ends. Its centre is stored before drawing so
      // that the ties label and getTiesExpandableCenter can use it.
      this.barBounds.left = this.barBounds.right;
      this.barBounds.right += (int) tiesBarWidth;
      tiesCenterX = barBounds.left + (barBounds.right - barBounds.left) / 2f;

      // In the small layout the ties segment is drawn one pixel shorter. The bottom is restored
      // right after so the loss segment gets the full height.
      if (this.smallSize) {
        --this.barBounds.bottom;
      }
      this.tiesDrawable.setBounds(this.barBounds);
      this.tiesDrawable.draw(canvas);
      if (this.smallSize) {
        ++this.barBounds.bottom;
      }
    } else {
      tiesCenterX = 0;
    }

    // Lost bar
    this.barBounds.left = this.barBounds.right;
    // The loss segment takes whatever is left up to the padded width, so the int truncation of the
    // other two widths is absorbed here.
    this.barBounds.right = width; // width minus horizontal padding
    this.lostDrawable.setBounds(this.barBounds);
    this.lostDrawable.draw(canvas);
    this.textPaint.setAntiAlias(true);

    float textX;
    float textY;

    // Draw Wins text
    this.textPaint.getTextBounds(this.winText, 0, this.winText.length(), this.textBounds);
    // The text paint is centre-aligned, so the label is centred at half its width past the left
    // margin, which puts its left edge on the margin; the half width uses integer division.
    textX = resources.getDimension(R.dimen.win_tie_lose_bar_expandable_wins_text_margin_left) + this.getPaddingLeft()
        + (this.textBounds.right - this.textBounds.left) / 2;
    // Places the baseline so the text box is centred vertically, where bounds top is negative
    // above the baseline. Example: top -20, bottom 0 and height 40 give (0 + 40 + 20) / 2 = 30, so
    // the text spans 10 to 30 around the middle at 20.
    textY = (this.textBounds.bottom + height - this.textBounds.top) / 2;
    this.textPaint.setColor(resources.getColor(R.color.stats_bar_wins));
    canvas.drawText(this.winText, textX, textY, this.textPaint);

    // Draw Lost text
    this.textPaint.getTextBounds(this.lostText, 0, this.lostText.length(), this.textBounds);
    textX = width - resources.getDimension(R.dimen.win_tie_lose_bar_expandable_lost_text_margin_right)
        - (this.textBounds.right - this.textBounds.left) / 2;
    textY = (this.textBounds.bottom + height - this.textBounds.top) / 2;
    this.textPaint.setColor(resources.getColor(R.color.stats_bar_losses));
    canvas.drawText(this.lostText, textX, textY, this.textPaint);

    if (tiesWeight > 0) {
      // Calculate position for the middle of ties section
      this.textPaint.getTextBounds(this.tiesText, 0, this.tiesText.length(), this.textBounds);
      // The ties label is drawn only when its measured width fits inside the ties segment, so a
      // thin segment shows no number.
      boolean showTiesText = (this.textBounds.right - this.textBounds.left <= tiesBarWidth);
      if (showTiesText) {
        textX = (int) getTiesExpandableCenter();
        textY = (height + this.textBounds.bottom - this.textBounds.top) / 2;
        this.textPaint.setColor(resources.getColor(R.color.stats_bar_ties));
        canvas.drawText(this.tiesText, textX, textY, this.textPaint);
      }
    }
  }

  @Override
  protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    // A height spec of 0 is UNSPECIFIED mode with size 0. In that case the bar takes the win
    // drawable's minimum height, and the view height becomes that plus vertical padding; any other
    // spec keeps the measured height and derives the bar height from it.
    if (this.winDrawable != null && heightMeasureSpec == 0) {
      this.barHeight = this.winDrawable.getMinimumHeight();
      this.setMeasuredDimension(this.getMeasuredWidth(), this.barHeight + this.getPaddingTop()
          + this.getPaddingBottom());
    } else {
      this.barHeight = this.getMeasuredHeight() - this.getPaddingTop() - this.getPaddingBottom();
    }
  }
}
