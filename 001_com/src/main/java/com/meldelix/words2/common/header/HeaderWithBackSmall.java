/*
 * A header variant that overrides inflateLayout to put the small header layout into this view. All
 * three constructors pass their arguments straight to the superclass imported from the wwf3
 * package.
 */
package com.meldelix.words2.common.header;
import com.meldelix.wwf3.common.header.HeaderWithBack;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import com.meldelix.wwf2.free.R;

/**
 * A {@link HeaderWithBack} that inflates the small header layout.
 */
public class HeaderWithBackSmall extends HeaderWithBack
{
    public HeaderWithBackSmall(Context context)
    {
        super(context);
    }

    public HeaderWithBackSmall(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public HeaderWithBackSmall(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
    }

    /**
     * The small layout is inflated with this view as its parent, so its children become direct
     * children of this header.
     */
    @Override
    public void inflateLayout(Context context)
    {
        LayoutInflater.from(context).inflate(R.layout.common_headerwithback_small, this);
    }
}
