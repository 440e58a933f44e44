/*
 * Draws a horizontal strength meter as MAX_STRENGTH coloured segments under an overlay bitmap, and
 * animates colour changes between two strength levels. It can also count a linked TextView from
 * one score to another. setMeterStrength resets the colours, clamps both levels, marks the
 * segments between them for blending and posts animationTask. animationTask re-posts itself every
 * ANIM_FRAME_TIME ms, bringing one more segment into the blend after a slowly growing number of
 * ticks, until all marked segments have finished; then it writes the final score. onDraw only
 * paints currentColors, so every colour change appears after the invalidate at the end of each
 * tick.
 */
package com.meldelix.words2.myprofile.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.meldelix.words2.common.utils.UIUtils;
import com.meldelix.wwf2.free.R;

import java.text.DecimalFormat;

public class StrengthMeterView extends View {

  /**
   * Both tables hold one colour per level from 0 to MAX_STRENGTH, matching the MAX_STRENGTH + 1
   * sized arrays. Index 0 is never painted by onDraw.
   */
  private static final int[] warmColors = new int[]{
      -1, -2161379, -1894374, -1494505, -1028076, -823024, -814580, -806648, -799739, -794621, -1185790, -2496510, -4331517, -6428668, -8658938, -10955511, -13055221, -14892532, -16270322
  };
  private static final int[] coolColors = new int[]{
      -1, 299828509, 300095514, 300495383, 300961812, 301166864, 301175308, 301183240, 301190149, 301195267, 300804098, 299493378, 297658371, 295561220, 293330950, 291034377, 288934667, 287097356, 285719566
  };
  private static final int MAX_STRENGTH = 18;
  /**
   * Number of ticks a segment takes to finish blending toward its startColors entry.
   */
  private static final int HIGHLIGHT_FRAMES = 40;
  private static final long ANIM_FRAME_TIME = 20L;
  /**
   * Each completed step multiplies stepDuration by this, so later segments are reached more
   * slowly: 2, then 2.2, then 2.42 ticks and so on.
   */
  private static final float ANIM_TICK_MODIFIER = 1.1f;
  private Bitmap overlayBitmap;
  private Matrix overlayMatrix;
  private int startStrength = 0;

  /**
   * Indexed by level 0..MAX_STRENGTH. currentColors is what onDraw paints, startColors is the
   * colour each segment blends toward, and animationProgress counts blend ticks, with
   * HIGHLIGHT_FRAMES meaning done.
   */
  private int[] currentColors;
  private int[] startColors;
  private int[] animationProgress;
  private int targetStrength = 0;
  /**
   * True when the target level is above the start level. It picks the walk direction and how the
   * score text fades.
   */
  private boolean animatingDown = false;
  /**
   * stepCount is how many segments past the target the walk has reached. tickCount counts ticks
   * since the last step.
   */
  private int stepCount = 0;
  private int tickCount = 0;

  private float stepDuration = 2;
  private int segmentWidth;

  private TextView scoreText;

  private  float endValue = 0;
  private  float startValue = 0;
  private  int meterWidth;
  private  int meterHeight;

  private  DecimalFormat scoreFormat = new DecimalFormat("#.0");

  private  Runnable animationTask = new Runnable() {
    @Override
    public final void run() {
      boolean needsTick = false;
      // diff is the number of steps separating the two levels. The task keeps running while it has
      // not yet stepped that far.
      int diff = Math.abs(startStrength - targetStrength);

      if (stepCount < diff) {
        needsTick = true;
      }

      // steps for traversing strength meter
      int step = (animatingDown) ? -1 : 1;

      // Walks stepCount + 1 segments from targetStrength toward startStrength, downwards when
      // animatingDown. stepCount never exceeds diff, so the index stays between the two clamped
      // levels.
      int index = targetStrength;
      for (int i = 0; i <= stepCount; i++) {
        if (animationProgress[index] < HIGHLIGHT_FRAMES) {
          // Blends by progress/HIGHLIGHT_FRAMES. At progress 10, a channel at 100 heading for 200
          // moves to 125.
          currentColors[index] = LerpRGB(currentColors[index], startColors[index], (float) animationProgress[index] / (float) HIGHLIGHT_FRAMES);
          needsTick = true;
          animationProgress[index]++;
        }
        index += step;
      }

      tickCount++;
      if (needsTick) {
        if(scoreText != null) {
          // Score progress is completed steps plus the part of the current step, over diff + 1.
          // Example: diff 4, stepCount 2, tickCount 1 and stepDuration 2.42 give (2 + 0.41) / 5,
          // about 0.48, clamped to 0..1.
          float progress = Math.max(0, Math.min((stepCount + Math.min(1, (float) tickCount / stepDuration )) / (diff + 1), 1)); // normalize to actual length
          float value = startValue + (endValue - startValue) * progress;
          scoreText.setText(scoreFormat.format(value));
          // Fades the text out when heading to zero, or in when starting from zero. Otherwise
          // alpha stays as setMeterStrength set it.
          if (animatingDown && endValue == 0) {
            UIUtils.setTextViewAlpha(scoreText, 1 - progress);
          }  else if (!animatingDown && startValue == 0) {
            UIUtils.setTextViewAlpha(scoreText, progress);
          }
        }
        // Advances one segment only after the current step has lasted stepDuration ticks, then
        // lengthens the next step.
        if (stepCount < diff && tickCount >= stepDuration) {
          tickCount = 0;
          stepDuration *= ANIM_TICK_MODIFIER;
          stepCount++;
        }
        postDelayed(this, ANIM_FRAME_TIME);
      } else if(scoreText != null) {
        scoreText.setText(scoreFormat.format(endValue));
        if (animatingDown && endValue == 0) {
          UIUtils.setTextViewAlpha(scoreText, 0);
        } else if (!animatingDown && startValue == 0) {
          UIUtils.setTextViewAlpha(scoreText, 1);
        }


      }

      // make sure the indicator drawn correctly
      invalidate();
    }
  };
  private Paint paint = new Paint();

