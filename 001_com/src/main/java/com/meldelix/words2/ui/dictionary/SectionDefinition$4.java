/*
 * Measures the section's full content height once per registration and decides whether to clip it
 * behind the expand control.
 */
package com.meldelix.words2.ui.dictionary;

import android.view.View;
import android.view.ViewTreeObserver;

final class SectionDefinition$4 implements ViewTreeObserver.OnPreDrawListener {
    final SectionDefinition section;

    SectionDefinition$4(SectionDefinition section) {
        this.section = section;
    }

    @Override
    public final boolean onPreDraw() {
        // Remove the predraw listener
        this.section.innerContainer.getViewTreeObserver().removeOnPreDrawListener(this);
        // If the measured height is more than the collapsed height, collapse and show the expand view
        int widthSpec = View.MeasureSpec.makeMeasureSpec(this.section.innerContainer.getWidth(), 1073741824);
        // Width is fixed to the container's current width (EXACTLY) and height is UNSPECIFIED, so
        // the measured height is the content's natural height.
        int heightSpec = View.MeasureSpec.makeMeasureSpec(0, 0);
        this.section.innerContainer.measure(widthSpec, heightSpec);
        this.section.expandedHeight = this.section.innerContainer.getMeasuredHeight();
        // Taller content is clipped to collapsedHeight with the expand layout shown (0 is
        // VISIBLE); otherwise the expand layout is gone (8) and the height wraps the content (-2).
        if (this.section.expandedHeight > this.section.collapsedHeight) {
            this.section.expandLayout.setVisibility(0);
            this.section.innerContainer.getLayoutParams().height = this.section.collapsedHeight;
        } else {
            this.section.expandLayout.setVisibility(8);
            this.section.innerContainer.getLayoutParams().height = -2;
        }
        this.section.innerContainer.requestLayout();
        // Returning false cancels this draw so the frame is drawn again with the new height.
        return false;
    }
}
