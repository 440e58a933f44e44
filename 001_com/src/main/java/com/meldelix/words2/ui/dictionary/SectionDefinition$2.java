/*
 * Animates the section's inner container from its expanded height down to its collapsed height.
 */
package com.meldelix.words2.ui.dictionary;

import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;

final class SectionDefinition$2 extends Animation {
    final SectionDefinition section;

    SectionDefinition$2(SectionDefinition section) {
        super();
        this.section = section;
    }

    @Override
    protected final void applyTransformation(float interpolatedTime, Transformation t) {
        ViewGroup.LayoutParams layoutParams = this.section.innerContainer.getLayoutParams();
        // Height runs linearly from expandedHeight at time 0 to collapsedHeight at time 1; with
        // 250 collapsed and 650 expanded, time 0.5 gives 250 + 400 × 0.5 = 450.
        layoutParams.height = (int) (((float) this.section.collapsedHeight) + (((float) (this.section.expandedHeight - this.section.collapsedHeight)) * (1.0f - interpolatedTime)));
        // The end pins the height to collapsedHeight, which is not WRAP_CONTENT, so the next click
        // expands.
        if (interpolatedTime >= 1.0f) {
            this.section.innerContainer.getLayoutParams().height = this.section.collapsedHeight;
        }
        this.section.innerContainer.setLayoutParams(layoutParams);
    }
}
