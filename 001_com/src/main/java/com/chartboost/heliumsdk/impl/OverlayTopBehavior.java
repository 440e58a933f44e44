/*
 * CoordinatorLayout behavior that sizes and places a view below a dependency chosen by the
 * subclass, optionally pulled up over it. onMeasureChild gives match-parent or wrap-content
 * children the height left under the dependency. layoutChild then places the child with gravity in
 * the region starting at the dependency's bottom and shifts it up by computeOverlayOffset.
 * overlayTop and the overridable getOverlayRatio set that shift. offset keeps the child's top
 * relative to the dependency's bottom, or 0 when there is no dependency.
 */
package com.chartboost.heliumsdk.impl;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.math.MathUtils;
import androidx.core.view.GravityCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import java.util.List;

public abstract class OverlayTopBehavior extends ViewOffsetBehavior<View> {
    /**
     * Upper bound of the upward shift over the dependency; zero turns the overlap off.
     */
    public int overlayTop;
    public final Rect overlayBounds = new Rect();
    public final Rect childBounds = new Rect();
    public int offset = 0;

    /**
     * Height counted for the dependency when measuring; subclasses can override it to reserve a
     * different amount than the measured height.
     */
    public int getDependencyHeight(View dependencyChild) {
        return dependencyChild.getMeasuredHeight();
    }

    public abstract View findDependency(List<View> list);

    public OverlayTopBehavior() {
    }

    public OverlayTopBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override // androidx.coordinatorlayout.widget.CoordinatorLayout.Behavior
    public boolean onMeasureChild(CoordinatorLayout parent, View child, int parentWidthMeasureSpec, int widthUsed, int parentHeightMeasureSpec, int heightUsed) {
        int childLpHeight = child.getLayoutParams().height;
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT. Fixed heights return false, which leaves
        // them to the parent's default measuring.
        if (childLpHeight != -1 && childLpHeight != -2) {
            return false;
        }
        List<View> dependencies = parent.getDependencies(child);
        View dependencyChild = findDependency(dependencies);
        if (dependencyChild != null) {
            // If the dependency fits system windows but the child does not, the child is switched
            // over and a new layout is requested. Returning true ends this pass, and the sizing
            // happens in the requested layout.
            if (ViewCompat.getFitsSystemWindows(dependencyChild) && !ViewCompat.getFitsSystemWindows(child)) {
                ViewCompat.setFitsSystemWindows(child, true);
                if (ViewCompat.getFitsSystemWindows(child)) {
                    child.requestLayout();
                    return true;
                }
            }
            int availableHeight = View.MeasureSpec.getSize(parentHeightMeasureSpec);
            // A zero size, such as from an UNSPECIFIED spec, falls back to the parent's current
            // height.
            if (availableHeight == 0) {
                availableHeight = parent.getHeight();
            }
            int dependencyOffset = availableHeight - dependencyChild.getMeasuredHeight();
            // Example: available height 1000 and dependency measured at 200. The default
            // getDependencyHeight gives 200 + 800 = 1000, the full height. A subclass returning
            // 120 gives 920.
            int childMeasureSpec = getDependencyHeight(dependencyChild) + dependencyOffset;
            // 1073741824 is MeasureSpec.EXACTLY and Integer.MIN_VALUE is AT_MOST, so match-parent
            // children get exactly this height and wrap-content children at most this height.
            int heightMode = childLpHeight == -1 ? 1073741824 : Integer.MIN_VALUE;
            parent.onMeasureChild(child, parentWidthMeasureSpec, widthUsed, View.MeasureSpec.makeMeasureSpec(childMeasureSpec, heightMode), heightUsed);
            return true;
        }
        return false;
    }

    @Override
    public void layoutChild(CoordinatorLayout parent, View child, int layoutDirection) {
        View dependencyChild = findDependency(parent.getDependencies(child));
        if (dependencyChild != null) {
            CoordinatorLayout.LayoutParams lp = (CoordinatorLayout.LayoutParams) child.getLayoutParams();
            Rect rect = this.overlayBounds;
            // The region starts at the dependency's bottom plus the top margin and reaches one
            // parent height further down, inside padding and margins.
            rect.set(parent.getPaddingLeft() + lp.leftMargin, dependencyChild.getBottom() + lp.topMargin, (parent.getWidth() - parent.getPaddingRight()) - lp.rightMargin, ((dependencyChild.getBottom() + parent.getHeight()) - parent.getPaddingBottom()) - lp.bottomMargin);
            WindowInsetsCompat parentInsets = parent.getLastWindowInsets();
            // Horizontal insets are added only when the parent fits system windows and the child
            // does not handle them itself.
            if (parentInsets != null && ViewCompat.getFitsSystemWindows(parent) && !ViewCompat.getFitsSystemWindows(child)) {
                Rect rect2 = this.overlayBounds;
                rect2.left = parentInsets.getSystemWindowInsetLeft() + rect2.left;
                rect2.right -= parentInsets.getSystemWindowInsetRight();
            }
            int anchorGravity = lp.a_6;
            if (anchorGravity == 0) {
                // 8388659 is START | TOP, used when lp.a_6 holds no gravity.
                anchorGravity = 8388659;
            }
            GravityCompat.apply(anchorGravity, child.getMeasuredWidth(), child.getMeasuredHeight(), this.overlayBounds, this.childBounds, layoutDirection);
            int overlayOffset = computeOverlayOffset(dependencyChild);
            // Top and bottom move up by the same amount, so the child keeps its measured height.
            child.layout(this.childBounds.left, this.childBounds.top - overlayOffset, this.childBounds.right, this.childBounds.bottom - overlayOffset);
            // Taken from childBounds before the shift. Example: a top margin of 16 with TOP
            // gravity gives 16 even when overlayOffset is 40.
            this.offset = (this.childBounds.top - dependencyChild.getBottom()) + 0;
            return;
        }
        super.layoutChild(parent, child, layoutDirection);
        // Without a dependency, the default offset layout is used and the recorded offset goes
        // back to 0.
        this.offset = 0;
    }

    public final void setOverlayTop(int overlayTop) {
        this.overlayTop = overlayTop;
    }

    // Scales the overlay by the dependency's ratio, bounded to [0, overlayTop].
    public final int computeOverlayOffset(View dependencyChild) {
        int view;
        if (this.overlayTop == 0) {
            view = 0;
        } else {
            float progress = getOverlayRatio(dependencyChild);
            // Example: overlayTop 100 and a ratio of 0.35 give 35. A ratio of 1.5 gives 150, which
            // is clamped to 100, and a negative ratio is clamped to 0.
            view = MathUtils.clamp((int) (this.overlayTop * progress), 0, this.overlayTop);
        }
        return view;
    }

    /**
     * The default ratio of 1 applies the full overlayTop; subclasses can return a progress value
     * to vary it.
     */
    public float getOverlayRatio(View dependency) {
        return 1.0f;
    }

    public final int getOverlayTop() {
        return this.overlayTop;
    }
}
