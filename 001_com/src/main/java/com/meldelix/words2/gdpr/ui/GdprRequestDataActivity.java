/*
 * Screen that shows the GDPR request-data layout under a header. On tablets it waits for the first
 * layout pass, subtracts the header width from the display width, and stores the result as
 * tabletLeftMargin. dispatchTouchEvent then treats any touch-down inside that left gap as a back
 * press. onConfigurationChanged recomputes the gap only on tablets that are not small.
 */
package com.meldelix.words2.gdpr.ui;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.ViewTreeObserver;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.wwf3.common.Words2UXBaseFragment;
import com.meldelix.wwf3.common.header.HeaderWithBack;
import com.meldelix.words2.common.utils.UIUtils;
import com.meldelix.wwf2.free.R;

public class GdprRequestDataActivity extends Words2UXBaseActivity {
    /**
     * Stays zero on phones, so the back-on-touch check does not fire for touches on the screen.
     */
    private int tabletLeftMargin = 0;

    private HeaderWithBack header;

    @Override
    public Words2UXBaseFragment newFragment() {
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gdpr);

        header = findViewById(R.id.gdpr_header);

        if(Words2Application.getInstance().isTablet()) {
            header.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    final int width = UIUtils.getDisplayWidth(getWindowManager().getDefaultDisplay());
                    tabletLeftMargin = width - header.getWidth();
                    // The listener removes itself, so the margin is measured once. For example, a
                    // display width of 1280 with a header width of 800 gives a margin of 480.
                    UIUtils.removeOnGlobalLayoutListener(header.getViewTreeObserver(), this);
                }
            });
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // The event is always passed to the views first, even when it then counts as a back press.
        super.dispatchTouchEvent(event);

        // A touch left of the header on tablets closes the screen
        if (event.getAction() == MotionEvent.ACTION_DOWN && event.getX() < tabletLeftMargin) {
            onBackPressed();
            return true;
        }
        else {
            return false;
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // Small tablets keep the margin measured in onCreate.
        if (Words2Application.getInstance().isTablet() && !Words2Application.getInstance().isSmallTablet()) {
            final int width = UIUtils.getDisplayWidth(getWindowManager().getDefaultDisplay());
            tabletLeftMargin = width - header.getWidth();
        }
    }
}
