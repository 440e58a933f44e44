/*
 * Animates the inner container from its collapsed height up to its measured expanded height.
 */
package com.meldelix.words2.ui.dictionary;

import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;

final class SectionDefinition$3 extends Animation {
    final SectionDefinition section;

    SectionDefinition$3(SectionDefinition section) {
        super();
        this.section = section;
    }

    @Override
    protected final void applyTransformation(float interpolatedTime, Transformation t) {
        ViewGroup.LayoutParams layoutParams = this.section.innerContainer.getLayoutParams();
        // Mirror of the collapse formula: with 250 collapsed and 650 expanded, time 0.25 gives 250
        // + 400 × 0.25 = 350.
        layoutParams.height = (int) (((float) this.section.collapsedHeight) + (((float) (this.section.expandedHeight - this.section.collapsedHeight)) * interpolatedTime));
        // Ending at WRAP_CONTENT (-2) lets the content size itself and marks the section as
        // expanded for the next click.
        if (interpolatedTime >= 1.0f) {
            this.section.innerContainer.getLayoutParams().height = -2;
        }
        this.section.innerContainer.setLayoutParams(layoutParams);
    }
}
