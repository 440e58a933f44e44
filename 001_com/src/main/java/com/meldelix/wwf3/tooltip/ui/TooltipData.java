/*
 * Immutable value holding an optional message and an optional title for a tooltip, declared for
 * AutoValue.
 */
package com.meldelix.wwf3.tooltip.ui;

import androidx.annotation.Nullable;

import com.chartboost.heliumsdk.impl.s12;
import com.google.auto.value.AutoValue;

@AutoValue
public abstract class TooltipData {
    /**
     * Both texts may be null; they go to the s12 constructor in message-then-title order.
     */
    public static TooltipData create(@Nullable String messageText, @Nullable String titleText) {
        return new s12(messageText, titleText);
    }

    @Nullable
    public abstract String messageText();
    @Nullable
    public abstract String titleText();

}
