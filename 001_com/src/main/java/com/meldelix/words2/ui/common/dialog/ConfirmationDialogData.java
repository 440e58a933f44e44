/*
 * Base holder for what ConfirmationDialogBuilder shows. It keeps a title, an image as a bitmap or
 * drawable resource id, a message, three button labels, and the context used to create the dialog.
 * Subclasses fill the protected fields in their constructors; the class exposes only getters for
 * them. Null texts hide the matching views, and an image of 0 means no drawable.
 */
package com.meldelix.words2.ui.common.dialog;

import android.content.Context;
import android.graphics.Bitmap;

import com.meldelix.words2.ui.common.dialog.ConfirmationDialogBuilder.FragmentDialogOnClickListener;

public abstract class ConfirmationDialogData {

  protected String titleTxt;
  protected Bitmap bitmap;
  /**
   * Drawable resource id. It is used only when bitmap is null, and 0 means no image.
   */
  protected int image;
  protected String messagetxt;
  protected String positivetxt;
  protected String neutraltxt;
  protected String negativetxt;
  protected Context context;
  /**
   * Kept for callers; ConfirmationDialogBuilder does not read it.
   */
  protected FragmentDialogOnClickListener fragmentDialogOnClickListener;
  /**
   * Zero leaves the layout's width alone. A non-zero value is applied to the container as a width
   * in pixels.
   */
  protected int dialogWidth = 0;

  public String getTitleTxt() { return titleTxt; }
  public Bitmap getBitmap() { return bitmap; }
  public int getImage() { return image; }
  public String getMessagetxt() { return messagetxt; }
  public String getPositivetxt() { return positivetxt; }
  public String getNeutraltxt() { return neutraltxt; }
  public String getNegativetxt() { return negativetxt; }
  public Context getContext() { return context; }


  public void setFragmentDialogOnClickListener(FragmentDialogOnClickListener listener) {
    this.fragmentDialogOnClickListener = listener;
  }

  public FragmentDialogOnClickListener getFragmentDialogOnClickListener() {
    return this.fragmentDialogOnClickListener;
  }

  
  public void setDialogWidth(int dialogWidth) {
    this.dialogWidth = dialogWidth;
  }

  public int getDialogWidth() {
    return this.dialogWidth;
  }

}
