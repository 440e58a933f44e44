package com.chartboost.heliumsdk.impl;

import android.view.View;

import com.meldelix.wwf3.tooltip.ui.Words3UXTooltip;

/**
 * The tooltip's close button: dismisses the tooltip.
 */
public class TooltipCloseClickListener implements View.OnClickListener {
    public final Words3UXTooltip tooltip;

    public TooltipCloseClickListener(Words3UXTooltip tooltip) {
        this.tooltip = tooltip;
    }

    @Override
    public void onClick(View view) {
        // The clicked view is ignored; any view given this listener dismisses the tooltip.
        tooltip.dismiss();
    }
}
