/*
 * Draws an 18-segment meter with an overlay bitmap on top and can animate a rating in an optional
 * TextView. setMeterStrength clamps the levels, lights the starting segments and posts
 * animationRunnable. Every 20 ms that runnable tweens the colors of the segments reached so far,
 * starts the next segment after a growing wait, updates the label and calls invalidate so onDraw
 * paints currentColors. The tables run from 0 to 18, and onDraw paints entries 1 to 18.
 */
package com.meldelix.words2.ui.main.myprofile;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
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
   * The level arrays have one extra slot, so level n maps straight to index n.
   */
  private static final int _strengthMax = 18;
  private static final int[] activeColors =
      new int[] {0xffffffff, 0xffdf051d, 0xffe3181a, 0xffe93217, 0xfff05014, 0xfff37110,
          0xfff3920c, 0xfff3b108, 0xfff3cc05, 0xfff3e003, 0xffede802, 0xffd9e802, 0xffbde803,
          0xff9de804, 0xff7be006, 0xff58d509, 0xff38cb0b, 0xff1cc20c, 0xff07bc0e};
  private static final int[] inactiveColors =
      new int[] {0xffffffff, 0x11df051d, 0x11e3181a, 0x11e93217, 0x11f05014, 0x11f37110,
          0x11f3920c, 0x11f3b108, 0x11f3cc05, 0x11f3e003, 0x11ede802, 0x11d9e802, 0x11bde803,
          0x119de804, 0x117be006, 0x1158d509, 0x1138cb0b, 0x111cc20c, 0x1107bc0e};

  TextView strengthLabel; // This can be null!
  int targetLevel = 0;
  /**
   * The runnable walks segments from this level toward targetLevel.
   */
  int currentLevel = 0;
  boolean decreasing = false;
  /**
   * Counts the segments past currentLevel that have begun tweening, from 0 up to |targetLevel -
   * currentLevel|.
   */
  int animationIndex = 0;
  int frameCount = 0;
  /**
   * Grows by 1.1 per started segment, so the waits are 2 ticks, then 3 ticks from 2.2, and 4 ticks
   * from about 3.22.
   */
  float stepDuration = 2.0f;
  float endValue = 0;
  float startValue = 0;
  int[] currentColors;
  int[] targetColors;
  /**
   * Tween progress per level from 0 to 40; a level at 40 is skipped by the runnable.
   */
  int[] stepCounts;
  private int bitmapWidth;
  private int bitmapHeight;
  private int segmentWidth;
  private Paint paint;
  private Bitmap overlayBitmap;
  private Matrix overlayMatrix;
  /**
   * Shows one digit after the decimal point, for example 7.26 as "7.3".
   */
  DecimalFormat decimalFormat = new DecimalFormat("#.0");
  private Runnable animationRunnable = new Runnable() {
    @Override
    public void run() {
      final int targetSteps = Math.abs(targetLevel - currentLevel);
      // Starts true only once every segment has started; any segment still tweening sets it back
      // to false.
      boolean doneAnimating = animationIndex >= targetSteps;
      final int colorStepCount = 40;
      final int updateDt = 20;
      // Channel gaps of one unit or less jump straight to the target.
      final float r = 1f;
      int incDirection = decreasing ? -1 : 1;

      int currentIndex = currentLevel;
      // Visits each started segment, from currentLevel one step at a time toward targetLevel.
      for (int i = 0; i <= animationIndex; i++) {
        if (stepCounts[currentIndex] < colorStepCount) {
          int old = currentColors[currentIndex];
          int target = targetColors[currentIndex];
          // Each tick moves a channel by this share of its remaining gap, for example from 0
          // toward 200 at step 10: 200 × 0.25 = 50.
          final float percent = stepCounts[currentIndex] / (float) colorStepCount;
          int result = 0;
          // Unpack colors and interpolate
          for (int n = 0; n <= 24; n += Byte.SIZE) {
            // Shifts of 0, 8, 16 and 24 read the four bytes of the color in turn, alpha included.
            int val0 = (old >> n) & 0xff;
            int val1 = (target >> n) & 0xff;
            float diff = (float) (val1 - val0);
            if (diff > r || diff < -r) {
              diff *= percent;
              val1 = val0 + ((int) diff);
            }
            result |= val1 << n;
          }
          currentColors[currentIndex] = result;
          stepCounts[currentIndex]++;
          doneAnimating = false;
        }
        currentIndex += incDirection;
      }

      frameCount++;

      if (!doneAnimating) {
        if (strengthLabel != null) {
          // v is how far the current wait has run and f is the share of the targetSteps + 1
          // segments passed; with 4 steps, index 2, frame 1 and a wait of 2.42, f ≈ 2.41 / 5 ≈
          // 0.48.
          float v = Math.min(1.0f, frameCount / ((float) stepDuration));
          float f = (animationIndex + v) / (targetSteps + 1);
          f = Math.max(0, Math.min(f, 1.0f));
          strengthLabel.setText(decimalFormat.format(startValue + (endValue - startValue) * f));
          if (decreasing && endValue == 0) {
            UIUtils.setTextViewAlpha(strengthLabel, 1.0f - f);
          } else if (!decreasing && startValue == 0) {
            UIUtils.setTextViewAlpha(strengthLabel, f);
          }
        }

        // Resetting frameCount here also restarts v for the label.
        if (animationIndex < targetSteps && frameCount >= stepDuration) {
          frameCount = 0;
          stepDuration = stepDuration * 1.1f;
          animationIndex += 1;
        }

        postDelayed(this, updateDt);
      } else {
        // On the last tick the label shows endValue exactly, with its final alpha.
        if (strengthLabel != null) {
          strengthLabel.setText(decimalFormat.format(endValue));
          if (decreasing && endValue == 0) {
            UIUtils.setTextViewAlpha(strengthLabel, 0f);
          } else if (!decreasing && startValue == 0) {
            UIUtils.setTextViewAlpha(strengthLabel, 1.0f);
          }
        }
      }
      invalidate();
    }
  };

  public StrengthMeterView(final Context context, final AttributeSet attrs) {
    super(context, attrs);
    paint = new Paint();
    paint.setStyle(Paint.Style.FILL);
    overlayBitmap =
        BitmapFactory.decodeResource(getResources(), R.drawable.strength_meter_overlay);
    overlayMatrix = new Matrix();
    initMeterArrays();
  }

  @Override
  protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
    if (overlayBitmap != null) {
      bitmapWidth = overlayBitmap.getWidth();
      bitmapHeight = overlayBitmap.getHeight();
      // Width of one meter segment, rounded up by one pixel.
      segmentWidth = (bitmapWidth / _strengthMax) + 1;

      setMeasuredDimension((int) (overlayBitmap.getWidth()), (int) (overlayBitmap.getHeight()));
    } else {
      setMeasuredDimension(0, 0);
    }
  }

  @Override
  protected void onDraw(final Canvas canvas) {
    super.onDraw(canvas);
    for (int n = 0; n < _strengthMax; n++) {
      paint.setColor(currentColors[n + 1]); // Our color table has a dummy at zero, so add 1.
      canvas.drawRect(segmentWidth * n, 0, segmentWidth * (n + 1), bitmapHeight, paint);
    }
    // Paint alpha applies to drawBitmap, and the last segment color can be translucent, so opaque
    // white draws the overlay at full strength.
    paint.setColor(Color.WHITE);
    canvas.drawBitmap(overlayBitmap, overlayMatrix, paint);
  }

  private void initMeterArrays() {
    currentColors = new int[_strengthMax + 1];
    targetColors = new int[_strengthMax + 1];
    stepCounts = new int[_strengthMax + 1];

    for (int n = 0; n <= _strengthMax; n++) {
      currentColors[n] = inactiveColors[n];
      targetColors[n] = inactiveColors[n];
      stepCounts[n] = 0;
    }
    targetLevel = 0;
    animationIndex = 0;
  }

  /**
   * Pending ticks are removed by setMeterStrength before it calls this method.
   */
  public void resetMeter() {
    for (int n = 0; n <= _strengthMax; n++) {
      currentColors[n] = inactiveColors[n];
      targetColors[n] = inactiveColors[n];
      stepCounts[n] = 0;
    }
    targetLevel = 0;
    currentLevel = 0;
    animationIndex = 0;
    frameCount = 0;
    stepDuration = 2.0f;
    if (strengthLabel != null) {
      strengthLabel.setText("0");
      UIUtils.setTextViewAlpha(strengthLabel, 0);
    }
    endValue = 0;
  }

  public void setMeterStrength(int startLevel, int newLevel, float startRating, float rating) {
    removeCallbacks(animationRunnable);
    resetMeter();

    startValue = startRating;
    endValue = rating;
    // Clamping turns a level of 25 into 18 and a level of -3 into 0.
    currentLevel = Math.max(0, Math.min(startLevel, _strengthMax));
    targetLevel = Math.max(0, Math.min(newLevel, _strengthMax));
    decreasing = currentLevel > targetLevel;

    // Setting 40 marks these lit levels as finished, so the runnable leaves them as they are.
    for (int n = 0; n <= currentLevel; n++) {
      currentColors[n] = activeColors[n];
      stepCounts[n] = 40; // Forces color tween to end immediately.
    }

    if (strengthLabel != null) {
      strengthLabel.setText(decimalFormat.format(startValue));
      if (decreasing || startValue != 0) {
        UIUtils.setTextViewAlpha(strengthLabel, 1.0f);
      } else {
        UIUtils.setTextViewAlpha(strengthLabel, 0f);
      }
    }

    if (decreasing) {
      // For levels 5 to 2, levels 5, 4 and 3 fade; level 2 stays lit because its step count is
      // still 40.
      for (int n = currentLevel; n > targetLevel; n--) {
        targetColors[n] = inactiveColors[n];
        stepCounts[n] = 0; // Forces color tween to start immediately.
      }
    } else {
      // Level currentLevel is already lit, so its tween changes nothing; for levels 2 to 5 the
      // runnable visits 2, 3, 4 and 5.
      for (int n = currentLevel; n <= targetLevel; n++) {
        targetColors[n] = activeColors[n];
        stepCounts[n] = 0; // Forces color tween to start immediately.
      }
    }
    post(animationRunnable);
  }

  public void setTextView(TextView v) {
    strengthLabel = v;
  }
}
