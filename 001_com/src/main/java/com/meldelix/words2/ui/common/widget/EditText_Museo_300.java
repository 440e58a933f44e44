/*
 * EditText field whose two constructors each call init with the 300-weight font file; init also
 * loads the clear and error drawables the field needs.
 */
package com.meldelix.words2.ui.common.widget;


import com.meldelix.wwf3.common.widget.EditText_Museo;
import android.content.Context;
import android.util.AttributeSet;

public class EditText_Museo_300
  extends EditText_Museo
{
  public EditText_Museo_300(Context context)
  {
    super(context);
    init("Fonts/MuseoSansRounded-300.otf");
  }
  
  public EditText_Museo_300(Context context, AttributeSet attrs)
  {
    super(context, attrs);
    init("Fonts/MuseoSansRounded-300.otf");
  }
}
