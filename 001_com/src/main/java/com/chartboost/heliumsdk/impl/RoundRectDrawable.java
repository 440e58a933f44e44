/*
 * Draws a rounded rectangle over a soft drop shadow. The shadow comes from one quarter-ring corner
 * path and one edge strip, drawn four times by rotating the canvas to each corner. The body is
 * then drawn by the static sRoundRectHelper, which must be set before the first draw. Changes to
 * bounds and state set the dirty flag, and draw rebuilds the path and shaders from it. The padding
 * helpers reserve room for the shadow around the content.
 */
package com.chartboost.heliumsdk.impl;

import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RadialGradient;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

public class RoundRectDrawable extends Drawable {
   public static RoundRectHelper sRoundRectHelper;
   /**
    * About 0.7071; (1 - COS_45) times the radius is the gap between a rounded corner and the
    * square corner it replaces.
    */
   public static final double COS_45 = Math.cos(Math.toRadians(45.0));
   public float cornerRadius;
   public int shadowOffset;
   public ColorStateList backgroundColor;
   public Paint backgroundPaint;
   public Path cornerShadowPath;
   public RectF boundsF;
   /**
    * Set by a bounds or state change and cleared in draw once the path and shaders are rebuilt.
    */
   public boolean dirty;
   public float maxShadowSize;
   public int shadowStartColor;
   public Paint cornerShadowPaint;
   public boolean addPaddingForCorners;
   public float shadowSize;
   public int shadowEndColor;
   public Paint edgeShadowPaint;
   public float rawShadowSize;

   /**
    * Example: maxShadowSize 4, radius 10 with corner padding gives (1 - 0.7071) * 10 + 4 ≈ 6.93;
    * without it, just 4.
    */
   public static float calculateHorizontalPadding(float maxShadowSize, float cornerRadius, boolean addPaddingForCorners) {
      return addPaddingForCorners ? (float)((1.0 - COS_45) * cornerRadius + maxShadowSize) : maxShadowSize;
   }

   /**
    * The vertical shadow takes 1.5 times the horizontal size, matching the insets in draw.
    * Example: shadow 4, radius 10 gives ≈ 2.93 + 6 = 8.93, or 6 without corner padding.
    */
   public static float calculateVerticalPadding(float maxShadowSize, float cornerRadius, boolean addPaddingForCorners) {
      if (addPaddingForCorners) {
         return (float)((1.0 - COS_45) * cornerRadius + maxShadowSize * 1.5F);
      } else {
         return maxShadowSize * 1.5F;
      }
   }

