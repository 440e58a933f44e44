/*
 * Builds a toast-like dialog anchored to the bottom of the screen. The setters collect an icon,
 * two lines of text and a click listener; create then inflates the layout, binds them, and
 * schedules a dismissal three seconds later. The built dialog is kept, so later calls to create
 * return it unchanged and ignore setter changes made afterwards. A listener must be set before
 * create is called, because create hands the new dialog to it.
 */
package com.meldelix.words2.ui.common.toast;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.meldelix.wwf2.free.R;

import java.util.Timer;
import java.util.TimerTask;
import android.view.View;

public class ToastDialogBuilder {
    private String mainText;
    private String subText;
    private int imageResId = 0;
    private Dialog dialog = null;
    private ToastDialogBuilder.DialogBackgroundOnClickListener backgroundClickListener = null;

    public ToastDialogBuilder setDialogBackgroundOnClickListener(ToastDialogBuilder.DialogBackgroundOnClickListener onClickListener) {
        this.backgroundClickListener = onClickListener;
        // Before create this passes the still-null dialog; create later rebinds the listener to
        // the real one.
        this.backgroundClickListener.setDialog(dialog);
        return this;
    }

    public ToastDialogBuilder setImage(int resourceId) {
        this.imageResId = resourceId;
        return this;
    }

    public ToastDialogBuilder setMainText(String text) {
        mainText = text;
        return this;
    }

    public ToastDialogBuilder setSubText(String text) {
        subText = text;
        return this;
    }

    protected void initDialogBackgroundOnClickListener(Dialog dialog) {
        backgroundClickListener.setDialog(dialog);
    }

    public Dialog create(Context context) {
        // Second and later calls skip building and do not schedule another dismissal.
        if(this.dialog != null) {
            return this.dialog;
        }

        // Init TOAST
        Dialog dialog = new Dialog(context, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.getWindow().getAttributes().windowAnimations = R.style.ToastDialogAnimation;

        dialog.setContentView(R.layout.toast_layout);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        ((ImageView) dialog.findViewById(R.id.imageview_toast_icon)).setImageResource(imageResId);
        ((TextView) dialog.findViewById(R.id.textview_toast_main)).setText(mainText);
        ((TextView) dialog.findViewById(R.id.textview_toast_sub)).setText(subText);

        initDialogBackgroundOnClickListener(dialog);
        ViewGroup bg = (ViewGroup) dialog.findViewById(R.id.toast_layout_bg);
        bg.setOnClickListener(backgroundClickListener);
        this.dialog = dialog;

        final Dialog finalDialog = dialog;
        final Timer timer = new Timer();
        // Timer runs the task on its own thread; cancelling it after the one task ends that
        // thread.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                finalDialog.dismiss();
                timer.cancel();
            }
        }, 3000);

        return dialog;
    }

    /**
     * Subclasses supply onClick and can reach the bound dialog through getDialog.
     */
    public abstract static class DialogBackgroundOnClickListener implements View.OnClickListener {
        private Dialog dialog = null;

        public final void setDialog(Dialog dialog) {
            this.dialog = dialog;
        }

        public final Dialog getDialog() {
            return this.dialog;
        }
    }
}
