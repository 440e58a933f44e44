/*
 * Event of type HIGHLIGHT_VIEW whose parameter is the view to highlight, with optional TooltipData
 * attached.
 */
package com.meldelix.wwf3.tooltip.ui;
import com.meldelix.words2.tooltip.ui.TooltipData;

import android.view.View;

import androidx.annotation.NonNull;

import com.meldelix.wwf3.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.ParametizedEvent;

public class HighlightViewEvent extends ParametizedEvent<View> {

    public TooltipData mTooltipData;

    public HighlightViewEvent(@NonNull View highlightView, @NonNull TooltipData tooltipData) {
        super(Event.Type.HIGHLIGHT_VIEW, highlightView);
        mTooltipData = tooltipData;
    }

    /**
     * Leaves mTooltipData null, so getTooltipData returns null for events built this way.
     */
    public HighlightViewEvent(@NonNull View highlightView) {
        super(Event.Type.HIGHLIGHT_VIEW, highlightView);
    }

    public TooltipData getTooltipData() {
        return mTooltipData;
    }

}
