/*
 * Draws a multi-line graph on a custom view: callers size it with initNumLines, optionally add
 * section labels and text views, then pass each line's values to setLineData or remove a line with
 * hideLine. Each value is a Position holding a current and a target, and each line's Runnable
 * animation is posted to the view when animating. onDraw reads the targets to fix the vertical
 * scale and the current positions to place the curves. It draws the zero line, the y labels and
 * the section dividers, then has drawLines stroke each line twice.
 */
package com.meldelix.words2.ui.main.myprofile;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.meldelix.words2.ui.common.Words2UXMetrics;
import com.meldelix.words2.utils.TypefaceCache;
import com.meldelix.wwf2.free.LineChangeAnimation;
import com.meldelix.wwf2.free.LineDrawAnimation;
import com.meldelix.wwf2.free.R;

import java.text.DecimalFormat;

/**
 * Displays a line graph with given data.
 */
public class LineGraphView extends View {
  private RectF destRect = new RectF();
  private Paint paint = new Paint();

  private Bitmap dividerBitmap;
  private Bitmap dottedLineBitmap;
  private Rect sourceRect;
  /**
   * Drawn one per section along the x axis, starting at the first divider.
   */
  private String[] sectionLabels;
  /**
   * Read from a boolean resource; picks whether the dividers and labels sit on the zero line or
   * above the graph.
   */
  private boolean showSectionLabelBelow;

  private static DecimalFormat integerFormat = new DecimalFormat("0");

  /**
   * Indexed by line number; each row holds that line's points and stays null until setLineData
   * fills it.
   */
  private Position[][] linePositions;
  private Runnable[] lineAnimations;
  private TextView[] lineTextViews;

  // colors for each line, and for the thinner stroke drawn on top of it
  private TypedArray lineColors;
  private TypedArray lineColorsTop;

  /**
   * Values within 0.005 of zero return "0" directly; anything else is rounded by the "0" pattern
   * to a whole number, e.g. 12.6 gives "13".
   */
  public static String formatValue(float value) {
    if (Math.abs(value) > 0.005) {
      return integerFormat.format(value);
    }
    return "0";
  }

  /**
   * These static accessors return the live arrays themselves rather than copies, so anything
   * written through them changes what the view draws.
   */
  public static TextView[] getLineTextViews(LineGraphView view) {
    return view.lineTextViews;
  }

  public static Runnable[] getLineAnimations(LineGraphView view) {
    return view.lineAnimations;
  }

  public static Position[][] getLinePositions(LineGraphView view) {
    return view.linePositions;
  }

