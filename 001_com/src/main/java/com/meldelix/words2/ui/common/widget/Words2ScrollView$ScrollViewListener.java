/*
 * Callback that receives the scroll view with its new and previous scroll offsets.
 */
package com.meldelix.words2.ui.common.widget;

public interface Words2ScrollView$ScrollViewListener {
    void onScrollChanged(Words2ScrollView scrollView,
                         int x, int y, int oldx, int oldy);
}
