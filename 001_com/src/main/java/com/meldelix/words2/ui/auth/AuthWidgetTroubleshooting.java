/*
 * Inflates the troubleshooting layout into itself and lays it out as a vertical, centered column
 * with equal padding on all four sides.
 */
package com.meldelix.words2.ui.auth;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.meldelix.words2.ui.common.Words2UXMetrics;
import com.meldelix.wwf2.free.R;

public class AuthWidgetTroubleshooting extends LinearLayout {

    public AuthWidgetTroubleshooting(Context context) {
        super(context);
        initViews(context);
    }

    public AuthWidgetTroubleshooting(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    private void initViews(Context context) {
        LayoutInflater.from(context).inflate(R.layout.auth_widget_troubleshooting, this, true);

    	this.setOrientation(VERTICAL);
    	// The same Words2UXMetrics.size10dp value applies to every side and is set after
    	// inflation.
    	this.setPadding(Words2UXMetrics.size10dp, Words2UXMetrics.size10dp, Words2UXMetrics.size10dp, Words2UXMetrics.size10dp);
    	this.setGravity(Gravity.CENTER);
    }
}