  public StrengthMeterView(Context context, AttributeSet attributeSet) {
    super(context, attributeSet);
    paint.setStyle(Paint.Style.FILL);

    // setup pictures
    overlayBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.strength_meter_overlay);
    overlayMatrix = new Matrix();

    initMeter();
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    if (overlayBitmap != null) {
      meterWidth = overlayBitmap.getWidth();
      meterHeight = overlayBitmap.getHeight();
      // The +1 makes the MAX_STRENGTH segments reach the full width: a 360 px bitmap gives 21 px
      // segments, spanning 378 px in all.
      segmentWidth = meterWidth / MAX_STRENGTH + 1;
      // Measure specs from the parent are ignored. The view takes the bitmap's size, or zero when
      // the resource did not decode.
      setMeasuredDimension(overlayBitmap.getWidth(), overlayBitmap.getHeight());
    } else {
      setMeasuredDimension(0, 0);
    }
  }

  @Override
  protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);

    // Paints levels 1..MAX_STRENGTH, one per segment. Level 0 only takes part in the animation
    // arrays.
    for (int i = 0; i < MAX_STRENGTH; i++) {
      paint.setColor(currentColors[i + 1]);
      canvas.drawRect(i * segmentWidth, 0, (i + 1) * segmentWidth, meterHeight, paint);
    }
    paint.setColor(0xffffffff);
    // The overlay is drawn last so it sits over the coloured segments.
    canvas.drawBitmap(overlayBitmap, overlayMatrix, paint);
  }

  /**
   * Interpolates each of the four bytes separately, alpha included. A difference of at most one is
   * applied in full so the channel can reach its target exactly. Larger differences are scaled by
   * fraction and truncated toward zero.
   */
  private int LerpRGB(int rgb0, int rgb1, float fraction) {
    int current = 0;
    for (int offset = 0; offset <= 24; offset += 8) {
      int currentValue = (rgb0 >> offset) & 0x00FF;
      int targetValue = (rgb1 >> offset) & 0x00FF;
      float difference = targetValue - currentValue;

      difference *= ((difference <= 1.0f) && (difference >= -1.0f)) ? 1 : fraction; //make sure even the slightest change is visible

      current |= (currentValue + (int) difference) << offset;
    }
    return current;
  }

  private void initMeter() {
    currentColors = new int[MAX_STRENGTH + 1];
    startColors = new int[MAX_STRENGTH + 1];
    animationProgress = new int[MAX_STRENGTH + 1];
    for (int i = 0; i <= MAX_STRENGTH; ++i) {
      currentColors[i] = StrengthMeterView.coolColors[i];
      startColors[i] = currentColors[i];
      animationProgress[i] = 0;
    }

    startStrength = 0;
    stepCount = 0;
  }

  /**
   * Puts every level back to its resting colour with no pending blend and restores the step
   * timing. startValue is left as is, because setMeterStrength sets it again right after.
   */
  public void resetMeter() {
    for (int i = 0; i <= MAX_STRENGTH; ++i) {
      currentColors[i] = StrengthMeterView.coolColors[i];
      startColors[i] = currentColors[i];
      animationProgress[i] = 0;
    }

    targetStrength = 0;
    startStrength = 0;
    stepCount = 0;
    tickCount = 0;
    stepDuration = 2;
    if(scoreText != null) {
      scoreText.setText("0");
      UIUtils.setTextViewAlpha(scoreText, 0);
    }
    endValue = 0;
  }

  /**
   * Removing the pending task first stops an older animation from ticking over the arrays that
   * resetMeter is about to rewrite. Out-of-range levels are clamped to 0..MAX_STRENGTH.
   */
  public void setMeterStrength(int strength, int previousStrength, float startVal, float endVal) {

    this.removeCallbacks(this.animationTask);
    this.resetMeter();
    startValue = startVal;
    endValue = endVal;

    targetStrength = Math.max(0, Math.min(strength, MAX_STRENGTH));
    startStrength = Math.max(0, Math.min(previousStrength, MAX_STRENGTH));
    animatingDown = targetStrength > startStrength;

    // Levels up to the target start on their warm colour and are marked finished, so they do not
    // animate unless a loop below marks them again.
    for (int i = 0; i <= targetStrength; ++i) {
      // reset to target color
      currentColors[i] = StrengthMeterView.warmColors[i];
      animationProgress[i] = HIGHLIGHT_FRAMES;
    }
    if(scoreText != null) {
      scoreText.setText(scoreFormat.format(startValue));
      if(!animatingDown && startValue == 0) {
        UIUtils.setTextViewAlpha(scoreText, 0);
      } else {
        UIUtils.setTextViewAlpha(scoreText, 1);
      }
    }
    // Marks each level between target and start, both ends included, for blending: toward the cool
    // colour when the target is higher, and toward the warm colour otherwise.
    if (animatingDown) {
      for (int i = targetStrength; i >= startStrength; --i) {
        startColors[i] = StrengthMeterView.coolColors[i];
        animationProgress[i] = 0;
      }
    } else {
      for (int i = targetStrength; i <= startStrength; ++i) {
        startColors[i] = StrengthMeterView.warmColors[i];
        animationProgress[i] = 0;
      }
    }
    // The first tick runs on the view's message queue, after this call returns.
    post(animationTask);
  }

  /**
   * Optional. With no text view set, only the segments animate.
   */
  public void setTextView(TextView scoreText) {
    this.scoreText = scoreText;
  }
}
