/*
 * Vertical container that inflates the troubleshooting layout into itself and centres its
 * children, whichever constructor is used.
 */
package com.meldelix.words2.auth.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.meldelix.wwf3.common.Words2UXMetrics;
import com.meldelix.wwf2.free.R;

public class AuthWidgetTroubleshooting extends LinearLayout {

    public AuthWidgetTroubleshooting(final Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public AuthWidgetTroubleshooting(final Context context) {
        super(context);
        initViews(context);
    }

    private void initViews(Context context) {
        LayoutInflater.from(context).inflate(R.layout.auth_widget_troubleshooting, this, true);
        setOrientation(LinearLayout.VERTICAL);

        // Applies the same shared ten-dp inset on all four sides. This replaces any padding set
        // from XML attributes, because it runs after super(context, attrs).
        setPadding(Words2UXMetrics.tenDp, Words2UXMetrics.tenDp, Words2UXMetrics.tenDp, Words2UXMetrics.tenDp);
        setGravity(Gravity.CENTER);
    }
}
