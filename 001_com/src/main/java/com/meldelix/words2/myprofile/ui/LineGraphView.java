/*
 * Draws one or more animated, smoothed line series over a shared y range, with a dotted baseline,
 * three y-axis labels on the right and optional section dividers and labels along x. Callers must
 * first call initNumLines to size the per-line arrays, then give each line points with setLineData
 * or fade it out with hideLine; onDraw does nothing before that. Each line has at most one
 * Runnable in lineAnimations, reposted every 30 ms on the view's queue, which moves Position
 * values, updates an optional TextView label and invalidates. drawLines reads that same slot to
 * cut a draw animation's path short.
 */
package com.meldelix.words2.myprofile.ui;


import com.meldelix.words2.ui.main.myprofile.Position;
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
import com.meldelix.wwf3.common.typeface.TypefaceCache;
import com.meldelix.words2.common.utils.UIUtils;
import com.meldelix.wwf2.free.R;

import java.text.DecimalFormat;
import java.util.Locale;

/**
 * This class displays a line graph of a set of data points as well as separators
 * between them.
 */
public class LineGraphView extends View {
    /**
     * Change moves existing points toward new targets through LineChangeAnimation; Draw reveals
     * the line point by point through a forward LineDrawAnimation.
     */
    public enum LineAnimationType {
        Change,
        Draw
    }

    /**
     * Per line and per point, holds the drawn value and the target value; it is indexed in
     * parallel with lineTextViews and lineAnimations, and initNumLines sizes all three.
     */
    private Position[][] linePositions;
    /**
     * Each slot holds the line's active animation or null. drawLines inspects it to decide how
     * many segments to draw, so a finished backward draw is left in place to keep the line hidden.
     */
    private Runnable[] lineAnimations;
    private TextView lineTextViews[];
    private String[] sectionLabels;
    private Bitmap dividerBitmap;
    private Bitmap dottedLineBitmap;
    private boolean showSectionLabelBelow;
    /**
     * Formats with no decimals, rounding to a whole number; the one instance is shared by all
     * views.
     */
    private static DecimalFormat integerFormat = new DecimalFormat("0");

    private Paint paint;
    private RectF dottedLineRect = new RectF();
    /**
     * Source crop of the dotted bitmap. onDraw shrinks its right edge to draw a partial final tile
     * and restores it at the next draw.
     */
    private Rect dottedLineSrcRect;
    /**
     * Colors are picked by line index modulo the array length; lineColorsTop colors the thin
     * highlight pass drawn 2dp above each line.
     */
    private TypedArray lineColors;
    private TypedArray lineColorsTop;

    /**
     * Reveals or hides a line point by point, updating its label as it goes.
     */
    final class LineDrawAnimation implements Runnable {
        private int lineIndex = 0;
        /**
         * Number of points already revealed (forward) or zeroed (backward); drawLines also reads
         * it to trim the path.
         */
        private int currentPoint = 0;
        private boolean animating = false;
        /**
         * The last point's target value, re-read on each tick; the label shows this value scaled
         * by progress.
         */
        private float lastTargetPos = 0.0f;
        private boolean forward = false;

        /**
         * Basic initializer.
         *
         * @param forward if true animate from bottom of line to top, if false animated top of line to bottom.
         */
        public LineDrawAnimation(int lineIndex, boolean forward) {
            this.lineIndex = lineIndex;
            this.forward = forward;
        }

        public final int getCurrentPoint() {
            return currentPoint;
        }

        public final boolean getForward() {
            return forward;
        }

        @Override
        public final void run() {
            // A line with no points has no last point, so its label target stays at 0.
            int numPoints = linePositions[lineIndex].length;
            if (numPoints > 0) {
                lastTargetPos = linePositions[lineIndex][numPoints - 1].getTargetPos();
            }
            // Each tick handles one point and reposts itself 30 ms later. With 4 points going
            // forward, the label reads 0%, 25%, 50% and 75% of the last value; the fifth tick
            // stops and shows 100%.
            if (currentPoint < numPoints) {
                postDelayed(this, 30);
                if(forward) {
                    linePositions[lineIndex][currentPoint].setPosition(linePositions[lineIndex][currentPoint].getTargetPos());
                    updateLabel(currentPoint/(float)numPoints);
                } else {
                    linePositions[lineIndex][currentPoint].setPosition(0);
                    updateLabel(1.0f - currentPoint/(float)numPoints);
                }
                currentPoint++;
            } else {
                // Forward runs clear their slot so drawLines draws the whole line. Backward runs
                // keep theirs, which leaves the path trimmed to nothing and the label showing "0"
                // with alpha factor 0.
                removeCallbacks(lineAnimations[lineIndex]);
                if(forward) {
                    updateLabel(1.f);
                    lineAnimations[lineIndex] = null;
                } else {
                    updateLabel(0.f);
                }
            }
            invalidate();
        }