  /**
   * Loads the font, both bitmaps and the two color arrays once; sourceRect starts as the full
   * dotted-line bitmap, and onDraw narrows its right edge for the last partial tile.
   */
  public LineGraphView(Context context, AttributeSet attrs) {
    super(context, attrs);

    paint.setTypeface(TypefaceCache.get(
        getContext(), "Fonts/MuseoSansRounded-500.otf"));
    paint.setTextAlign(Paint.Align.CENTER);

    dividerBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.graph_divider);
    dottedLineBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.dotted_line);
    lineColors = getResources().obtainTypedArray(R.array.stats_graph_line_colors);
    lineColorsTop = getResources().obtainTypedArray(R.array.stats_graph_line_colors_top);

    sourceRect = new Rect(0, 0, dottedLineBitmap.getWidth(), dottedLineBitmap.getHeight());
    showSectionLabelBelow = getResources().getBoolean(R.bool.show_section_label_below);
  }

  /**
   * Init the total number of lines.
   */
  public void initNumLines(int numLines) {
    // Must run before any per-line setter, since those index into these arrays; calling it again
    // discards every line, text view and animation.
    linePositions = new Position[numLines][];
    lineTextViews = new TextView[numLines];
    lineAnimations = new Runnable[numLines];
  }

  /**
   * Init the section labels drawn along the x axis.
   */
  public void initSectionLabels(String[] labels) {
    sectionLabels = labels;
  }

  /**
   * Sets a text view for a specific line.
   */
  public void setLineTextView(int i, TextView textView) {
    lineTextViews[i] = textView;
  }

  /**
   * Sets a line to draw. Might animate from previous line, or from 0 if this is a new line.
   */
  public void setLineData(int lineIndex, float[] points, LineAnimationType type,
      boolean animate) {
    // Existing Position objects are reused when the point count matches, so a change starts from
    // where the line currently is; otherwise every point starts at 0 and moves toward its target.
    if (linePositions[lineIndex] == null ||
        linePositions[lineIndex].length != points.length) {
      linePositions[lineIndex] = new Position[points.length];
      for (int i = 0; i < points.length; i++) {
        linePositions[lineIndex][i] = new Position();
        linePositions[lineIndex][i].setPosition(0);
        linePositions[lineIndex][i].setTargetPosition(points[i]);
      }
    } else {
      for (int i = 0; i < points.length; i++) {
        linePositions[lineIndex][i].setTargetPosition(points[i]);
      }
    }

    // A pending animation is removed only when a new one will be posted; with animate false the
    // replacement below is stored but not posted.
    if (animate && lineAnimations[lineIndex] != null) {
      removeCallbacks(lineAnimations[lineIndex]);
      lineAnimations[lineIndex] = null;
    }

    // Any type other than Change, including Draw, gets a LineDrawAnimation built with true, the
    // flag drawLines reads back through getForward.
    if (type == LineAnimationType.Change) {
      lineAnimations[lineIndex] = new LineChangeAnimation(this, lineIndex);
    } else {
      lineAnimations[lineIndex] = new LineDrawAnimation(this, lineIndex, true);
    }

    if (animate) {
      post(lineAnimations[lineIndex]);
    }
  }

  /**
   * Hide a line.
   */
  public void hideLine(int lineIndex) {
    // Cancels what is pending and posts a LineDrawAnimation built with false, so drawLines takes
    // its backward branch for this line.
    if (lineAnimations[lineIndex] != null) {
      removeCallbacks(lineAnimations[lineIndex]);
      lineAnimations[lineIndex] = null;
    }

    lineAnimations[lineIndex] = new LineDrawAnimation(this, lineIndex, false);
    post(lineAnimations[lineIndex]);
  }

  @Override
  protected void onDraw(Canvas canvas) {
    // Nothing is drawn until initNumLines has run.
    if (linePositions == null) {
      return;
    }

    // find max value of all values and this will be our anchor point
    // and keep track of the longest array size

    float maxVal = 5; // the max is always at least 5
    // maxSize ends as the largest segment count (points minus one) over all lines; the scale is
    // taken from target values, so it stays fixed while current positions move toward them.
    int maxSize = 0;

    for (int i = 0, len = linePositions.length; i < len; i++) {
      float peakValue;

      if (linePositions[i] != null) {
        maxSize = linePositions[i].length - 1 > maxSize ? linePositions[i].length - 1 : maxSize;

        // find and update the max value
        Position[] array = linePositions[i];
        // Each non-null line must hold at least one point, since its first target seeds the peak.
        peakValue = array[0].getTargetPos();
        for (int j = 1, n = array.length; j < n; j++) {
          float value = array[j].getTargetPos();
          if (value > peakValue) {
            peakValue = value;
          }
        }
        if (peakValue > maxVal) {
          maxVal = peakValue;
        }
      }
    }

    // Returns before drawing anything when no line has two points, e.g. lines of length 1 give
    // maxSize 0.
    if (maxSize <= 0) {
      return;
    }

    Rect bounds = new Rect();

    // draw the zero line and the y axis labels
    paint.setStyle(Paint.Style.FILL);
    paint.setColor(getResources().getColor(R.color.stats_graph_text));
    paint.setStrokeWidth(1);

    paint.setTextSize(getResources().getDimension(R.dimen.line_graph_y_axis_label_size));
    float textMarginLeft = getResources().getDimension(R.dimen.line_graph_y_value_margin_left);

    // Labels step by 15 from 0 while below maxVal; with maxVal 40 they are 0, 15 and 30. Because
    // maxVal is at least 5, the i == 0 pass always runs first and leaves destRect at the dotted
    // line's end for the labels and dividers below.
    for (int i = 0, num = 15; i < maxVal; i += num) {
      int y = (int) toY(i, maxVal);

      // draw dotted line on zero
      if (i == 0) {
        paint.setAntiAlias(false);

        int startX = getPaddingLeft();
        double displayWidth = getWidth() - (getPaddingRight() << 1) - startX;


        // The line is tiled from whole copies plus one cropped copy; with a width of 500 and a 64
        // px tile, 7 copies cover 448 px and the last 52 px come from the bitmap's left part.
        int count = (int) (displayWidth / dottedLineBitmap.getWidth());
        int top = y - dottedLineBitmap.getHeight() / 2;

        sourceRect.right = dottedLineBitmap.getWidth();
        sourceRect.bottom = dottedLineBitmap.getHeight();

        destRect.left = startX;
        destRect.top = top;
        destRect.right = startX + dottedLineBitmap.getWidth();
        destRect.bottom = top + dottedLineBitmap.getHeight();

        for (int j = 0; j < count; j++) {
          canvas.drawBitmap(dottedLineBitmap, sourceRect, destRect, paint);
          destRect.left += dottedLineBitmap.getWidth();
          destRect.right += dottedLineBitmap.getWidth();
        }

        int extra = (int)displayWidth - count * dottedLineBitmap.getWidth();
        if (extra > 0) {
          sourceRect.right = extra;
          destRect.right = destRect.left + extra;
          canvas.drawBitmap(dottedLineBitmap, sourceRect, destRect, paint);
        }
        paint.setAntiAlias(true);
      }

      String text = String.valueOf(i);
      paint.getTextBounds(text, 0, text.length(), bounds);
      // Each y label is centred half its own width right of where the dotted line ended, plus the
      // margin.
      canvas.drawText(text, destRect.right + (bounds.right - bounds.left) / 2 + textMarginLeft,
          y + Words2UXMetrics.sTextSize10sp / 2 - 2, paint);
    }

    if (sectionLabels != null && sectionLabels.length != 0) {
      // Integer division; with maxSize 12 and 4 labels, skip is 3. If labels outnumber segments,
      // skip is raised to 1 so this loop still advances.
      int skip = Math.max(1, maxSize / sectionLabels.length);
      // draw the section labels, with a divider at the start of each section
      paint.setAntiAlias(false);
      paint.setColor(getResources().getColor(R.color.stats_graph_wk_text));
      paint.setStyle(Paint.Style.FILL);
      paint.setTextSize(getResources().getDimension(R.dimen.line_graph_x_axis_label_size));
      float labelMarginTop = getResources().getDimension(R.dimen.line_graph_section_label_margin_top);

      // Dividers go at every skip-th index through maxSize, so maxSize 12 with skip 3 gives
      // dividers at 0, 3, 6, 9 and 12. Labels sit mid-section at 1.5, 4.5, 7.5 and 10.5, and the
      // divider at 12 gets none because labelIdx has reached the array length.
      for (int i = 0, labelIdx = 0; i <= maxSize; i += skip, labelIdx++) {
        if (showSectionLabelBelow) {
          // Below mode lines the divider's bottom up with the dotted zero line's bottom edge;
          // otherwise it hangs from a fixed top offset.
          canvas.drawBitmap(dividerBitmap, toXForIndex(maxSize, i),
                            destRect.bottom - dividerBitmap.getHeight(), paint);

        } else {
          canvas.drawBitmap(dividerBitmap, toXForIndex(maxSize, i), Words2UXMetrics.sSize12dp, paint);
        }

        if (labelIdx < sectionLabels.length) {
          float x, y;
          String sectionName = sectionLabels[labelIdx];
          paint.getTextBounds(sectionName, 0, sectionName.length(), bounds);
          // this determines whether we show the section label
          // above the dash lines or below the dash lines
          if (showSectionLabelBelow) {
            x = toXForIndex(maxSize, i + skip / 2f);
            // Below mode puts the label half its height under the zero line plus the margin;
            // otherwise it sits 10dp above the top padding edge.
            y = destRect.bottom + (bounds.bottom - bounds.top) / 2 + labelMarginTop;
          } else {
            x = toXForIndex(maxSize, i + skip / 2f);
            y = getPaddingTop() - Words2UXMetrics.sSize10dp;
          }
          canvas.drawText(sectionName, x, y, paint);
        }
      }

      paint.setShader(null);
    } else {
      paint.setShader(null);
    }

    // The lines are drawn last so they lie over the axis art.
    drawLines(canvas, maxVal);
  }

  private void drawLines(Canvas canvas, float maxVal) {
    // Each line is stroked twice: a wide stroke in lineColors, then a 2dp stroke in lineColorsTop
    // shifted 2dp up. The color index wraps, so with two colors a third line reuses the first.
    paint.setStyle(Paint.Style.STROKE);
    paint.setAntiAlias(true);
    paint.setStrokeCap(Paint.Cap.ROUND);

    for (int i = 0, len = linePositions.length; i < len; i++) {

      Position [] positions = linePositions[i];
      if (positions == null) {
        continue;
      }

      // bottom stroke of the line
      paint.setStrokeWidth(Words2UXMetrics.sSize5dp);
      paint.setColor(lineColors.getColor(i % lineColors.length(), 0));

      Path path = null;
      if (positions != null) {
        path = new Path();
        // Curves use current positions, which change while animating, whereas the scale came from
        // targets.
        path.moveTo(toX(positions, 0), toY(positions[0].getPosition(), maxVal));

        int n = positions.length - 1;
        // n counts segments: for 8 points it is 7 normally, 2 for a forward draw at currentPoint
        // 3, and 3 for a backward one at the same point; a negative n leaves only the start point.
        if (lineAnimations[i] != null && lineAnimations[i] instanceof LineDrawAnimation) {
          // a draw animation is running, so only draw the segments it has reached so far
          LineDrawAnimation morph = (LineDrawAnimation) lineAnimations[i];
          if (morph.getForward()) {
            n = morph.getCurrentPoint() - 1;
          } else {
            // go backwards
            n = positions.length - morph.getCurrentPoint() - 2;
          }
        }

        // Each segment is a cubic whose control points lean along the direction between its
        // neighbours, scaled by 0.15. Indices past either end clamp, so the first segment uses
        // point 0 as its own previous neighbour.
        for (int j = 0; j < n; j++) {
          float p0x = toX(positions, j);
          float p0y = toY(positions[j].getPosition(), maxVal);

          float x = toX(positions, j + 1);
          float y =  toY(positions[ clampIndex(j + 1, positions) ].getPosition(), maxVal);
          float prevPrevX = toX(positions, clampIndex(j - 1, positions));
          float prevPrevY = toY(positions[ clampIndex(j - 1, positions) ].getPosition(), maxVal);
          float postPostX = toX(positions, clampIndex(j + 2, positions));
          float postPostY = toY(positions[ clampIndex(j + 2, positions) ].getPosition(), maxVal);

          float control0PointX = p0x + (x - prevPrevX) * 0.15f;
          float control0PointY = p0y + (y - prevPrevY) * 0.15f;
          float control1PointX = x - (postPostX - p0x) * 0.15f;
          float control1PointY = y - (postPostY - p0y) * 0.15f;

          path.cubicTo(control0PointX, control0PointY, control1PointX, control1PointY, x, y);
        }
      }
      canvas.drawPath(path, paint);

      // The translate is undone after the top stroke so the next line starts from the original
      // canvas offset.
      canvas.translate(0, -Words2UXMetrics.sSize2dp);
      paint.setStrokeWidth(Words2UXMetrics.sSize2dp);
      paint.setColor(lineColorsTop.getColor(i % lineColorsTop.length(), 0));
      canvas.drawPath(path, paint);
      canvas.translate(0, Words2UXMetrics.sSize2dp);
    }

    // Resets the cap to BUTT, the Paint default, before the shared paint is reused on the next
    // draw.
    paint.setStrokeCap(Paint.Cap.BUTT);
  }

  /**
   * Pins an index to 0..length-1, e.g. -1 becomes 0 and length becomes length-1.
   */
  private static int clampIndex(int index, Position[] points) {
    if (index > points.length - 1) {
      index = points.length - 1;
    } else if (index < 0) {
      index = 0;
    }
    return index;
  }

  // convert y value to point on canvas
  private float toY(float v, float maxVal) {
    // Maps 0 to the bottom of the padded area and maxVal to its top; with a content height of 200,
    // top padding 10 and maxVal 40, a value of 10 lands at 160.
    float height = getHeight() - getPaddingTop() - getPaddingBottom();
    float y = height - (v / maxVal) * height;
    return y + getPaddingTop();
  }

  // converts x value to point on canvas
  private float toX(Position[] points, float i) {
    // Spreads a line's own points over the drawable width, so a shorter line still spans it; index
    // 2 of 5 points sits halfway across. The width matches the one used for the dotted line.
    return ((getWidth() - getPaddingLeft() - (getPaddingRight() << 1)) * (i / (points.length - 1)))
            + getPaddingLeft();
  }

  private float toXForIndex(float maxSize, float i) {
    // Uses the longest line's segment count instead, so the section dividers share one grid across
    // all lines.
    return ((getWidth() - getPaddingLeft() - (getPaddingRight() << 1)) * (i / maxSize)) + getPaddingLeft();
  }

  public enum LineAnimationType {
    Change,
    Draw,
  }
}
