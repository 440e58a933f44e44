/*
 * Both constructors call init with the 300-weight font asset, which also prepares the clear and
 * error icons.
 */
package com.meldelix.words2.common.widget;

import android.content.Context;
import android.util.AttributeSet;

public class EditText_Museo_300 extends EditText_Museo {
    public EditText_Museo_300(Context context) {
        super(context);
        init("fonts/MuseoSansRounded-300.otf");
    }

    public EditText_Museo_300(Context context, AttributeSet attrs) {
        super(context, attrs);
        init("fonts/MuseoSansRounded-300.otf");
    }

}
