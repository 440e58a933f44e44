/*
 * The same header as HeaderWithBack, but it inflates the small header layout. Because the base
 * constructors reach inflateLayout through initialize, this override is used before any of the
 * view lookups run.
 */
package com.meldelix.words2.ui.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import com.meldelix.wwf2.free.R;

public class HeaderWithBackSmall extends HeaderWithBack {

    public HeaderWithBackSmall(Context context) {
        super(context);
    }

    public HeaderWithBackSmall(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HeaderWithBackSmall(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void inflateLayout(Context context) {
        LayoutInflater.from(context).inflate(R.layout.common_headerwithback_small, this);
    }
}