        /**
         * The factor is both the share of the last value shown and the label's alpha, so the label
         * fades in going forward and fades out going backward.
         */
        private void updateLabel(float factor) {
            if (lineTextViews[lineIndex] != null) {
                lineTextViews[lineIndex].setText(formatValue(lastTargetPos * factor));
                UIUtils.setTextViewAlpha(lineTextViews[lineIndex], factor);
            }
        }
    }

    /**
     * On each 30 ms tick, calls update() on every point of the line and shows the rounded current
     * value of the last point in the label. It repeats while any point reports that it is not at
     * its target. Its slot is not cleared when it stops, and drawLines draws a Change animation's
     * line in full anyway.
     */
    final class LineChangeAnimation implements Runnable {
        private int lineIndex = 0;

        public LineChangeAnimation(int lineIndex) {
            this.lineIndex = lineIndex;
        }

        @Override
        public final void run() {
            boolean shouldContinue = false;
            int numPoints = linePositions[lineIndex].length;
            for (int lineElementIndex = 0; lineElementIndex < numPoints; lineElementIndex++) {
                Position linePoint = linePositions[lineIndex][lineElementIndex];
                linePoint.update();
                shouldContinue = shouldContinue || !linePoint.isAtTarget();
            }

            float lastValue = linePositions[lineIndex][numPoints - 1].getPosition();
            if(shouldContinue) {
                if (lineTextViews[lineIndex] != null) {
                    lineTextViews[lineIndex].setText(formatValue(Math.round(lastValue)));
                    UIUtils.setTextViewAlpha(lineTextViews[lineIndex], 1.0f);
                }
                postDelayed(this, 30);
            }

            invalidate();
        }
    }

    /**
     * Values within ±0.005 of zero return "0" directly; other values are rounded to a whole number
     * by the shared DecimalFormat, so 12.6 gives "13".
     */
    private static String formatValue(float value) {
        if ((Math.abs(value) > .005)) {
            return integerFormat.format(value);
        } else {
            return "0";
        }
    }

    /**
     * Constructor.
     *
     * @param context the context this view is being created in
     * @param attrs any attributes set by the xml layout
     */
    public LineGraphView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // initialize the paints
        paint = new Paint();
        paint.setTypeface(TypefaceCache.get(getContext(), "fonts/MuseoSansRounded-500.otf"));
        paint.setTextAlign(Paint.Align.CENTER);

        // Bitmaps and color arrays are loaded once here and reused on every draw.
        dividerBitmap = BitmapFactory.decodeResource(context.getResources(),
                R.drawable.graph_divider);
        dottedLineBitmap = BitmapFactory.decodeResource(context.getResources(),
                R.drawable.dotted_line);
        lineColors = getResources().obtainTypedArray(R.array.stats_graph_line_colors);
        lineColorsTop = getResources().obtainTypedArray(R.array.stats_graph_line_colors_top);
        dottedLineSrcRect = new Rect(0, 0, dottedLineBitmap.getWidth(), dottedLineBitmap.getHeight());

