/*
 * Abstract frame layout defining the tooltip contract: setting a title and a message, anchoring to
 * a view, animating in, hiding, reporting whether it is shown, and resetting. Subclasses supply
 * all the behaviour.
 */
package com.meldelix.wwf3.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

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

    public abstract void animateIn();

    public abstract void animateTooltipOut();

    public abstract void attachToView(View view);

    public abstract boolean isShowing();

    public abstract void reset();

    public abstract void setText(String str, String str2);
}
