/*
 * Deprecated row that inflates a two-column layout and keeps its left and right LinearLayout
 * columns, with a column index starting at 0.
 */
package com.meldelix.words2.ui.common;


import com.meldelix.words2.common.widget.MeasuredLinearLayout;
import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.meldelix.wwf2.free.R;

@Deprecated
public class SectionLayoutTwoColumns extends MeasuredLinearLayout {
   private LinearLayout leftColumn;
   private LinearLayout rightColumn;
   private int columnIndex;
   private OnClickListener clickListener;

   public SectionLayoutTwoColumns(Context context) {
      super(context);
      LayoutInflater.from(context).inflate(R.layout.common_section_layout_twocolumns, this);
      this.leftColumn = (LinearLayout)this.findViewById(R.id.linearlayout_left);
      this.rightColumn = (LinearLayout)this.findViewById(R.id.linearlayout_right);
      this.columnIndex = 0;
   }

   /**
    * A null listener leaves the stored one in place. The listener is kept in a field instead of
    * being set on this view, so it receives no clicks from here.
    */
   public void setOnClickListener(OnClickListener newListener) {
      if(newListener != null) {
         this.clickListener = newListener;
      }

   }

   protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
      super.onMeasure(widthMeasureSpec, heightMeasureSpec);
   }
}
