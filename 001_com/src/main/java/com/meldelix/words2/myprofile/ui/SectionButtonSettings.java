/*
 * A RelativeLayout that inflates gl_section_button_create into itself and forwards its text and
 * click handling to the TextView inside it.
 */
package com.meldelix.words2.myprofile.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meldelix.wwf2.free.R;

public class SectionButtonSettings extends RelativeLayout {
    private TextView textView;

    public SectionButtonSettings(Context context) {
        super(context);
        // The layout is attached to this view, so the findViewById below must come after the
        // inflate.
        LayoutInflater.from(context).inflate(R.layout.gl_section_button_create, this);
        this.textView = (TextView) findViewById(R.id.textview_gl_section_create);
    }

    /**
     * The listener goes on the inner TextView, so taps on any part of this layout outside the text
     * do not reach it.
     */
    @Override
    public void setOnClickListener(View.OnClickListener onClickListener) {
        this.textView.setOnClickListener(onClickListener);
    }

    public void setText(String str) {
        this.textView.setText(str);
    }
}
