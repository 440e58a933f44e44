/*
 * A ScrollView that reports every change of scroll position to at most one listener, passing
 * itself along with the new and old x and y offsets. The listener sits in a public field that
 * starts as null, so nothing is reported until setScrollViewListener is called or the field is set
 * directly.
 */
package com.meldelix.wwf3.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class Words2ScrollView extends ScrollView {

    // Inner interface for callbacks
    public interface ScrollViewListener {
        void onScrollChanged(Words2ScrollView scrollView, int x, int y, int oldX, int oldY);
    }

    public ScrollViewListener listener = null;

    public Words2ScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public Words2ScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Words2ScrollView(Context context) {
        super(context);
    }

    // Our overridden method to include the listener callback
    @Override
    public void onScrollChanged(int x, int y, int oldX, int oldY) {
        super.onScrollChanged(x, y, oldX, oldY);
        // The listener is called after the base ScrollView has handled the change, and setting it
        // back to null stops the callbacks.
        if (listener != null) {
            listener.onScrollChanged(this,x, y, oldX, oldY);
        }
    }

    public void setScrollViewListener(ScrollViewListener l) {
        this.listener = l;
    }
}
