/*
 * Draws a horizontal bar of three nine-patch segments (wins, ties, losses) whose widths follow
 * three relative weights, then draws a text label over each end segment and, when it fits, over
 * the middle one. init must run before the view is drawn, because it picks the small or large
 * drawables and sets up the shared text paint. onMeasure sets barHeight, which onDraw uses for the
 * segment height. onDraw also records the middle segment's center in tiesExpandableCenter, which
 * getTiesExpandableCenter exposes. Each weight and text setter calls invalidate so the next draw
 * uses the new value.
 */
package com.meldelix.words2.myprofile.ui;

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
import com.meldelix.wwf3.common.typeface.TypefaceCache;
import com.meldelix.wwf2.free.R;

public class WTLBarExpandable extends View {
  /**
   * Assigned only in init; onDraw uses them with no null check, so init has to run before the
   * first draw.
   */
  private NinePatchDrawable winDrawable;
  private NinePatchDrawable lostDrawable;
  private NinePatchDrawable tiesDrawable;

  private String winText = "";
  private String tiesText = "";
  private String lostText = "";

  private Rect barBounds = new Rect();
  private Paint textPaint = new Paint();

  /**
   * Height of the segments, set in onMeasure from the drawable or the measured height minus
   * vertical padding, and read in onDraw.
   */
  private int barHeight = 0;
  private Rect textBounds = new Rect();
  /**
   * Relative weights: onDraw divides each by the sum of all three, so only their ratios matter.
   */
  private float winWeight;
  private float lostWeight;
  private float tiesWeight;
  private boolean isSmall = false;
  /**
   * Horizontal center of the ties segment from the last draw, or 0 when that segment had no width.
   */
  private float tiesExpandableCenter;

  public void setWinWeight(float weight) {
    winWeight = weight;
    invalidate();
  }

  public void setTiesWeight(float weight) {
    tiesWeight = weight;
    invalidate();
  }

  public void setLostWeight(float weight) {
    lostWeight = weight;
    invalidate();
  }

  public float getWinWeight() {
    return winWeight;
  }

  public float getTiesWeight() {
    return tiesWeight;
  }

  public float getLostWeight() {
    return lostWeight;
  }

  public void setWinText(String text) {
    winText = text;
    invalidate();
  }

  public void setTiesText(String text) {
    tiesText = text;
    invalidate();
  }

  public void setLostText(String text) {
    lostText = text;
    invalidate();
  }

  public WTLBarExpandable(Context context) {
    super(context);
  }

