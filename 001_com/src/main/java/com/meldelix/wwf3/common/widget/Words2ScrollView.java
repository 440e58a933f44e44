package com.meldelix.wwf3.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * ScrollView that reports every scroll change to one optional listener; only one listener is held,
 * so setting a new one replaces the old.
 */
public class Words2ScrollView extends ScrollView {

    // Inner interface for callbacks
    public interface ScrollViewListener {
        /**
         * Receives the view that scrolled and the same four values passed to its onScrollChanged,
         * in the same order.
         */
        void onScrollChanged(Words2ScrollView scrollView, int x, int y, int paramInt1, int paramInt2);
    }

    public ScrollViewListener listener = null;

    public Words2ScrollView(Context paramContext, AttributeSet paramAttributeSet, int paramInt) {
        super(paramContext, paramAttributeSet, paramInt);
    }

    public Words2ScrollView(Context paramContext, AttributeSet paramAttributeSet) {
        super(paramContext, paramAttributeSet);
    }

    public Words2ScrollView(Context paramContext) {
        super(paramContext);
    }

    // Our overridden method to include the listener callback
    @Override
    public void onScrollChanged(int x, int y, int paramInt1, int paramInt2) {
        super.onScrollChanged(x, y, paramInt1, paramInt2);
        // The listener is optional; with none set, scrolling behaves as a plain ScrollView.
        if (listener != null) {
            listener.onScrollChanged(this,x, y, paramInt1, paramInt2);
        }
    }

    public void setScrollViewListener(ScrollViewListener l) {
        this.listener = l;
    }
}
