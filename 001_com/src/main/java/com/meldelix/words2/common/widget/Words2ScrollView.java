/*
 * ScrollView that reports every scroll offset change to one optional listener, after the normal
 * ScrollView handling runs.
 */
package com.meldelix.words2.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class Words2ScrollView extends ScrollView {

    public interface ScrollViewListener {
        void onScrollChanged(Words2ScrollView scrollView, int l, int t, int oldl, int oldt);
    }

    /**
     * Only one listener is held; setting another replaces it, and null stops reporting.
     */
    private ScrollViewListener scrollListener = null;

    public Words2ScrollView(Context context) {
        super(context);
    }

    public Words2ScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Words2ScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setScrollViewListener(ScrollViewListener scrollViewListener) {
        scrollListener = scrollViewListener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // The listener receives this view plus the new and old left and top offsets.
        if (scrollListener != null) {
            scrollListener.onScrollChanged(this, l, t, oldl, oldt);
        }
    }
}
