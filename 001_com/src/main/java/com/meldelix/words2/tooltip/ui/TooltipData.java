/*
 * An immutable value holding an optional tooltip message and title. create passes both strings to
 * the AutoValue subclass, which supplies equals, hashCode and toString.
 */
package com.meldelix.words2.tooltip.ui;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.meldelix.wwf2.free.AutoValue_TooltipData;

@AutoValue
public abstract class TooltipData {

    @Nullable
    public abstract String messageText();

    @Nullable
    public abstract String titleText();

    public static TooltipData create(@Nullable String messageText,
                                     @Nullable String titleText) {
        // Either argument, or both, may be null.
        return new AutoValue_TooltipData(messageText, titleText);
    }
}