        // Resource flag that chooses whether section dividers and labels sit under the baseline or
        // near the top.
        showSectionLabelBelow = getResources().getBoolean(R.bool.show_section_label_below);
    }

    /**
     * Must run before any other per-line call. It replaces all three per-line arrays, which drops
     * earlier points, labels and animation slots.
     */
    public void initNumLines(int numLines) {
        linePositions = new Position[numLines][];
        lineTextViews = new TextView[numLines];
        lineAnimations = new Runnable[numLines];
    }

    /**
     * The array is kept by reference; null or empty turns off section dividers and labels in
     * onDraw.
     */
    public void initSectionLabels(String[] labels) {
        sectionLabels = labels;
    }

    /**
     * Optional; while a line's slot is null, animations skip label updates.
     */
    public void setLineTextView(int lineIndex, TextView textView) {
        lineTextViews[lineIndex] = textView;
    }

    /**
     * When the point count is unchanged, the existing Position objects are kept and only their
     * targets change, so a Change animation starts from the values currently drawn. A new count
     * rebuilds the line with every point at 0.
     */
    public void setLineData(int lineIndex, float[] points, LineAnimationType animationType, boolean animate) {
        if (linePositions[lineIndex] == null || linePositions[lineIndex].length != points.length) {
            linePositions[lineIndex] = new Position[points.length];
            for (int lineElementIndex = 0; lineElementIndex < points.length; lineElementIndex++) {
                linePositions[lineIndex][lineElementIndex] = new Position();
                linePositions[lineIndex][lineElementIndex].setPosition(0.0f);
                linePositions[lineIndex][lineElementIndex].setTargetPosition(points[lineElementIndex]);
            }
        } else {
            // Just set the target positions, so we can animate it correctly.
            for (int pointIndex = 0; pointIndex < points.length; pointIndex++) {
                linePositions[lineIndex][pointIndex].setTargetPosition(points[pointIndex]);
            }
        }

        // Running animations are always stopped; with animate false the points jump straight to
        // their targets.
        if (lineAnimations[lineIndex] != null) {
            removeCallbacks(lineAnimations[lineIndex]);
            lineAnimations[lineIndex] = null;
        }

        // start animating if necessary
        if (animate) {
            // Draw always runs forward here; backward draws come only from hideLine.
            lineAnimations[lineIndex] = animationType == LineAnimationType.Change ? new LineChangeAnimation(lineIndex) : new LineDrawAnimation(lineIndex, true);
            post(lineAnimations[lineIndex]);
        } else {
            // Without animation, the points snap to their targets and one redraw is requested.
            for (Position position : linePositions[lineIndex]) {
                position.setPosition(position.getTargetPos());
            }
            invalidate();
        }
    }

    /**
     * Fades a line out by zeroing its points from first to last. setLineData must have given the
     * line points beforehand, because the animation reads the line's point array.
     */
    public void hideLine(int lineIndex) {
        if (lineAnimations[lineIndex] != null) {
            removeCallbacks(lineAnimations[lineIndex]);
            lineAnimations[lineIndex] = null;
        }

        lineAnimations[lineIndex] = new LineDrawAnimation(lineIndex, false);
        post(lineAnimations[lineIndex]);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (linePositions == null) {
            return;
        }
        // Find the minimum and maximum data points.
        float minValue = 0.0f;
        // Max starts at 5, so the y axis always reaches at least 5. Min starts at the first point
        // of the first non-empty line and can only go lower, so 0 is not forced into the range.
        float maxValue = 5.0f;
        for (Position[] lineData: linePositions) {
            if (lineData != null && lineData.length > 0) {
                minValue = lineData[0].getTargetPos();
                break;
            }
        }
        // Counts gaps, not points: it becomes the longest line's length minus one, so nothing is
        // drawn until some line has two points.
        int numDataPoints = 0;

        for (Position[] lineData: linePositions) {
            if (lineData == null || lineData.length == 0) {
                continue;
            }
            int lineDataLen = lineData.length - 1;
            // Empty lines are skipped above, so the first point exists.
            float lineMinValue = lineData[0].getTargetPos();
            for(Position position : lineData) {
                if(position.getTargetPos() < lineMinValue) {
                    lineMinValue = position.getTargetPos();
                }
            }

            float lineMaxValue = lineData[0].getTargetPos();
            //noinspection ForLoopReplaceableByForEach
            for (int dataPointIndex = 1; dataPointIndex < lineData.length; dataPointIndex++) {
                float lineValue = lineData[dataPointIndex].getTargetPos();
                if (lineValue > lineMaxValue) {
                    lineMaxValue = lineValue;
                }
            }

            if (lineDataLen > numDataPoints) {
                numDataPoints = lineDataLen;
            }
            if (lineMinValue < minValue) {
                minValue = lineMinValue;
            }
            if (lineMaxValue > maxValue) {
                maxValue = lineMaxValue;
            }
        }

        if (numDataPoints > 0) {
            // The range is widened to whole numbers. If the two ends coincide, for example when
            // every point is 5, the bottom drops to 0 and the range becomes 0..5.
            float wholeNumberMinValue = (float) Math.floor(minValue);
            float wholeNumberMaxValue = (float) Math.ceil(maxValue);
            if (wholeNumberMaxValue == wholeNumberMinValue) {
                wholeNumberMinValue = 0;
            }
            // Half the range, so the loop labels the bottom, middle and top. A span of 1.2..8.6
            // becomes 1..9, with labels 1.0, 5.0 and 9.0.
            float labelAmount = (wholeNumberMaxValue - wholeNumberMinValue) / 2;

            // draw the horizontal dotted lines with their y axis values
            Rect yAxisLabelRect = new Rect();
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(getResources().getColor(R.color.stats_graph_text));
            paint.setStrokeWidth(1);
            paint.setTextSize(getResources().getDimension(R.dimen.line_graph_y_axis_label_size));
            final float marginLeft = getResources().getDimension(R.dimen.line_graph_y_value_margin_left);
            for (float labelValue = wholeNumberMinValue; labelValue <= wholeNumberMaxValue; labelValue += labelAmount) {
                int lineYLocation = (int) valueToY(labelValue, wholeNumberMinValue, wholeNumberMaxValue);
                // Only the bottom value gets a dotted line. It is drawn first, and the labels
                // drawn after it depend on the dottedLineRect.right set here.
                if (labelValue == wholeNumberMinValue) {
                    // draw a line
                    paint.setAntiAlias(false);
                    int dividerX = getPaddingLeft();
                    int dividerY = lineYLocation - dottedLineBitmap.getHeight() / 2;
                    double sizeOfMargins = (double) getPaddingRight() * 2;
                    double practicalWidth = getWidth() - sizeOfMargins - dividerX;
                    // Counts the whole tiles that fit: 250 px of width with a 40 px bitmap gives 6
                    // tiles, and the leftover 10 px is then drawn from the left 10 px of the
                    // bitmap.
                    int numDividers = (int) (practicalWidth / dottedLineBitmap.getWidth());

                    dottedLineSrcRect.right = dottedLineBitmap.getWidth();
                    dottedLineSrcRect.bottom = dottedLineBitmap.getHeight();
                    dottedLineRect.left = dividerX;
                    dottedLineRect.top = dividerY;
                    dottedLineRect.right = dottedLineRect.left + dottedLineBitmap.getWidth();
                    dottedLineRect.bottom = dottedLineRect.top + dottedLineBitmap.getHeight();
                    for (int dividerIndex = 0; dividerIndex < numDividers; dividerIndex++) {
                        canvas.drawBitmap(dottedLineBitmap, dottedLineSrcRect, dottedLineRect, paint);
                        dottedLineRect.left += dottedLineBitmap.getWidth();
                        dottedLineRect.right += dottedLineBitmap.getWidth();
                    }

                    int remainingSpace = (int)practicalWidth - (numDividers * dottedLineBitmap.getWidth());
                    if (remainingSpace > 0) {
                        dottedLineSrcRect.right = remainingSpace;
                        dottedLineRect.right = dottedLineRect.left + remainingSpace;
                        canvas.drawBitmap(dottedLineBitmap, dottedLineSrcRect, dottedLineRect, paint);
                    }

                    paint.setAntiAlias(true);
                }

                // draw the label on the right side
                String labelString = String.format(Locale.getDefault(), "%.1f", labelValue);
                paint.getTextBounds(labelString, 0, labelString.length(), yAxisLabelRect);
                // With a partial tile, dottedLineRect.right is the baseline's end. Without one, it
                // is one tile width past the end, because the tiling loop advanced the rect once
                // more.
                float labelRight = dottedLineRect.right + (yAxisLabelRect.right - yAxisLabelRect.left) / 2;
                // Text is center-aligned, so adding half the label width puts the label's left
                // edge at the reference x plus marginLeft.
                canvas.drawText(labelString, labelRight + marginLeft, lineYLocation + Words2UXMetrics.textSize10sp/2 - 2, paint);
            }

            // Don't draw categories
            if (sectionLabels == null || sectionLabels.length == 0) {
                // The shader is cleared before drawing lines on both exits of this method.
                paint.setShader(null);
                drawLines(canvas, wholeNumberMinValue, wholeNumberMaxValue);
                return;
            }

            // Integer division: with 7 gaps and 2 labels the step is 3; it is kept at least 1
            // (more labels than gaps) so the loop below always advances.
            final int step = Math.max(1, numDataPoints / sectionLabels.length);
            paint.setAntiAlias(false);
            paint.setColor(getResources().getColor(R.color.stats_graph_wk_text));
            paint.setStyle(Paint.Style.FILL);
            paint.setTextSize(getResources().getDimension(R.dimen.line_graph_x_axis_label_size));
            final float marginTop = getResources().getDimension(R.dimen.line_graph_section_label_margin_top);
            int labelIndex = 0;
            // Dividers sit at every step from 0 to numDataPoints inclusive, with a label midway
            // after each. With 7 gaps, 2 labels and step 3, dividers fall at 0, 3 and 6 and labels
            // at 1.5 and 4.5; the third pass draws only a divider.
            for (int labelX = 0; labelX <= numDataPoints; labelX += step) {
                // Draw the divider (the tall vertical lines).
                if(showSectionLabelBelow) {
                    // In below mode, the divider's bottom lines up with the dotted baseline's
                    // bottom; otherwise the divider starts 12dp from the top.
                    canvas.drawBitmap(dividerBitmap, fractionToX(numDataPoints, labelX), dottedLineRect.bottom - dividerBitmap.getHeight(), paint);
                } else {
                    canvas.drawBitmap(dividerBitmap, fractionToX(numDataPoints, labelX), Words2UXMetrics.size12dp, paint);
                }

                if (labelIndex < sectionLabels.length) {
                    String labelString = sectionLabels[labelIndex];
                    paint.getTextBounds(labelString, 0, labelString.length(), yAxisLabelRect);
                    final float labelY;
                    final float labelXLine;
                    if(showSectionLabelBelow) {
                        labelXLine = fractionToX(numDataPoints, labelX + step / 2.0f);
                        // Below mode puts the label under the baseline by half the label's height
                        // plus marginTop; the other branch places it above the top padding.
                        labelY = dottedLineRect.bottom + (yAxisLabelRect.bottom - yAxisLabelRect.top)/2 + marginTop;
                    } else {
                        labelXLine = fractionToX(numDataPoints, labelX + step / 2.0f);
                        labelY = getPaddingTop() - Words2UXMetrics.size10dp;
                    }
                    canvas.drawText(labelString, labelXLine, labelY, paint);
                }
                ++labelIndex;
            }

            paint.setShader(null);
            drawLines(canvas, (float) wholeNumberMinValue, (float) wholeNumberMaxValue);
        }
    }

    /**
     * The function draws the line graphs.
     *
     * @param yStart lower differentiated y value (whole number).
     * @param yEnd   upper differentiated y value (whole number).
     */
    private void drawLines(Canvas canvas, float yStart, float yEnd) {
        paint.setStyle(Paint.Style.STROKE);
        paint.setAntiAlias(true);
        paint.setStrokeCap(Paint.Cap.ROUND);
        int lineIndex = 0;
        Path linePath;
        // The loop variable shadows the field, so inside the loop linePositions is one line's
        // points. Empty or null lines are skipped but still advance lineIndex, which keeps colors
        // and animation slots tied to line position.
        for (Position[] linePositions : linePositions) {
            if (linePositions == null || linePositions.length == 0) {
                ++lineIndex;
                continue;
            }

            paint.setStrokeWidth(Words2UXMetrics.size5dp);
            paint.setColor(lineColors.getColor(lineIndex % lineColors.length(), 0));

            if (linePositions == null) {
                linePath = null;
            } else {
                linePath = new Path();
                linePath.moveTo(indexToX(linePositions, 0), valueToY(linePositions[0].getPosition(), yStart, yEnd));
                // limit the drawn points to the draw animation's progress
                int lastPoint = linePositions.length - 1;
                // A running draw animation limits the segments: forward draws currentPoint - 2 of
                // them, backward draws length - currentPoint - 2. A finished backward run, with
                // currentPoint equal to length, gives -2, so only the start point remains.
                if (lineAnimations[lineIndex] != null && lineAnimations[lineIndex] instanceof LineDrawAnimation) {
                    LineDrawAnimation lineDrawAnimation = (LineDrawAnimation) lineAnimations[lineIndex];
                    if (lineDrawAnimation.getForward()) {
                        lastPoint = lineDrawAnimation.getCurrentPoint() - 2;
                    } else {
                        lastPoint = linePositions.length - lineDrawAnimation.getCurrentPoint() -2;
                    }
                }
                // Each segment is a cubic curve from point i to i+1. Its control points add 15% of
                // the neighbour spans (i+1 minus i-1, and i+2 minus i), which smooths corners;
                // clampIndex repeats the end point where a neighbour is missing.
                for (int lineElementIndex = 0; lineElementIndex < lastPoint; lineElementIndex++) {
                    float currentX = indexToX(linePositions, lineElementIndex);
                    float currentY = valueToY(linePositions[clampIndex(lineElementIndex, linePositions)].getPosition(), yStart, yEnd);

                    float nextX = indexToX(linePositions, clampIndex(lineElementIndex + 1, linePositions));
                    float nextY = valueToY(linePositions[clampIndex(lineElementIndex + 1, linePositions)].getPosition(), yStart, yEnd);

                    float previousXDelta = nextX - indexToX(linePositions, clampIndex(lineElementIndex - 1, linePositions));
                    float previousYDelta = nextY - valueToY(linePositions[clampIndex(lineElementIndex - 1, linePositions)].getPosition(), yStart, yEnd);

                    float nextXDelta = indexToX(linePositions, clampIndex(lineElementIndex + 2, linePositions)) - currentX;
                    float nextYDelta = valueToY(linePositions[clampIndex(lineElementIndex + 2, linePositions)].getPosition(), yStart, yEnd) - currentY;

                    final float factor = .15f;
                    linePath.cubicTo(currentX + previousXDelta * factor, currentY + previousYDelta * factor, nextX - nextXDelta * factor, nextY - nextYDelta * factor, nextX, nextY);
                }
            }
            canvas.drawPath(linePath, paint);
            //simulate drawing on canvas emboss effect, to do this we will shift canvas content up and draw same line again.
            canvas.translate(0, -Words2UXMetrics.size2dp);
            paint.setStrokeWidth(Words2UXMetrics.size2dp);
            paint.setColor(lineColorsTop.getColor(lineIndex % lineColorsTop.length(), 0));
            canvas.drawPath(linePath, paint);
            //move canvas content down to original position
            canvas.translate(0, Words2UXMetrics.size2dp);
            lineIndex++;

        }
        // reset paint
        paint.setStrokeCap(Paint.Cap.BUTT);
    }

    /**
     * Keeps neighbour lookups in range: with 4 points, -1 becomes 0 and 5 becomes 3.
     */
    private static int clampIndex(int index, Position[] sourceArray) {
        if (index > sourceArray.length - 1) {
            return sourceArray.length - 1;
        } else if (index < 0) {
            return 0;
        } else {
            return index;
        }
    }

    /**
     * Maps yStart to the bottom of the padded area and yEnd to its top. A height of 200 with 20 px
     * top and bottom padding leaves 160 px, so the value 5 in 0..10 lands at 80 + 20 = 100.
     */
    private float valueToY(float value, float yStart, float yEnd) {
        float plottableYSpace = getHeight() - getPaddingTop() - getPaddingBottom();
        float valuePercentage = (value - yStart)/(yEnd - yStart);
        return (plottableYSpace - (valuePercentage * plottableYSpace)) + getPaddingTop();
    }

    /**
     * Spreads a line's points evenly, starting at the left padding, across the width minus the
     * left padding and twice the right padding. The first point sits at the left edge and the last
     * at the right end of that span.
     */
    private float indexToX(Position[] linePositions, float dataPosition) {
        float plottableXSpace = getWidth() - getPaddingLeft() - getPaddingRight() * 2;
        return ((dataPosition / (linePositions.length - 1)) * plottableXSpace) + getPaddingLeft();
    }

    /**
     * Uses the same horizontal span as indexToX, but for value/total, so dividers and labels
     * follow the shared gap count rather than one line's length.
     */
    private float fractionToX(float total, float value) {
        int plottableXSpace = getWidth() - getPaddingLeft() - getPaddingRight() * 2;
        float factor = value/total;
        return (factor * plottableXSpace) + getPaddingLeft();
    }
}
