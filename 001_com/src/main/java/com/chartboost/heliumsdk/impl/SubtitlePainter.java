package com.chartboost.heliumsdk.impl;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.BackgroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.util.DisplayMetrics;

import com.google.android.exoplayer2.text.CaptionStyleCompat;
import com.google.android.exoplayer2.text.Cue;
import com.google.android.exoplayer2.util.Log;
import com.google.android.exoplayer2.util.Util;

/** Paints subtitle {@link Cue}s. */
@SuppressWarnings("UngroupedOverloads")
public final class SubtitlePainter {

  private static final String TAG = "SubtitlePainter";

  /**
   * Ratio of inner padding to font size.
   */
  private static final float INNER_PADDING_RATIO = 0.125f;

  /**
   * Any other anchor value, including 0, places the box at its start edge.
   */
  @SuppressWarnings("ConstantField")
  private static final int ANCHOR_TYPE_MIDDLE = 1;
  @SuppressWarnings("ConstantField")
  private static final int ANCHOR_TYPE_END = 2;

  // Styled dimensions.
  public final float outlineWidth;
  public final float shadowRadius;
  public final float shadowOffset;
  public final float spacingMult;
  public final float spacingAdd;

  public final TextPaint textPaint;
  public final Paint windowPaint;

  // Previous input variables.
  public CharSequence cueText;
  /**
   * The fields from here to parentBottom hold the last draw's inputs; draw reuses the derived
   * layout only when every one of them matches.
   */
  public Layout.Alignment cueTextAlignment;
  public Bitmap cueBitmap;
  public float cueLine;
  public int cueLineType;
  public int cueLineAnchor;
  public float cuePosition;
  public int cuePositionAnchor;
  public float cueSize;
  public float cueBitmapHeight;
  public boolean applyEmbeddedStyles;
  public boolean applyEmbeddedFontSizes;
  public int foregroundColor;
  public int backgroundColor;
  public int windowColor;
  public int edgeType;
  public int edgeColor;
  public float textSizePx;
  public float cueTextSizePx;
  public float bottomPaddingFraction;
  public int parentLeft;
  public int parentTop;
  public int parentRight;
  public int parentBottom;

  // Derived drawing variables.
  public StaticLayout textLayout;
  /**
   * textLeft and textTop are absolute canvas coordinates of the layout origin; textPaddingX widens
   * the window rectangle on both sides.
   */
  public int textLeft;
  public int textTop;
  public int textPaddingX;
  public Rect bitmapRect;

  /**
   * Line spacing comes from the theme's lineSpacingExtra and lineSpacingMultiplier, defaulting to
   * 0 and 1.
   */
  public SubtitlePainter(Context context) {
    int[] viewAttr =
        new int[] {android.R.attr.lineSpacingExtra, android.R.attr.lineSpacingMultiplier};
    TypedArray styledAttributes = context.obtainStyledAttributes(null, viewAttr, 0, 0);
    spacingAdd = styledAttributes.getDimensionPixelSize(0, 0);
    spacingMult = styledAttributes.getFloat(1, 1);
    styledAttributes.recycle();

    Resources resources = context.getResources();
    DisplayMetrics displayMetrics = resources.getDisplayMetrics();

    // Outline width, shadow radius and shadow offset are all 2dp; for example, at 480 dpi 2 * 480
    // / 160 gives 6 px.
    int twoDpInPx =
        Math.round((2f * displayMetrics.densityDpi) / DisplayMetrics.DENSITY_DEFAULT);
    outlineWidth = twoDpInPx;
    shadowRadius = twoDpInPx;
    shadowOffset = twoDpInPx;

    textPaint = new TextPaint();
    textPaint.setAntiAlias(true);
    textPaint.setSubpixelText(true);

    windowPaint = new Paint();
    windowPaint.setAntiAlias(true);
    windowPaint.setStyle(Paint.Style.FILL);
  }

