/*
 * Fills the inherited dialog fields through three constructors: plain message with two buttons,
 * spannable message with two buttons, or plain message with three buttons. Each constructor sets
 * every text, image and context field, and sets the fields its form does not take to null.
 */
package com.meldelix.words2.confirmationdialog.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.SpannableString;

public class BasicConfirmationDialogData extends ConfirmationDialogData {

    /**
     * The neutral label and spannable message stay null, so the builder hides the neutral button
     * and shows this string.
     */
    public BasicConfirmationDialogData(Context context, String titleTxt, Bitmap bitmap, int image, String messagetxt,
            String positivetxt, String negativetxt) {
        this.titleTxt = titleTxt;
        this.bitmap = bitmap;
        this.image = image;
        this.messagetxt = messagetxt;
        this.spannableMessagetxt = null;
        this.positivetxt = positivetxt;
        this.neutraltxt = null;
        this.negativetxt = negativetxt;
        this.context = context;
    }

    /**
     * messagetxt is null here, so the builder falls through to the spannable text and makes its
     * links clickable.
     */
    public BasicConfirmationDialogData(Context context, String titleTxt, Bitmap bitmap, int image,
            SpannableString spannableMessagetxt, String positivetxt, String negativetxt) {
        this.titleTxt = titleTxt;
        this.bitmap = bitmap;
        this.image = image;
        this.messagetxt = null;
        this.spannableMessagetxt = spannableMessagetxt;
        this.positivetxt = positivetxt;
        this.neutraltxt = null;
        this.negativetxt = negativetxt;
        this.context = context;
    }

    /**
     * A null neutraltxt still hides that button. dialogWidth stays at the inherited 0 in all three
     * forms.
     */
    public BasicConfirmationDialogData(Context context, String titleTxt, Bitmap bitmap, int image, String messagetxt,
                                       String positivetxt, String neutraltxt, String negativetxt) {
        this.titleTxt = titleTxt;
        this.bitmap = bitmap;
        this.image = image;
        this.messagetxt = messagetxt;
        this.spannableMessagetxt = null;
        this.positivetxt = positivetxt;
        this.neutraltxt = neutraltxt;
        this.negativetxt = negativetxt;
        this.context = context;
    }

}
