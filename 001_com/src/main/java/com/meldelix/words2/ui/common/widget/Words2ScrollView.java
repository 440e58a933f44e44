/*
 * ScrollView that forwards each change of scroll position to one optional listener, passing itself
 * together with the new and old offsets.
 */
package com.meldelix.words2.ui.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class Words2ScrollView extends ScrollView {

    /**
     * Holds at most one listener: a later set replaces it, and null stops forwarding.
     */
    private Words2ScrollView$ScrollViewListener scrollListener = null;

    public Words2ScrollView(Context context) {
        super(context);
    }

    public Words2ScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public Words2ScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollViewListener(Words2ScrollView$ScrollViewListener scrollViewListener) {
        this.scrollListener = scrollViewListener;
    }

    @Override
    protected void onScrollChanged(final int x, final int y, final int oldx, final int oldy) {
        // The superclass runs first, and then the listener gets the same x, y, oldx and oldy
        // values.
        super.onScrollChanged(x, y, oldx, oldy);
        if (scrollListener != null) {
            scrollListener.onScrollChanged(this, x, y, oldx, oldy);
        }
    }
}
