/*
 * Abstract FrameLayout base that sets out the tooltip contract: reset state, report whether it is
 * showing, position against an anchor view, set title and message text, hide, and animate in. Its
 * constructors only forward to FrameLayout, and Tooltip is a concrete implementation.
 */
package com.meldelix.words2.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class TooltipView extends FrameLayout {
    public TooltipView(Context context) {
        super(context);
    }

    public TooltipView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TooltipView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public abstract void reset();

    public abstract boolean isShowing();

    public abstract void attachToView(@NonNull View view);

    public abstract void setText(@Nullable String title, @Nullable String message);

    public abstract void animateTooltipOut();

    public abstract void animateIn();
}