  public WTLBarExpandable(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public WTLBarExpandable(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  /**
   * Static, so every instance shares one typeface, loaded from TypefaceCache by the first init
   * call.
   */
  private static Typeface typeface;

  /**
   * Picks the text size and the small or large drawable set, then sets center alignment, the
   * typeface and a light shadow on textPaint; center alignment is why onDraw computes x as the
   * middle of each label.
   */
  public void init(boolean small) {
    this.isSmall = small;
    Context c = getContext();
    int textSize;
    if(isSmall) {
      textSize = getResources().getDimensionPixelSize(R.dimen.win_tie_lose_bar_expandable_text_size_small);
      winDrawable = (NinePatchDrawable) c.getResources().getDrawable(R.drawable.wins_bar_small);
      tiesDrawable = (NinePatchDrawable) c.getResources().getDrawable(R.drawable.ties_bar_small);
      lostDrawable = (NinePatchDrawable) c.getResources().getDrawable(R.drawable.losses_bar_small);
    } else {
      textSize = getResources().getDimensionPixelSize(R.dimen.win_tie_lose_bar_expandable_text_size_large);
      winDrawable = (NinePatchDrawable) c.getResources().getDrawable(R.drawable.wins_bar);
      tiesDrawable = (NinePatchDrawable) c.getResources().getDrawable(R.drawable.ties_bar);
      lostDrawable = (NinePatchDrawable) c.getResources().getDrawable(R.drawable.losses_bar);
    }
    textPaint.setTextSize(textSize);
    if (typeface == null) {
      typeface = TypefaceCache.get(c, "fonts/MuseoSansRounded-700.otf");
    }
    textPaint.setTextAlign(Paint.Align.CENTER);
    textPaint.setTypeface(typeface);
    textPaint.setShadowLayer(2f, 0f, 1f, c.getResources().getColor(R.color.white_50));

  }

  /**
   * With the win and ties weights at 0 and lost at 1, onDraw gives the win segment only its
   * reserved width, skips the ties segment, and gives the rest to losses.
   */
  public void zeroBar() {
    lostText = "0";
    tiesText = "0";
    winText = "0";
    tiesWeight = 0.0f;
    winWeight = 0.0f;
    lostWeight = 1.0f;
    tiesExpandableCenter = 0.0f;
  }

  public float getTiesExpandableCenter() {
    return tiesExpandableCenter;
  }


  @Override
  public void onDraw(Canvas canvas) {


    Resources res = getContext().getResources();
    int effectiveWidth = getWidth() - getPaddingLeft() - getPaddingRight();
    int effectiveHeight = getHeight() - getPaddingTop() - getPaddingBottom();
    // fiftyDp is held back twice: onDraw adds one share to the win segment, and the lost segment
    // gets the other by running to effectiveWidth, so both end segments stay visible even at
    // weight 0.
    int usableWidth = effectiveWidth - (Words2UXMetrics.fiftyDp * 2);
    float totalWeight = tiesWeight + winWeight + lostWeight;
    // Example: effectiveWidth 400, fiftyDp 100, weights win 2, ties 1, lost 1 gives usableWidth
    // 200, win 2*200/4+100 = 200, ties 50, and lost runs from 250 to 400.
    float winBarWidth = (winWeight * usableWidth / totalWeight) + (Words2UXMetrics.fiftyDp);
    float tiesBarWidth = (tiesWeight * usableWidth / totalWeight);
    // Bars are drawn without anti-aliasing; it is turned back on before the labels are drawn.
    textPaint.setAntiAlias(false);

    // First
    barBounds.left = getPaddingLeft();
    barBounds.right = (int) (barBounds.left + winBarWidth);
    barBounds.top = getPaddingTop();
    barBounds.bottom = barBounds.top + barHeight - getPaddingBottom();
    winDrawable.setBounds(barBounds);
    winDrawable.draw(canvas);

    // middle
    if(tiesBarWidth > 0) {
      // Starts where the win segment ends; the int cast drops any fraction of tiesBarWidth.
      barBounds.left = barBounds.right;
      barBounds.right += (int) tiesBarWidth;
      tiesExpandableCenter = barBounds.left + ((barBounds.right-barBounds.left)/2.0f);
      // For the small bar, the bottom is moved up a pixel while drawing the ties bar, then restored.
      if (isSmall) {
        barBounds.bottom -= 1;
      }
      tiesDrawable.setBounds(barBounds);
      tiesDrawable.draw(canvas);
      if (isSmall) {
        barBounds.bottom += 1;
      }
    } else {
      tiesExpandableCenter = 0.0f; //Resets like they were before
    }

    // Takes everything from the previous segment's right edge to effectiveWidth, so rounding
    // losses from earlier casts land in this segment.
    barBounds.left = barBounds.right;
    barBounds.right = effectiveWidth;
    lostDrawable.setBounds(barBounds);
    lostDrawable.draw(canvas);

    textPaint.setAntiAlias(true);
    textPaint.getTextBounds(winText, 0, winText.length(), textBounds);
    // Center-aligned text, so adding half the text width puts the label's left edge at the margin
    // past the left padding.
    float x = res.getDimension(R.dimen.win_tie_lose_bar_expandable_wins_text_margin_left) +
        getPaddingLeft() + (textBounds.right - textBounds.left) / 2;
    // Integer math centers the glyph box vertically: with height 40, top -14 and bottom 0, y =
    // (0+40+14)/2 = 27, so the text spans 13 to 27 around the middle at 20.
    float y = (textBounds.bottom + effectiveHeight - textBounds.top) / 2;
    textPaint.setColor(res.getColor(R.color.stats_bar_wins));
    canvas.drawText(winText, x, y, textPaint);

    textPaint.getTextBounds(lostText, 0, lostText.length(), textBounds);
    // Mirrors the win label from the right: the label's right edge sits the right margin in from
    // effectiveWidth.
    x = effectiveWidth - res.getDimension(R.dimen.win_tie_lose_bar_expandable_lost_text_margin_right) -
        (textBounds.right - textBounds.left) / 2;
    y = (textBounds.bottom + effectiveHeight - textBounds.top) / 2;
    textPaint.setColor(res.getColor(R.color.stats_bar_losses));
    canvas.drawText(lostText, x, y, textPaint);

    if (tiesWeight > 0) { //Only draws the tiesText when tiesWeight is greater than 0
      textPaint.getTextBounds(tiesText, 0, tiesText.length(), textBounds);
      if ((textBounds.right - textBounds.left) <= tiesBarWidth) { //Only draws ties text if it will fit in the box
        // The center stored by the ties segment above; it is 0 when that segment was skipped, but
        // then tiesBarWidth is 0 and this branch only runs for empty text.
        x = (int)getTiesExpandableCenter();
        y = (effectiveHeight + textBounds.bottom - textBounds.top) / 2;
        textPaint.setColor(res.getColor(R.color.stats_bar_ties));
        canvas.drawText(tiesText, x, y, textPaint);
      }
    }

  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    // A spec of 0 is UNSPECIFIED mode with size 0, and only then is the height taken from the
    // drawable's minimum plus vertical padding; winDrawable is null until init has run.
    if (winDrawable != null && heightMeasureSpec == 0) {
      barHeight = winDrawable.getMinimumHeight();
      int minh = barHeight + getPaddingTop() + getPaddingBottom();
      setMeasuredDimension(getMeasuredWidth(), minh);
    } else {
      // Any other spec keeps the parent's height, and the bar fills it inside the padding.
      barHeight = getMeasuredHeight() - getPaddingTop() - getPaddingBottom();
    }
  }
}
