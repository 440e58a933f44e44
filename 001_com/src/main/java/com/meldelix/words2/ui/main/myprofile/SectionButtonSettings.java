/*
 * Compound view that inflates the gl_section_button_create layout into itself and forwards both
 * text and click handling to the inner TextView it finds there.
 */
package com.meldelix.words2.ui.main.myprofile;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meldelix.wwf2.free.R;

public class SectionButtonSettings extends RelativeLayout
{
    private TextView textView;

    public SectionButtonSettings(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.gl_section_button_create, this);
        // The cast requires textview_gl_section_create in that layout to be a TextView; setText
        // and the click listener both go through this reference.
        this.textView = (TextView) this.findViewById(R.id.textview_gl_section_create);
    }

    public void setText(final String text) {
        this.textView.setText(text);
    }

    /**
     * Routes the listener to the inner TextView instead of the layout, so only taps on the text
     * fire it and the RelativeLayout's own click listener stays unset.
     */
    @Override
    public void setOnClickListener(final View.OnClickListener onClickListener) {
        this.textView.setOnClickListener(onClickListener);
    }
}
