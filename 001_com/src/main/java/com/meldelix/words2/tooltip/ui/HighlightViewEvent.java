/*
 * An event of type HIGHLIGHT_VIEW whose parameter is the view to highlight, optionally paired with
 * tooltip text.
 */
package com.meldelix.words2.tooltip.ui;

import android.view.View;

import androidx.annotation.NonNull;

import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.ParametizedEvent;

public class HighlightViewEvent extends ParametizedEvent<View> {

    private TooltipData tooltipData;

    public HighlightViewEvent(@NonNull View view, @NonNull TooltipData tooltipData) {
        super(Event.Type.HIGHLIGHT_VIEW, view);
        this.tooltipData = tooltipData;
    }

    /**
     * Leaves tooltipData unset, so getTooltipData returns null for events built this way.
     */
    public HighlightViewEvent(@NonNull View view) {
        super(Event.Type.HIGHLIGHT_VIEW, view);
    }

    public TooltipData getTooltipData() {
        return this.tooltipData;
    }
}
