/*
 * Builds a full-screen, non-cancelable dialog from the grandfathering layout, with a transparent
 * window and a custom animation. The dialog is built once per builder. Its button dismisses the
 * dialog and then forwards the click to an optional listener. That listener field is read at click
 * time, so it can be set before or after getResult.
 */
package com.meldelix.words2.grandfathering.ui;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.meldelix.wwf2.free.R;

public class GrandfatheringDialogBuilder
{
    private Context context;
    private Dialog dialog;
    private View.OnClickListener clickListener;

    public GrandfatheringDialogBuilder(Context context) {
        this.context = context;
    }

    public GrandfatheringDialogBuilder setOnClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        return this;
    }

    public Dialog getResult() {
        // Later calls return the cached dialog, so every setting below is applied only on the
        // first call.
        if (dialog != null) {
            return dialog;
        }

        final Dialog dialog = new Dialog(context, android.R.style.Theme_Light_NoTitleBar_Fullscreen);
        // Android requires requestFeature to run before setContentView, so this ordering must be
        // kept.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        dialog.setContentView(R.layout.grandfathering_dialog);
        // Neither the back key nor an outside touch closes the dialog; the button is the close
        // path set up here.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);

        // Keep the dialog's window background transparent.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;

        dialog.findViewById(R.id.grandfathering_great_button).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view) {
                // Dismisses first, so the listener runs with the dialog already closing.
                dialog.dismiss();
                if (clickListener != null) {
                    clickListener.onClick(view);
                }
            }
        });

        // Stores the dialog in the field that the local variable shadows, so the next getResult
        // returns this same instance.
        this.dialog = dialog;
        return dialog;
    }
}
