/*
 * Both constructors call init with the 500-weight font asset, which also prepares the clear and
 * error icons.
 */
package com.meldelix.words2.common.widget;

import android.content.Context;
import android.util.AttributeSet;

public class EditText_Museo_500 extends EditText_Museo {
    public EditText_Museo_500(Context context) {
        super(context);
        init("fonts/MuseoSansRounded-500.otf");
    }

    public EditText_Museo_500(Context context, AttributeSet attrs) {
        super(context, attrs);
        init("fonts/MuseoSansRounded-500.otf");
    }


}
