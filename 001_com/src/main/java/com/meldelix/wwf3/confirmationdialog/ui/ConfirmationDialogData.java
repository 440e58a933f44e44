/*
 * Holds the content that ConfirmationDialogBuilder.getResult reads through these getters. A null
 * title or button text hides that part, a null bitmap together with image 0 hides the image area,
 * and dialogWidth 0 keeps the layout's width. Subclasses fill the public fields directly.
 */
package com.meldelix.wwf3.confirmationdialog.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.SpannableString;

public abstract class ConfirmationDialogData {

    public Context context;
    public String titleTxt;
    public String messageTxt;
    public SpannableString spannableMessage;
    public String positiveTxt;
    public String neutralTxt;
    public String negativeTxt;
    public Bitmap bitmap;
    /**
     * Drawable resource id, used only when bitmap is null; 0 means no image.
     */
    public int image;
    /**
     * Pixel width for the dialog container; the default 0 leaves the layout's width unchanged.
     */
    public int dialogWidth = 0;

    /**
     * Stored here for callers to read back; getResult does not consult it.
     */
    public ConfirmationDialogBuilder.FragmentDialogOnClickListener fragmentDialogListener;
    
    public Context getContext() {
        return context;
    }

    public String getTitleTxt() {
        return titleTxt;
    }

    public String getMessagetxt() {
        return messageTxt;
    }

    public SpannableString getSpannableMessagetxt() {
      return spannableMessage;
    }

    public String getPositivetxt() {
        return positiveTxt;
    }

    public String getNeutraltxt() {
    	return neutralTxt;
    }
    
    public String getNegativetxt() {
        return negativeTxt;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public int getImage() {
        return image;
    }

    public int getDialogWidth() {
      return dialogWidth;
    }

    public void setDialogWidth(int dialogWidth) {
      this.dialogWidth = dialogWidth;
    }


  public void setFragmentDialogOnClickListener(ConfirmationDialogBuilder.FragmentDialogOnClickListener listener) {
      fragmentDialogListener = listener;
    }

    public ConfirmationDialogBuilder.FragmentDialogOnClickListener getFragmentDialogOnClickListener() {
      return fragmentDialogListener;
    }
}
