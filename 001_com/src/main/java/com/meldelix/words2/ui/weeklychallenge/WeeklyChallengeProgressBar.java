/*
 * Draws a horizontal progress bar that fills from the left edge, with a text label centred over
 * it. Every constructor calls initResources, so the drawables, the minimum fill width and the text
 * paint are ready before the first draw. setProgress stores the fraction and the label, picks the
 * drawable for the full state and invalidates the view. onDraw then paints from those fields
 * alone.
 */
package com.meldelix.words2.ui.weeklychallenge;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import com.meldelix.words2.ui.common.Words2UXMetrics;
import com.meldelix.words2.utils.TypefaceCache;
import com.meldelix.wwf2.free.R;

public class WeeklyChallengeProgressBar extends View
{
  /**
   * One paint is reused for the label on every draw; its size, typeface and colour are set once in
   * initResources.
   */
  private Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private Drawable fillDrawable;
  private Drawable fullDrawable;
  /**
   * These rects are reused on every draw rather than allocated inside onDraw.
   */
  private Rect fillBounds = new Rect();
  private Rect textBounds = new Rect();
  /**
   * A fraction: 0 or less draws no fill, below 1.0 draws the filling drawable, and 1.0 or more
   * draws fullDrawable.
   */
  private float progress = 0;
  private String text;
  /**
   * A tiny but positive progress still shows at least this many pixels of fill.
   */
  private int minFillWidth;

  public WeeklyChallengeProgressBar(Context context)
  {
    super(context);
    initResources(context);
  }

  public WeeklyChallengeProgressBar(Context context, AttributeSet attrs)
  {
    super(context, attrs);
    initResources(context);
  }

  public WeeklyChallengeProgressBar(Context context, AttributeSet attrs, int defStyle)
  {
    super(context, attrs, defStyle);
    initResources(context);
  }

  private void initResources(Context context)
  {
    this.fillDrawable = context.getResources().getDrawable(R.drawable.xp_bar_bg_filling);
    this.fullDrawable = context.getResources().getDrawable(R.drawable.xp_bar_bg_full);
    // Drawable.getIntrinsicWidth returns -1 when the drawable has no intrinsic size, and then the
    // computed width always wins the max in onDraw.
    this.minFillWidth = fillDrawable.getIntrinsicWidth();

    textPaint.setTextSize(Words2UXMetrics.TEXT_SIZE_15SP);
    textPaint.setTypeface(TypefaceCache.get(context, "Fonts/MuseoSansRounded-500.otf"));
    textPaint.setColor(getContext().getResources().getColor(R.color.weekly_challenge_progress_bar_text));
  }

  public void setProgress(float progress, String text)
  {
    this.progress = progress;
    this.text = text;
    // The completed variant is picked at exactly the threshold onDraw uses to choose fullDrawable,
    // 1.0.
    if (progress < 1.0f)
    {
      this.fullDrawable = getContext().getResources().getDrawable(R.drawable.xp_bar_bg_full);
    }
    else
    {
      this.fullDrawable = getContext().getResources().getDrawable(R.drawable.xp_bar_bg_full_completed);
    }
    // Without invalidate the new values would only appear at the next unrelated redraw.
    invalidate();
  }

  @Override
  protected void onDraw(Canvas canvas)
  {
    super.onDraw(canvas);
    int viewWidth = getWidth();
    int viewHeight = getHeight();
    if (progress > 0.0f)
    {
      fillBounds.left = 0;
      // With a width of 400, a progress of 0.25 gives 100 and 1.0 gives 400. A progress of 0.005
      // gives 2, which is raised to minFillWidth.
      fillBounds.right = Math.max((int) (viewWidth * progress), minFillWidth);
      fillBounds.top = 0;
      fillBounds.bottom = viewHeight;

      if (progress >= 1.0f)
      {
        fullDrawable.setBounds(fillBounds);
        fullDrawable.draw(canvas);
      }
      else
      {
        fillDrawable.setBounds(fillBounds);
        fillDrawable.draw(canvas);
      }
    }

    // A null or empty label is skipped, so a bar with no text draws only the fill.
    if (text != null && text.length() > 0)
    {
      textPaint.getTextBounds(text, 0, text.length(), textBounds);
      // Centres horizontally on the measured text width; the value goes negative when the text is
      // wider than the view.
      int xPos = (viewWidth - textBounds.width()) / 2;
      // ascent is negative, so subtracting half of (descent + ascent) moves the baseline down to
      // centre the glyphs. Height 60, ascent -14 and descent 4 give 30 - (-10 / 2) = 35.
      int yPos = (int) ((viewHeight / 2) - ((textPaint.descent() + textPaint.ascent()) / 2));
      canvas.drawText(text, xPos, yPos, textPaint);
    }
  }

}