   @Override
   public void draw(Canvas canvas) {
      if (this.dirty) {
         Rect bounds = this.getBounds();
         float horizontalInset = this.maxShadowSize;
         float verticalInset = 1.5F * horizontalInset;
         // Example: bounds 0,0,100,50 with maxShadowSize 4 give a body rectangle of 4,6,96,44.
         this.boundsF.set(bounds.left + horizontalInset, bounds.top + verticalInset, bounds.right - horizontalInset, bounds.bottom - verticalInset);

         // Rebuild the corner shadow path and the shadow shaders.
         float radius = this.cornerRadius;
         RectF innerBounds = new RectF(-radius, -radius, radius, radius);
         RectF outerBounds = new RectF(innerBounds);
         outerBounds.inset(-this.shadowSize, -this.shadowSize);
         if (this.cornerShadowPath == null) {
            this.cornerShadowPath = new Path();
         } else {
            this.cornerShadowPath.reset();
         }
         // Even-odd fill lets the closed path cover only the ring between the two arcs, a quarter
         // ring in the top-left quadrant centred on the origin.
         this.cornerShadowPath.setFillType(Path.FillType.EVEN_ODD);
         this.cornerShadowPath.moveTo(-this.cornerRadius, 0.0F);
         this.cornerShadowPath.rLineTo(-this.shadowSize, 0.0F);
         this.cornerShadowPath.arcTo(outerBounds, 180.0F, 90.0F, false);
         this.cornerShadowPath.arcTo(innerBounds, 270.0F, -90.0F, false);
         this.cornerShadowPath.close();
         // Example: radius 10 and shadow 5 give 10/15 ≈ 0.67, so the gradient stays at the start
         // color up to the body's edge and then fades to the end color at radius 15.
         float startRatio = this.cornerRadius / (this.shadowSize + this.cornerRadius);
         this.cornerShadowPaint.setShader(new RadialGradient(0.0F, 0.0F, this.cornerRadius + this.shadowSize,
                 new int[]{this.shadowStartColor, this.shadowStartColor, this.shadowEndColor},
                 new float[]{0.0F, startRatio, 1.0F}, Shader.TileMode.CLAMP));
         // The gradient runs from y = -r + s to y = -r - s, so its 0.5 stop falls on the body's
         // edge at -r and the fade happens across the shadow band outside it.
         this.edgeShadowPaint.setShader(new LinearGradient(0.0F, -this.cornerRadius + this.shadowSize, 0.0F, -this.cornerRadius - this.shadowSize,
                 new int[]{this.shadowStartColor, this.shadowStartColor, this.shadowEndColor},
                 new float[]{0.0F, 0.5F, 1.0F}, Shader.TileMode.CLAMP));
         this.edgeShadowPaint.setAntiAlias(false);
         this.dirty = false;
      }

      // The whole shadow is moved down by half the raw shadow size, which is undone before the
      // body is drawn.
      canvas.translate(0.0F, this.rawShadowSize / 2.0F);
      float radius = this.cornerRadius;
      float edgeShadowTop = -radius - this.shadowSize;
      float inset = radius + (float)this.shadowOffset + this.rawShadowSize / 2.0F;
      // Edge strips are drawn only when the straight span between two corner centres is positive.
      // Example: width 92 with radius 10, offset 0 and raw size 4 gives an inset of 12 and a span
      // of 68.
      boolean drawHorizontalEdges = this.boundsF.width() - 2.0F * inset > 0.0F;
      boolean drawVerticalEdges = this.boundsF.height() - 2.0F * inset > 0.0F;
      // Each corner is drawn with its own save, translate, rotate and restore. The same path and
      // strip then serve all four sides.
      int saved = canvas.save();
      canvas.translate(this.boundsF.left + inset, this.boundsF.top + inset);
      canvas.drawPath(this.cornerShadowPath, this.cornerShadowPaint);
      if (drawHorizontalEdges) {
         canvas.drawRect(0.0F, edgeShadowTop, this.boundsF.width() - 2.0F * inset, -this.cornerRadius, this.edgeShadowPaint);
      }

      canvas.restoreToCount(saved);
      saved = canvas.save();
      canvas.translate(this.boundsF.right - inset, this.boundsF.bottom - inset);
      canvas.rotate(180.0F);
      canvas.drawPath(this.cornerShadowPath, this.cornerShadowPaint);
      if (drawHorizontalEdges) {
         // The bottom strip reaches down to -r + s, so it also fills the band under the body's
         // lower edge.
         canvas.drawRect(0.0F, edgeShadowTop, this.boundsF.width() - 2.0F * inset, -this.cornerRadius + this.shadowSize, this.edgeShadowPaint);
      }

      canvas.restoreToCount(saved);
      saved = canvas.save();
      canvas.translate(this.boundsF.left + inset, this.boundsF.bottom - inset);
      canvas.rotate(270.0F);
      canvas.drawPath(this.cornerShadowPath, this.cornerShadowPaint);
      if (drawVerticalEdges) {
         canvas.drawRect(0.0F, edgeShadowTop, this.boundsF.height() - 2.0F * inset, -this.cornerRadius, this.edgeShadowPaint);
      }

      canvas.restoreToCount(saved);
      saved = canvas.save();
      canvas.translate(this.boundsF.right - inset, this.boundsF.top + inset);
      canvas.rotate(90.0F);
      canvas.drawPath(this.cornerShadowPath, this.cornerShadowPaint);
      if (drawVerticalEdges) {
         canvas.drawRect(0.0F, edgeShadowTop, this.boundsF.height() - 2.0F * inset, -this.cornerRadius, this.edgeShadowPaint);
      }

      canvas.restoreToCount(saved);
      canvas.translate(0.0F, -this.rawShadowSize / 2.0F);
      sRoundRectHelper.drawRoundRect(canvas, this.boundsF, this.cornerRadius, this.backgroundPaint);
   }

   @Override
   public boolean getPadding(Rect padding) {
      // Both paddings are rounded up so the whole shadow fits inside the padded area.
      int vertical = (int)Math.ceil((double)calculateVerticalPadding(this.maxShadowSize, this.cornerRadius, this.addPaddingForCorners));
      int horizontal = (int)Math.ceil((double)calculateHorizontalPadding(this.maxShadowSize, this.cornerRadius, this.addPaddingForCorners));
      padding.set(horizontal, vertical, horizontal, vertical);
      return true;
   }

   @Override
   public boolean isStateful() {
      ColorStateList colors = this.backgroundColor;
      boolean stateful = false;
      boolean result = stateful;
      if (colors != null) {
         result = stateful;
         if (colors.isStateful()) {
            result = true;
         }
      }

      // The drawable is stateful if either the background color list or the base Drawable reports
      // it.
      result |= super.isStateful();
      return result;
   }

   @Override
   public void onBoundsChange(Rect bounds) {
      super.onBoundsChange(bounds);
      this.dirty = true;
   }

   @Override
   public boolean onStateChange(int[] stateSet) {
      ColorStateList colors = this.backgroundColor;
      // Colors with no match for the state fall back to the list's default color.
      int newColor = colors.getColorForState(stateSet, colors.getDefaultColor());
      // Returning false when the color is unchanged tells the framework no redraw is needed;
      // otherwise the drawable invalidates itself.
      if (this.backgroundPaint.getColor() == newColor) {
         return false;
      } else {
         this.backgroundPaint.setColor(newColor);
         this.dirty = true;
         this.invalidateSelf();
         return true;
      }
   }

   @Override
   public void setAlpha(int alpha) {
      // Alpha applies to the body and both shadow paints, while the color filter below touches
      // only the body.
      this.backgroundPaint.setAlpha(alpha);
      this.cornerShadowPaint.setAlpha(alpha);
      this.edgeShadowPaint.setAlpha(alpha);
   }

   @Override
   public void setColorFilter(ColorFilter colorFilter) {
      this.backgroundPaint.setColorFilter(colorFilter);
   }

   @Override
   public int getOpacity() {
      // -3 is PixelFormat.TRANSLUCENT, because the shadow fades to partly transparent pixels.
      return -3;
   }

   public interface RoundRectHelper {
      void drawRoundRect(Canvas canvas, RectF bounds, float cornerRadius, Paint paint);
   }
}
