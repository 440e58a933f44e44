/*
 * EditText_Museo variant whose two constructors both call init with the MuseoSansRounded 300 font
 * path, setting that typeface and the clear and error drawables.
 */
package com.meldelix.wwf3.common.widget;

import android.content.Context;
import android.util.AttributeSet;

public class EditText_Museo_300 extends EditText_Museo {
	public EditText_Museo_300(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.init("fonts/MuseoSansRounded-300.otf");
    }

	public EditText_Museo_300(Context context) {
        super(context);
        this.init("fonts/MuseoSansRounded-300.otf");
	}

}
