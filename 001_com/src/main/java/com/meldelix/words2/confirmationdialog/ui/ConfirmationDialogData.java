/*
 * Holds a confirmation dialog's content: title, bitmap or image resource, plain or spannable
 * message, up to three button labels, and the Context. Subclasses fill these fields and the
 * builder reads them through getters. Only the fragment click listener and the width have setters.
 */
package com.meldelix.words2.confirmationdialog.ui;


import com.meldelix.words2.ui.common.dialog.ConfirmationDialogBuilder;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.SpannableString;

public abstract class ConfirmationDialogData {
    protected String titleTxt;
    protected Bitmap bitmap;
    /**
     * This is a drawable resource id, where 0 means none; the builder uses it only when bitmap is
     * null.
     */
    protected int image;
    protected String messagetxt;
    protected SpannableString spannableMessagetxt;
    /**
     * A null label hides that button. Each non-null label needs its matching listener set on the
     * builder.
     */
    protected String positivetxt;
    protected String neutraltxt;
    protected String negativetxt;
    protected Context context;
    /**
     * Typed by the imported builder's listener interface; this class only stores and returns it.
     */
    protected ConfirmationDialogBuilder.FragmentDialogOnClickListener fragmentDialogOnClickListener;
    /**
     * Written into the container's layout-params width; the default 0 keeps the layout's own
     * width.
     */
    protected int dialogWidth = 0;

    public String getTitleTxt() {
        return titleTxt;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public int getImage() {
    	return image;
    }

    public String getMessagetxt() {
        return messagetxt;
    }

    public SpannableString getSpannableMessagetxt() {
    	return spannableMessagetxt;
    }

    public String getPositivetxt() {
        return positivetxt;
    }

    public String getNeutraltxt() {
        return neutraltxt;
    }

    public String getNegativetxt() {
        return negativetxt;
    }

    public Context getContext() {
        return context;
    }

    public void setFragmentDialogOnClickListener(ConfirmationDialogBuilder.FragmentDialogOnClickListener fragmentDialogOnClickListener) {
        this.fragmentDialogOnClickListener = fragmentDialogOnClickListener;
    }

    public ConfirmationDialogBuilder.FragmentDialogOnClickListener getFragmentDialogOnClickListener() {
        return fragmentDialogOnClickListener;
    }

    /**
     * Set this before the builder's first getResult, because the built dialog is cached after that
     * call.
     */
    public void setDialogWidth(int width) {
        dialogWidth = width;
    }

    public int getDialogWidth() {
        return dialogWidth;
    }

}
