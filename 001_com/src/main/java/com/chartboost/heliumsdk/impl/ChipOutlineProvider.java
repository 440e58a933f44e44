package com.chartboost.heliumsdk.impl;

import android.annotation.TargetApi;
import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipDrawable;

/**
 * Outline provider for chips that takes the outline from the chip's drawable.
 */
public class ChipOutlineProvider extends ViewOutlineProvider {
    public final Chip chip;

    public ChipOutlineProvider(Chip chip) {
        this.chip = chip;
    }

    /**
     * Outline callbacks only run on API 21 and later, which is when this provider is used.
     */
    @TargetApi(21)
    @Override
    public void getOutline(View view, Outline outline) {
        // The drawable may be null, so the outline falls back to an invisible one below.
        ChipDrawable chipDrawable = chip.a_10;
        if (chipDrawable != null) {
            chipDrawable.getOutline(outline);
        } else {
            // Set the outline to be invisible if there is no chip drawable.
            outline.setAlpha(0.0f);
        }
    }
}
