package com.meldelix.words2.events;

import android.support.annotation.NonNull;
import android.view.View;

import com.meldelix.wwf3.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.ParametizedEvent;
import com.meldelix.words2.tooltip.ui.TooltipData;

/**
 * One event type serves both showing and dismissing a tip; the view is the event parameter.
 */
public class HighlightViewEvent extends ParametizedEvent<View> {
    private TooltipData tooltipData;

    /**
     * Event for Displaying Tip
     * @param highlightView on which the Tip will be pointing out
     * @param tooltipData Data for creating Tip
     */
    public HighlightViewEvent(@NonNull View highlightView, @NonNull TooltipData tooltipData) {
        super(Event.Type.HIGHLIGHT_VIEW, highlightView);
        this.tooltipData = tooltipData;
    }

    /**
     * Event for dismissing Tip
     * @param highlightView on which the Tip will be hidden
     */
    public HighlightViewEvent(@NonNull View highlightView) {
        // tooltipData stays null here, so a null from getTooltipData() marks a dismiss request.
        super(Event.Type.HIGHLIGHT_VIEW, highlightView);
    }

    /**
     * Null for events built by the dismiss constructor.
     */
    public TooltipData getTooltipData() {
        return tooltipData;
    }
}
