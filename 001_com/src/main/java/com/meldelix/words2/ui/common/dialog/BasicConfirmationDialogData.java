/*
 * Fills every ConfirmationDialogData text and image field from constructor arguments. One
 * constructor gives a two-button form with no neutral text, the other a three-button form. The
 * builder hides any button whose text is null, so the choice of constructor decides how many
 * buttons appear.
 */
package com.meldelix.words2.ui.common.dialog;

import android.content.Context;
import android.graphics.Bitmap;

public class BasicConfirmationDialogData extends ConfirmationDialogData {

  public BasicConfirmationDialogData(final Context context, final String titleTxt, final Bitmap bitmap, final int image, final String messagetxt,
      final String positivetxt, final String negativetxt) {
    this.titleTxt = titleTxt;
    this.bitmap = bitmap;
    this.image = image;
    this.messagetxt = messagetxt;
    this.positivetxt = positivetxt;
    // Null neutral text keeps the neutral button and both of its dividers hidden in
    // ConfirmationDialogBuilder.
    this.neutraltxt = null;
    this.negativetxt = negativetxt;
    this.context = context;
  }

  public BasicConfirmationDialogData(final Context context, final String titleTxt, final Bitmap bitmap, final int image,
      final String messagetxt, final String positivetxt, final String neutraltxt, final String negativetxt) {
    this.titleTxt = titleTxt;
    this.bitmap = bitmap;
    this.image = image;
    this.messagetxt = messagetxt;
    this.positivetxt = positivetxt;
    this.neutraltxt = neutraltxt;
    this.negativetxt = negativetxt;
    this.context = context;
  }

}
