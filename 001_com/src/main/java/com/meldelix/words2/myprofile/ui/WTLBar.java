package com.meldelix.words2.myprofile.ui;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import com.meldelix.wwf2.free.R;

/**
 * Win / tie / loss bar: one horizontal bar split into three parts in proportion to the counts
 * (wins left, ties middle, losses right), each part with its count and, unless hidden, its title.
 * animateBar() grows the parts from empty to their share; zeroBar() empties them again.
 */
public class WTLBar extends View {
  private static final long ANIMATION_DURATION_MS = 600;

  private int wins;
  private int ties;
  private int losses;
  /**
   * Starts at 1, so the bar is drawn full until zeroBar() or animateBar() changes it.
   */
  private float progress = 1f;
  private boolean showTitles = true;
  private Drawable winDrawable;
  private Drawable tiesDrawable;
  private Drawable lostDrawable;
  private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private ValueAnimator animator;

  public WTLBar(Context context) {
    this(context, null);
  }

  public WTLBar(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public WTLBar(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    setResources(false);
  }

  public void setWTL(int wins, int ties, int losses) {
    // Negative counts clamp to 0, which keeps every share between 0 and 1.
    this.wins = Math.max(0, wins);
    this.ties = Math.max(0, ties);
    this.losses = Math.max(0, losses);
    invalidate();
  }

  /** The small bar images and text size, for cards. */
  public void setSmallResources() {
    setResources(true);
    invalidate();
  }

  public void hideAllTitles() {
    showTitles = false;
    invalidate();
  }

  public void zeroBar() {
    // A running animation is cancelled first; otherwise its next update would overwrite the zero.
    if (animator != null) {
      animator.cancel();
    }
    progress = 0f;
    invalidate();
  }

  public void animateBar() {
    if (animator != null) {
      animator.cancel();
    }
    // Each call restarts from an empty bar, even if the bar was already full.
    animator = ValueAnimator.ofFloat(0f, 1f);
    animator.setDuration(ANIMATION_DURATION_MS);
    animator.addUpdateListener(a -> {
      progress = (float) a.getAnimatedValue();
      invalidate();
    });
    animator.start();
  }

  private void setResources(boolean small) {
    Resources res = getResources();
    winDrawable = res.getDrawable(small ? R.drawable.wins_bar_small : R.drawable.wins_bar);
    tiesDrawable = res.getDrawable(small ? R.drawable.ties_bar_small : R.drawable.ties_bar);
    lostDrawable = res.getDrawable(small ? R.drawable.losses_bar_small : R.drawable.losses_bar);
    textPaint.setTextSize(res.getDimensionPixelSize(small
        ? R.dimen.win_tie_lose_bar_expandable_text_size_small
        : R.dimen.win_tie_lose_bar_expandable_text_size_large));
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    // The bar is at least the wins image's height or 1.6 times the text size. With titles, a row
    // of 1.4 times the text size sits above it. For example, 20px text gives a bar of at least 32
    // and a title row of 28.
    int barHeight = Math.max(winDrawable.getIntrinsicHeight(), (int) (textPaint.getTextSize() * 1.6f));
    int titleHeight = showTitles ? (int) (textPaint.getTextSize() * 1.4f) : 0;
    int height = resolveSize(barHeight + titleHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
    setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), height);
  }

  @Override
  protected void onDraw(Canvas canvas) {
    int left = getPaddingLeft();
    int width = getWidth() - left - getPaddingRight();
    int titleHeight = showTitles ? (int) (textPaint.getTextSize() * 1.4f) : 0;
    int top = getPaddingTop() + titleHeight;
    int bottom = getHeight() - getPaddingBottom();
    int total = wins + ties + losses;
    // With no games the three parts share the bar equally.
    float winShare = total == 0 ? 1f / 3 : (float) wins / total;
    float tieShare = total == 0 ? 1f / 3 : (float) ties / total;
    float lossShare = total == 0 ? 1f / 3 : (float) losses / total;

    // Wins grow from the left edge and losses from the right edge. Ties grow outward from a centre
    // that progress does not scale, so they stay centred where they end. For example, width 300
    // with 2/1/1 gives wins to 150, ties 150..225 and losses from 225.
    int winRight = left + (int) (width * winShare * progress);
    int lossLeft = left + width - (int) (width * lossShare * progress);
    int tieWidth = (int) (width * tieShare * progress);
    int tieCenter = left + (int) (width * (winShare + tieShare / 2));
    drawPart(canvas, winDrawable, left, winRight, top, bottom);
    // Putting the rounded-down half on the left keeps odd widths whole: 75 gives centre-37 to
    // centre+38.
    drawPart(canvas, tiesDrawable, tieCenter - tieWidth / 2, tieCenter + tieWidth - tieWidth / 2, top, bottom);
    drawPart(canvas, lostDrawable, lossLeft, left + width, top, bottom);

    Resources res = getResources();
    float textY = top + (bottom - top + textPaint.getTextSize()) / 2 - 2;
    textPaint.setTextAlign(Paint.Align.LEFT);
    textPaint.setColor(res.getColor(R.color.stats_bar_wins));
    canvas.drawText(String.valueOf(wins), left + textPaint.getTextSize() / 2, textY, textPaint);
    if (showTitles) {
      canvas.drawText(res.getString(R.string.wtl_bar_wins), left, textPaint.getTextSize(), textPaint);
    }
    textPaint.setTextAlign(Paint.Align.CENTER);
    textPaint.setColor(res.getColor(R.color.stats_bar_ties));
    // The tie count shows only when there are ties or no games at all. Win and loss counts always
    // show.
    if (ties > 0 || total == 0) {
      canvas.drawText(String.valueOf(ties), tieCenter, textY, textPaint);
    }
    if (showTitles) {
      // The ties title is centred on the bar's middle, not on tieCenter.
      canvas.drawText(res.getString(R.string.wtl_bar_ties), left + width / 2f, textPaint.getTextSize(), textPaint);
    }
    textPaint.setTextAlign(Paint.Align.RIGHT);
    textPaint.setColor(res.getColor(R.color.stats_bar_losses));
    canvas.drawText(String.valueOf(losses), left + width - textPaint.getTextSize() / 2, textY, textPaint);
    if (showTitles) {
      canvas.drawText(res.getString(R.string.wtl_bar_losses), left + width, textPaint.getTextSize(), textPaint);
    }
  }

  private static void drawPart(Canvas canvas, Drawable drawable, int left, int right, int top, int bottom) {
    // Empty or inverted parts, as at progress 0 or a zero share, are not drawn.
    if (right > left) {
      drawable.setBounds(left, top, right, bottom);
      drawable.draw(canvas);
    }
  }
}