  /**
   * Draws the provided {@link Cue} into a canvas with the specified styling.
   *
   * <p>A call to this method is able to use cached results of calculations made during the previous
   * call, and so an instance of this class is able to optimize repeated calls to this method in
   * which the same parameters are passed.
   *
   * @param cue The cue to draw.
   * @param applyEmbeddedStyles If {@code true} then styling embedded in the cue will be applied.
   *     Otherwise it will be discarded.
   * @param applyEmbeddedFontSizes If {@code false}, font size markup embedded in the cue is
   *     removed. Otherwise a positive {@code cueTextSizePx} is applied to the whole cue text.
   * @param style The style to use when drawing the cue text.
   * @param defaultTextSizePx The default font size to use when drawing text, as a pixel size.
   * @param cueTextSizePx The font size applied to the whole cue text, as a pixel size, or 0 for
   *     none.
   * @param bottomPaddingFraction The fraction of the region height used as bottom padding when
   *     positioning text without a line value.
   * @param canvas The canvas into which to draw.
   * @param left The left position of the enclosing region within the canvas.
   * @param top The top position of the enclosing region within the canvas.
   * @param right The right position of the enclosing region within the canvas.
   * @param bottom The bottom position of the enclosing region within the canvas.
   */
  public void draw(
      Cue cue,
      boolean applyEmbeddedStyles,
      boolean applyEmbeddedFontSizes,
      CaptionStyleCompat style,
      float defaultTextSizePx,
      float cueTextSizePx,
      float bottomPaddingFraction,
      Canvas canvas,
      int left,
      int top,
      int right,
      int bottom) {
    // A text cue with empty text draws nothing, not even a cached layout.
    boolean isTextCue = cue.a_5 == null;
    int windowColor = Color.BLACK;
    if (isTextCue) {
      if (TextUtils.isEmpty(cue.a_31)) {
        // Nothing to draw.
        return;
      }
      // The cue's own window colour is used only when embedded styles are applied; bitmap cues
      // keep black, which is still part of the cache key.
      windowColor = cue.a_8 && applyEmbeddedStyles ? cue.d_3 : style.c;
    }
    // Every input that affects layout or painting is part of this key; a new input has to be added
    // here and to the assignments below, or a stale layout gets drawn.
    if (areCharSequencesEqual(this.cueText, cue.a_31)
        && Util.areEqual(this.cueTextAlignment, cue.a_4)
        && this.cueBitmap == cue.a_5
        && this.cueLine == cue.a_6
        && this.cueLineType == cue.a_7
        && Util.areEqual(this.cueLineAnchor, cue.b)
        && this.cuePosition == cue.b_3
        && Util.areEqual(this.cuePositionAnchor, cue.c)
        && this.cueSize == cue.c_3
        && this.cueBitmapHeight == cue.d
        && this.applyEmbeddedStyles == applyEmbeddedStyles
        && this.applyEmbeddedFontSizes == applyEmbeddedFontSizes
        && this.foregroundColor == style.a_4
        && this.backgroundColor == style.b
        && this.windowColor == windowColor
        && this.edgeType == style.d
        && this.edgeColor == style.e
        && Util.areEqual(this.textPaint.getTypeface(), style.a_5)
        && this.textSizePx == defaultTextSizePx
        && this.cueTextSizePx == cueTextSizePx
        && this.bottomPaddingFraction == bottomPaddingFraction
        && this.parentLeft == left
        && this.parentTop == top
        && this.parentRight == right
        && this.parentBottom == bottom) {
      // We can use the cached layout.
      drawLayout(canvas, isTextCue);
      return;
    }

    // Inputs are recorded before layout, so a skipped layout still counts as cached and identical
    // later calls redraw the previous layout.
    this.cueText = cue.a_31;
    this.cueTextAlignment = cue.a_4;
    this.cueBitmap = cue.a_5;
    this.cueLine = cue.a_6;
    this.cueLineType = cue.a_7;
    this.cueLineAnchor = cue.b;
    this.cuePosition = cue.b_3;
    this.cuePositionAnchor = cue.c;
    this.cueSize = cue.c_3;
    this.cueBitmapHeight = cue.d;
    this.applyEmbeddedStyles = applyEmbeddedStyles;
    this.applyEmbeddedFontSizes = applyEmbeddedFontSizes;
    this.foregroundColor = style.a_4;
    this.backgroundColor = style.b;
    this.windowColor = windowColor;
    this.edgeType = style.d;
    this.edgeColor = style.e;
    // The typeface lives on the shared paint and is compared from there in the cache check.
    this.textPaint.setTypeface(style.a_5);
    this.textSizePx = defaultTextSizePx;
    this.cueTextSizePx = cueTextSizePx;
    this.bottomPaddingFraction = bottomPaddingFraction;
    this.parentLeft = left;
    this.parentTop = top;
    this.parentRight = right;
    this.parentBottom = bottom;

    if (isTextCue) {
      int cueBoxWidthPx = right - left;
      int cueBoxHeightPx = bottom - top;
      textPaint.setTextSize(textSizePx);
      // Padding is an eighth of the font size, rounded; for example, 40 px text gives 5 px per
      // side, leaving 390 px of a 400 px box.
      int textPaddingPx = (int) (textSizePx * INNER_PADDING_RATIO + 0.5f);
      int availableWidth = cueBoxWidthPx - textPaddingPx * 2;

      // Float.MIN_VALUE marks an unset size; otherwise the size scales the padded width, so 0.5 of
      // 390 gives 195.
      if (cueSize != Float.MIN_VALUE) {
        availableWidth = (int) (availableWidth * cueSize);
      }
      if (availableWidth <= 0) {
        // The previous layout, if any, is still drawn below.
        Log.w(TAG, "Skipped drawing subtitle cue (insufficient space)");
      } else {
        CharSequence cueText = this.cueText;
        // Precedence: with styles off every span is stripped; otherwise embedded sizes are
        // removed, or else a positive cue size is applied to the whole text.
        if (!this.applyEmbeddedStyles) {
          // Strip out any embedded styling.
          cueText = cueText.toString();
        } else if (!this.applyEmbeddedFontSizes) {
          // Remove embedded font size markup.
          SpannableStringBuilder builder = new SpannableStringBuilder(cueText);
          // The spans are collected into arrays first, then removed from the builder.
          int length = builder.length();
          AbsoluteSizeSpan[] absSpans = builder.getSpans(0, length, AbsoluteSizeSpan.class);
          RelativeSizeSpan[] relSpans = builder.getSpans(0, length, RelativeSizeSpan.class);
          for (AbsoluteSizeSpan absSpan : absSpans) {
            builder.removeSpan(absSpan);
          }
          for (RelativeSizeSpan relSpan : relSpans) {
            builder.removeSpan(relSpan);
          }
          cueText = builder;
        } else if (this.cueTextSizePx > 0) {
          // Apply the cue text size to the whole text.
          SpannableStringBuilder builder = new SpannableStringBuilder(cueText);
          // The cast truncates the pixel size, so 31.8 becomes 31.
          builder.setSpan(
              new AbsoluteSizeSpan((int) this.cueTextSizePx), 0, builder.length(),
              Spanned.SPAN_PRIORITY);
          cueText = builder;
        }

        // A fully transparent background adds no span.
        if (Color.alpha(backgroundColor) > 0) {
          SpannableStringBuilder builder = new SpannableStringBuilder(cueText);
          builder.setSpan(
              new BackgroundColorSpan(backgroundColor), 0, builder.length(), Spanned.SPAN_PRIORITY);
          cueText = builder;
        }

        // Null alignment centres the text.
        Layout.Alignment textAlignment =
            cueTextAlignment == null ? Layout.Alignment.ALIGN_CENTER : cueTextAlignment;
        // This layout only measures line widths and height; it is rebuilt below at the final
        // width.
        textLayout =
            new StaticLayout(
                cueText,
                textPaint,
                availableWidth,
                textAlignment,
                spacingMult,
                spacingAdd,
                true);
        int textHeight = textLayout.getHeight();
        int textWidth = 0;
        int lineCount = textLayout.getLineCount();
        for (int i = 0; i < lineCount; i++) {
          // Width of the widest line, rounded up; with an explicit size, shorter text still keeps
          // the full available width.
          textWidth = Math.max((int) Math.ceil(textLayout.getLineWidth(i)), textWidth);
        }
        if (cueSize != Float.MIN_VALUE && textWidth < availableWidth) {
          textWidth = availableWidth;
        }
        // Add padding for the background.
        textWidth += textPaddingPx * 2;

        int textLeft;
        int textRight;
        // Position is a fraction of the region width from parentLeft, and the box is clamped to
        // the region on both sides.
        if (cuePosition != Float.MIN_VALUE) {
          // With width 1000, position 0.5, a middle anchor and 300 px of text, the left edge is
          // (1000 - 300) / 2 = 350 past parentLeft.
          int anchorPosition = Math.round(cueBoxWidthPx * cuePosition) + this.parentLeft;
          textLeft =
              cuePositionAnchor == ANCHOR_TYPE_END
                  ? (anchorPosition - textWidth)
                  : cuePositionAnchor == ANCHOR_TYPE_MIDDLE
                      ? ((anchorPosition * 2 - textWidth) / 2)
                      : anchorPosition;
          textLeft = Math.max(textLeft, this.parentLeft);
          textRight = Math.min(textLeft + textWidth, this.parentRight);
        } else {
          // Without a position the box is centred and not clamped, so it can extend past the
          // region.
          textLeft = (cueBoxWidthPx - textWidth) / 2 + this.parentLeft;
          textRight = textLeft + textWidth;
        }

        // Width after clamping; it can drop to zero or below when the anchor lies outside the
        // region.
        textWidth = textRight - textLeft;
        if (textWidth <= 0) {
          // The previous layout, if any, is still drawn below.
          Log.w(TAG, "Skipped drawing subtitle cue (invalid horizontal positioning)");
        } else {
          int textTop;
          // Line type 0 is a fraction of the height; any other type counts text lines.
          if (cueLine != Float.MIN_VALUE) {
            int anchorPosition;
            if (cueLineType == 0) {
              // The line is a fraction of the region height.
              anchorPosition = Math.round(cueBoxHeightPx * cueLine) + this.parentTop;
            } else {
              // The line is a number of text lines, counted from the bottom when negative.
              int lineHeight =
                  textLayout.getLineBottom(0) - textLayout.getLineTop(0);
              // With a line height of 40, line -1 puts the anchor at parentBottom and -2 puts it
              // 40 px above.
              anchorPosition =
                  cueLine >= 0
                      ? Math.round(cueLine * lineHeight) + this.parentTop
                      : Math.round((1 + cueLine) * lineHeight) + this.parentBottom;
            }
            textTop =
                (cueLineAnchor == ANCHOR_TYPE_END
                    ? anchorPosition - textHeight
                    : cueLineAnchor == ANCHOR_TYPE_MIDDLE
                        ? ((anchorPosition * 2 - textHeight) / 2)
                        : anchorPosition);
            // The bottom overflow is corrected first, so a box taller than the region is pinned to
            // the bottom and may start above parentTop.
            if (textTop + textHeight > this.parentBottom) {
              textTop = this.parentBottom - textHeight;
            } else if (textTop < this.parentTop) {
              textTop = this.parentTop;
            }
          } else {
            // Default placement sits above a bottom margin; for example, height 600 with fraction
            // 0.08 leaves a 48 px margin.
            textTop =
                this.parentBottom - textHeight - (int) (cueBoxHeightPx * this.bottomPaddingFraction);
          }

          // Rebuild the layout with the final text width.
          textLayout =
              new StaticLayout(
                  cueText,
                  textPaint,
                  textWidth,
                  textAlignment,
                  spacingMult,
                  spacingAdd,
                  true);
          // These fields change only after a successful layout, so skipped cases keep the previous
          // coordinates.
          this.textLeft = textLeft;
          this.textTop = textTop;
          this.textPaddingX = textPaddingPx;
        }
      }
    } else {
      // Compute the image bitmap's frame.
      int parentWidth = right - left;
      int parentHeight = bottom - top;
      // Bitmap cues use position as the x fraction and line as the y fraction of the region.
      float anchorX = this.parentLeft + (parentWidth * cuePosition);
      float anchorY = this.parentTop + (parentHeight * cueLine);
      int width = Math.round(parentWidth * cueSize);
      // Without an explicit height the bitmap's aspect ratio decides it; width 320 from a 640x360
      // bitmap gives 180.
      int height =
          cueBitmapHeight != Float.MIN_VALUE
              ? Math.round(parentHeight * cueBitmapHeight)
              : Math.round(width * ((float) cueBitmap.getHeight() / cueBitmap.getWidth()));
      // The horizontal shift follows the position anchor and the vertical shift follows the line
      // anchor; the halves use integer division.
      if (cuePositionAnchor == ANCHOR_TYPE_END) {
        anchorX -= width;
      } else if (cuePositionAnchor == ANCHOR_TYPE_MIDDLE) {
        anchorX -= width / 2;
      }
      if (cueLineAnchor == ANCHOR_TYPE_END) {
        anchorY -= height;
      } else if (cueLineAnchor == ANCHOR_TYPE_MIDDLE) {
        anchorY -= height / 2;
      }
      int bitmapLeft = Math.round(anchorX);
      int bitmapTop = Math.round(anchorY);
      bitmapRect =
          new Rect(
              bitmapLeft,
              bitmapTop,
              width + bitmapLeft,
              height + bitmapTop);
    }

    drawLayout(canvas, isTextCue);
  }

