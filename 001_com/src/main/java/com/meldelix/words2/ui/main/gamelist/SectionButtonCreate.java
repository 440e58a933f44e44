/*
 * A frame layout that inflates the create-section button layout into itself and keeps a reference
 * to its text view, so callers can change the label later with setText.
 */
package com.meldelix.words2.ui.main.gamelist;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.meldelix.wwf2.free.R;

public class SectionButtonCreate extends FrameLayout {

    private TextView textView;

    /**
     * Both constructors inflate and look up the text view the same way, so setText works whichever
     * constructor the framework or caller uses.
     */
    public SectionButtonCreate(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.gl_section_button_create, this);

        textView = (TextView) findViewById(R.id.textview_gl_section_create);
    }

    public SectionButtonCreate(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.gl_section_button_create, this);

        textView = (TextView) findViewById(R.id.textview_gl_section_create);
    }

    public void setText(String text) {
        textView.setText(text);
    }
}
