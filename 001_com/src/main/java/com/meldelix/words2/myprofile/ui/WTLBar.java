package com.meldelix.words2.myprofile.ui;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import com.meldelix.wwf2.free.R;

/**
 * Win/tie/loss bar: three segments side by side, each as wide as its share of the games, with the
 * count drawn over it. setWTL stores the counts; animateBar grows the segments from nothing to
 * those shares; zeroBar empties the bar again.
 */
public class WTLBar extends View {
  private static final long ANIM_DURATION_MS = 600L;

  private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private Drawable winDrawable;
  private Drawable tiesDrawable;
  private Drawable lostDrawable;
  private int wins;
  private int ties;
  private int losses;
  private float progress;
  private boolean showTitles = true;
  private ValueAnimator animator;

  public WTLBar(Context context) {
    this(context, null);
  }

  public WTLBar(Context context, AttributeSet attrs) {
    super(context, attrs);
    setResources(R.drawable.wins_bar, R.drawable.ties_bar, R.drawable.losses_bar,
        R.dimen.win_tie_lose_bar_expandable_text_size_large);
    textPaint.setTextAlign(Paint.Align.CENTER);
    textPaint.setColor(0xFFFFFFFF);
  }

  /** The small bar's drawables and text size. */
  public void setSmallResources() {
    setResources(R.drawable.wins_bar_small, R.drawable.ties_bar_small, R.drawable.losses_bar_small,
        R.dimen.win_tie_lose_bar_expandable_text_size_small);
  }

  private void setResources(int win, int tie, int lost, int textSize) {
    winDrawable = getResources().getDrawable(win);
    tiesDrawable = getResources().getDrawable(tie);
    lostDrawable = getResources().getDrawable(lost);
    textPaint.setTextSize(getResources().getDimensionPixelSize(textSize));
    invalidate();
  }

  /** Draws the bar without the counts. */
  public void hideAllTitles() {
    showTitles = false;
    invalidate();
  }

  public void setWTL(int wins, int ties, int losses) {
    this.wins = wins;
    this.ties = ties;
    this.losses = losses;
    invalidate();
  }

  public void animateBar() {
    if (animator != null) {
      animator.cancel();
    }
    animator = ValueAnimator.ofFloat(0f, 1f);
    animator.setDuration(ANIM_DURATION_MS);
    animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
      @Override
      public void onAnimationUpdate(ValueAnimator animation) {
        progress = (Float) animation.getAnimatedValue();
        invalidate();
      }
    });
    animator.start();
  }

  public void zeroBar() {
    if (animator != null) {
      animator.cancel();
    }
    progress = 0f;
    invalidate();
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    int height = Math.max(winDrawable.getIntrinsicHeight(), (int) (textPaint.getTextSize() * 1.6f));
    setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
        resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
  }

  @Override
  protected void onDraw(Canvas canvas) {
    int left = getPaddingLeft();
    int top = getPaddingTop();
    int bottom = getHeight() - getPaddingBottom();
    int width = getWidth() - left - getPaddingRight();
    int total = wins + ties + losses;
    float filled = width * progress;
    // With no games yet the whole grown bar shows as losses, as an empty record.
    int winWidth = total == 0 ? 0 : (int) (filled * wins / total);
    int tiesWidth = total == 0 ? 0 : (int) (filled * ties / total);
    int lostWidth = (int) filled - winWidth - tiesWidth;
    left = drawSegment(canvas, winDrawable, left, winWidth, top, bottom, wins);
    left = drawSegment(canvas, tiesDrawable, left, tiesWidth, top, bottom, ties);
    drawSegment(canvas, lostDrawable, left, lostWidth, top, bottom, losses);
  }

  private int drawSegment(Canvas canvas, Drawable drawable, int left, int width, int top, int bottom, int count) {
    if (width <= 0) {
      return left;
    }
    drawable.setBounds(left, top, left + width, bottom);
    drawable.draw(canvas);
    if (showTitles) {
      float baseline = (top + bottom) / 2f - (textPaint.descent() + textPaint.ascent()) / 2f;
      canvas.drawText(String.valueOf(count), left + width / 2f, baseline, textPaint);
    }
    return left + width;
  }
}
