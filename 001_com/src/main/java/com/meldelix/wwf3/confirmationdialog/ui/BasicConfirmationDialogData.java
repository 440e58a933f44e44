package com.meldelix.wwf3.confirmationdialog.ui;
import com.meldelix.words2.confirmationdialog.ui.ConfirmationDialogData;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.SpannableString;

/**
 * Holds one dialog's content. Each constructor sets every field, so exactly one of messagetxt and
 * spannableMessagetxt is in use, and a null button text means that button is hidden.
 */
public class BasicConfirmationDialogData extends ConfirmationDialogData {

  /**
   * A two-button dialog with a plain message; the neutral button is left out by setting its text
   * to null.
   */
  public BasicConfirmationDialogData (Context context, String title, Bitmap bitmap, int image, String message,
                                      String positiveBtnTxt, String negativeBtnTxt) {
    titleTxt = title;
    this.bitmap = bitmap;
    this.image = image;
    messagetxt = message;
    spannableMessagetxt = null;
    positivetxt = positiveBtnTxt;
    neutraltxt = null;
    negativetxt = negativeBtnTxt;
    this.context = context;
  }

  public BasicConfirmationDialogData (Context context, String title, Bitmap bitmap, int image, String message,
                                      String positiveBtnTxt, String neutralBtnTxt, String negativeBtnTxt) {
    titleTxt = title;
    this.bitmap = bitmap;
    this.image = image;
    messagetxt = message;
    spannableMessagetxt = null;
    positivetxt = positiveBtnTxt;
    neutraltxt = neutralBtnTxt;
    negativetxt = negativeBtnTxt;
    this.context = context;
  }

  /**
   * A spannable message allows links; messagetxt is null, so the builder shows the spannable text.
   */
  public BasicConfirmationDialogData (Context context, String title, Bitmap bitmap, int image,
                                      SpannableString spannableMsg, String positiveBtnTxt, String negativeBtnTxt) {
    titleTxt = title;
    this.bitmap = bitmap;
    this.image = image;
    messagetxt = null;
    spannableMessagetxt = spannableMsg;
    positivetxt = positiveBtnTxt;
    neutraltxt = null;
    negativetxt = negativeBtnTxt;
    this.context = context;
  }

}
