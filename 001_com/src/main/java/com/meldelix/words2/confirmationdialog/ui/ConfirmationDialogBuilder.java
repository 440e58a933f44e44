/*
 * Builds an Android Dialog from a ConfirmationDialogData and per-button click listeners. Callers
 * set the data, set a listener for each button whose label is non-null, optionally choose a layout
 * and HTML mode, and then call getResult. getResult inflates the layout, fills the title, image,
 * message and up to three buttons, and hides whatever has no content. It hands the dialog to each
 * used listener before attaching that listener. The first result is cached, so setter calls made
 * afterwards do not change the returned dialog.
 */
package com.meldelix.words2.confirmationdialog.ui;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.text.Html;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.meldelix.words2.common.utils.UIUtils;
import com.meldelix.wwf2.free.R;

public class ConfirmationDialogBuilder {
    /**
     * Receives the built dialog through setDialog before it is attached as a click listener, so
     * onClick can reach the dialog with getDialog. Both accessors are final, so subclasses cannot
     * override them.
     */
    public static abstract class DialogClickListener implements View.OnClickListener {
        private Dialog dialog;

        public final void setDialog(Dialog dialog) {
            this.dialog = dialog;
        }

        public final Dialog getDialog() {
            return dialog;
        }
    }

    /**
     * Declares callbacks for the three buttons; this builder never calls them itself.
     */
    public interface FragmentDialogOnClickListener {
        void onPositiveClicked();
        void onNegativeClicked();
        void onNeutralClicked();
    }

    public interface FragmentDialogOnClickAndOnCancelListener extends FragmentDialogOnClickListener {
        void onCancelled();
    }

    protected DialogClickListener negativeListener;
    protected DialogClickListener neutralListener;
    protected DialogClickListener positiveListener;
    protected ConfirmationDialogData basicData;
    protected Dialog dialog;
    /**
     * 0 selects R.layout.dialog_themed. A custom layout must contain the same view ids, except the
     * two dividers, which may be absent.
     */
    private int customLayout = 0;
    /**
     * Applies only to the plain-string message; a spannable message always gets link handling.
     */
    private boolean useHtml = false;

    /**
     * Must be called before getResult, which reads basicData without a null check.
     */
    public void setBasicData(ConfirmationDialogData basicData) {
        if (basicData == null) {
            throw new IllegalArgumentException("Basic Data must not be null!");
        }
        this.basicData = basicData;
    }

    public void setNegativeListener(DialogClickListener negativeListener) {
        if (negativeListener == null) {
            throw new IllegalArgumentException("Negative Listener must not be null!");
        }
        this.negativeListener = negativeListener;
    }

    public void setNeutralListener(DialogClickListener neutralListener) {
        if (neutralListener == null) {
            throw new IllegalArgumentException("NeutralListener Listener must not be null!");
        }
        this.neutralListener = neutralListener;
    }

    public void setPositiveListener(DialogClickListener positiveListener) {
        if (positiveListener == null) {
            throw new IllegalArgumentException("Positive Listener must not be null!");
        }
        this.positiveListener = positiveListener;
    }

    public void setCustomLayout(int customLayout) {
        this.customLayout = customLayout;
    }

    public void useHtmlForMessage(boolean useHtml) {
        this.useHtml = useHtml;
    }

    /**
     * Preconditions: basicData is set, and each button whose label is non-null has its listener
     * set; otherwise setDialog on a null listener throws.
     */
    @SuppressLint("NewApi")
    public Dialog getResult() {
        if (dialog != null) {
            return dialog;
        }

        Context context = basicData.getContext();
        Dialog dialog = new Dialog(context);
        // Feature requests must come before setContentView, because Android rejects them once
        // content has been added.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        if (customLayout != 0) {
            dialog.setContentView(customLayout);
        } else {
            dialog.setContentView(R.layout.dialog_themed);
        }

        final ViewGroup container = (ViewGroup) dialog.findViewById(R.id.confirmation_dialog_container);
        int dialogWidth = basicData.getDialogWidth();
        // Example: 600 replaces the container's layout width with 600, while 0 keeps the inflated
        // width.
        if (dialogWidth != 0) {
            container.getLayoutParams().width = dialogWidth;
        }