  public final void drawLayout(Canvas canvas, boolean isTextCue) {
    if (isTextCue) {
      drawTextLayout(canvas);
    } else {
      drawBitmapLayout(canvas);
    }
  }

  /**
   * The canvas is translated to the layout origin and restored afterwards, so padding and text are
   * drawn relative to that origin.
   */
  private void drawTextLayout(Canvas canvas) {
    StaticLayout layout = textLayout;
    if (layout == null) {
      // Nothing to draw.
      return;
    }
    int saveCount = canvas.save();
    canvas.translate(textLeft, textTop);

    // The window rectangle covers the layout plus the padding on each side.
    if (Color.alpha(windowColor) > 0) {
      windowPaint.setColor(windowColor);
      canvas.drawRect(
          -textPaddingX,
          0,
          layout.getWidth() + textPaddingX,
          layout.getHeight(),
          windowPaint);
    }

    // Edge type 1 draws a stroked outline pass under the fill; type 2 only sets a shadow for the
    // fill pass.
    if (edgeType == 1) {
      // Outline.
      textPaint.setStrokeJoin(Paint.Join.ROUND);
      textPaint.setStrokeWidth(outlineWidth);
      textPaint.setColor(edgeColor);
      textPaint.setStyle(Paint.Style.FILL_AND_STROKE);
      layout.draw(canvas);
    } else if (edgeType == 2) {
      // Drop shadow.
      textPaint.setShadowLayer(shadowRadius, shadowOffset, shadowOffset, edgeColor);
    } else if (edgeType == 3 || edgeType == 4) {
      // Raised (3) or depressed (4).
      boolean raised = edgeType == 3;
      // Raised and depressed styles draw two shadow passes, one offset up-left and one down-right,
      // with white and the edge colour swapped between them.
      int colorUp = raised ? Color.WHITE : edgeColor;
      int colorDown = raised ? edgeColor : Color.WHITE;
      float offset = shadowRadius / 2f;
      textPaint.setColor(foregroundColor);
      textPaint.setStyle(Paint.Style.FILL);
      textPaint.setShadowLayer(shadowRadius, -offset, -offset, colorUp);
      layout.draw(canvas);
      textPaint.setShadowLayer(shadowRadius, offset, offset, colorDown);
    }

    // Final fill pass; the shadow is then cleared so it does not carry into later draws with this
    // shared paint.
    textPaint.setColor(foregroundColor);
    textPaint.setStyle(Paint.Style.FILL);
    layout.draw(canvas);
    textPaint.setShadowLayer(0, 0, 0, Color.TRANSPARENT);

    canvas.restoreToCount(saveCount);
  }

  private void drawBitmapLayout(Canvas canvas) {
    // With null source and paint, the whole bitmap is drawn scaled into bitmapRect.
    canvas.drawBitmap(cueBitmap, null, bitmapRect, null);
  }

  private static boolean areCharSequencesEqual(CharSequence first, CharSequence second) {
    // Some CharSequence implementations don't perform a cheap referential equality check in their
    // equals methods, so we perform one explicitly here.
    return first == second || (first != null && first.equals(second));
  }
}
