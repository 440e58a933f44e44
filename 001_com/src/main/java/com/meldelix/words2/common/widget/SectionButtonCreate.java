package com.meldelix.words2.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.meldelix.wwf2.free.R;

/**
 * A section button widget of variable size and text.
 */
public class SectionButtonCreate extends FrameLayout {

    /**
     * Label view from the inflated layout; setText fails if the layout lacks
     * textview_gl_section_create.
     */
    private TextView titleView;

    public SectionButtonCreate(Context context) {
        super(context);

        LayoutInflater.from(context).inflate(R.layout.gl_section_button_create, this);
        titleView = (TextView) findViewById(R.id.textview_gl_section_create);
    }

    public SectionButtonCreate(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);

        LayoutInflater.from(context).inflate(R.layout.gl_section_button_create, this);
        titleView = (TextView) findViewById(R.id.textview_gl_section_create);
    }

    /**
     * Shows the given button label instead of the default.
     *
     * @param text button label
     */
    public void setText(String text) {
        titleView.setText(text);
    }
}