        // Both the back press and a touch outside the dialog cancel it.
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        ((Window) dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

        TextView titleTextView = (TextView) container.findViewById(R.id.textview_confirmation_dialog_title);
        // Null hides the title; an empty string still shows an empty title view.
        if (basicData.getTitleTxt() != null) {
            titleTextView.setText(basicData.getTitleTxt());
            titleTextView.setVisibility(View.VISIBLE);
        } else {
            titleTextView.setVisibility(View.GONE);
        }

        ViewGroup layoutImage = (ViewGroup) container.findViewById(R.id.layout_confirmation_dialog_image);
        ImageView imageView = (ImageView) container.findViewById(R.id.imageview_confirmation_dialog_image);
        ImageView imageViewGlass = (ImageView) container.findViewById(R.id.imageview_confirmation_dialog_glass);
        Bitmap bitmap = basicData.getBitmap();
        int image = basicData.getImage();
        // A bitmap takes precedence over the resource id. With neither, the whole image area is
        // hidden, and the glass view is hidden in every branch.
        if (bitmap != null) {
            UIUtils.setBackground(imageView, new BitmapDrawable(context.getResources(), bitmap));
            imageViewGlass.setVisibility(View.GONE);
        } else if (image != 0) {
            imageView.setBackgroundResource(image);
            imageViewGlass.setVisibility(View.GONE);
        } else {
            layoutImage.setVisibility(View.GONE);
            imageView.setVisibility(View.GONE);
            imageViewGlass.setVisibility(View.GONE);
        }

        String messagetxt = basicData.getMessagetxt();
        SpannableString spannableMessagetxt = basicData.getSpannableMessagetxt();
        String negativetxt = basicData.getNegativetxt();
        String neutraltxt = basicData.getNeutraltxt();
        String positivetxt = basicData.getPositivetxt();

        TextView messageTextView = (TextView) container.findViewById(R.id.textview_confirmation_dialog_message);
        // The message view is shown when either message form is non-empty.
        messageTextView.setVisibility(TextUtils.isEmpty(messagetxt) && TextUtils.isEmpty(spannableMessagetxt) ? View.GONE : View.VISIBLE);
        // The plain string takes priority, and the spannable is used only when the string is null
        // or empty. Example: messagetxt "" together with a spannable shows the spannable with
        // clickable links.
        if (!TextUtils.isEmpty(messagetxt)) {
            if (useHtml) {
                // LinkMovementMethod makes the links parsed from the HTML respond to taps.
                messageTextView.setText(Html.fromHtml(messagetxt));
                messageTextView.setMovementMethod(LinkMovementMethod.getInstance());
            } else {
                messageTextView.setText(messagetxt);
            }
        } else {
            messageTextView.setText(spannableMessagetxt);
            messageTextView.setMovementMethod(LinkMovementMethod.getInstance());
        }

        Button negativeButton = (Button) container.findViewById(R.id.button_confirmation_dialog_negative);
        if (negativetxt != null) {
            negativeButton.setText(negativetxt);
            negativeButton.setVisibility(View.VISIBLE);
            // The listener gets the dialog before it is attached, so any click can reach the
            // dialog.
            negativeListener.setDialog(dialog);
            negativeButton.setOnClickListener(negativeListener);
        } else {
            negativeButton.setVisibility(View.GONE);
        }
        View negativeDivider = container.findViewById(R.id.button_confirmation_dialog_negative_divider);
        // This divider shows only when another button follows the negative one. Example: with only
        // negative and positive, this divider shows and the neutral divider stays hidden.
        if (negativeDivider != null) {
            negativeDivider.setVisibility((negativetxt != null && (neutraltxt != null || positivetxt != null)) ? View.VISIBLE : View.GONE);
        }

        Button neutralButton = (Button) container.findViewById(R.id.button_confirmation_dialog_neutral);
        if (neutraltxt != null) {
            neutralButton.setText(neutraltxt);
            neutralButton.setVisibility(View.VISIBLE);
            neutralListener.setDialog(dialog);
            neutralButton.setOnClickListener(neutralListener);
        } else {
            neutralButton.setVisibility(View.GONE);
        }
        View neutralDivider = container.findViewById(R.id.button_confirmation_dialog_neutral_divider);
        if (neutralDivider != null) {
            neutralDivider.setVisibility((neutraltxt != null && positivetxt != null) ? View.VISIBLE : View.GONE);
        }

        Button positiveButton = (Button) container.findViewById(R.id.button_confirmation_dialog_positive);
        if (positivetxt != null) {
            positiveButton.setText(positivetxt);
            positiveButton.setVisibility(View.VISIBLE);
            positiveListener.setDialog(dialog);
            positiveButton.setOnClickListener(positiveListener);
        } else {
            positiveButton.setVisibility(View.GONE);
        }

        // The dialog is cached only after full setup, so if anything above throws, nothing is
        // cached and the next call rebuilds.
        this.dialog = dialog;
        return dialog;
    }

}
