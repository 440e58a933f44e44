/*
 * Builds an Android Dialog from a ConfirmationDialogData. getResult inflates either the custom
 * layout or the default themed one, then fills the title, image, message and up to three buttons,
 * hiding each part whose data is null or empty. The built dialog is kept in the dialog field, so
 * later calls return that same instance without reading the data again. setBasicData must be
 * called before getResult. Each button with non-null text also needs its listener set first,
 * because getResult passes the dialog to that listener before attaching it to the button.
 */
package com.meldelix.wwf3.confirmationdialog.ui;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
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

import com.meldelix.wwf3.R;
import com.meldelix.wwf3.common.utils.UIUtils;

public class ConfirmationDialogBuilder {

    /**
     * Click handler that receives its dialog from getResult through setDialog, so onClick can
     * dismiss or inspect the dialog it belongs to; the field stays null until getResult wires a
     * button to it.
     */
    public static abstract class DialogClickListener implements View.OnClickListener {
        public Dialog dialog;

        public final Dialog getDialog() {
            return dialog;
        }

        public final void setDialog(Dialog dialog) {
            this.dialog = dialog;
        }
    }

    public ConfirmationDialogData basicData;
    public DialogClickListener positiveListener;
    public DialogClickListener neutralListener;
    public DialogClickListener negativeListener;
    public int customLayout = 0;
    public Dialog dialog;
    public boolean useHtml = false;

    /**
     * Per-button callbacks; the data class can hold one, but getResult itself never reads it.
     */
    public interface FragmentDialogOnClickListener {
      public void onPositiveClicked();

      public void onNeutralClicked();

      public void onNegativeClicked();
    }

    public interface FragmentDialogOnClickAndOnCancelListener extends FragmentDialogOnClickListener {
      public void onCancelled();
    }

    @SuppressLint("NewApi")
    public Dialog getResult() {
      // Once built, the dialog is reused, so data, listeners or layout changed after the first
      // call do not affect the returned dialog.
      if (dialog != null) {
        return dialog;
      }

      // retrieve context
      Context context = basicData.getContext();
      Dialog dialog = new Dialog(context);
      // Window features must be requested before setContentView, otherwise Android throws, so this
      // line has to stay ahead of the layout step.
      dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
      dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                                  WindowManager.LayoutParams.FLAG_FULLSCREEN);

      // A value of 0 means no custom layout; a custom layout must still provide the container,
      // title, image, message and button ids looked up below, while the two dividers may be
      // absent.
      if (customLayout != 0) {
        dialog.setContentView(customLayout);
      } else {
        // use default layout
        dialog.setContentView(R.layout.dialog_themed);
      }

      // Setup the container
      ViewGroup confirmationDialogContainer = (ViewGroup)dialog.findViewById(R.id.confirmation_dialog_container);
      // The width goes straight into the container's LayoutParams in pixels, so 0 keeps the
      // layout's own width and a negative constant such as MATCH_PARENT (-1) is also applied.
      int newDialogWidth = basicData.getDialogWidth();
      if (newDialogWidth != 0)  {
        confirmationDialogContainer.getLayoutParams().width = newDialogWidth;
      }
      dialog.setCancelable(true);
      dialog.setCanceledOnTouchOutside(true);
      // A transparent window background lets only the layout's own background show around the
      // container.
      dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

      // Get the container views
      TextView title = (TextView)confirmationDialogContainer.findViewById(R.id.textview_confirmation_dialog_title);
      if (basicData.getTitleTxt() != null) {
        title.setText(basicData.getTitleTxt());
        title.setVisibility(View.VISIBLE);
      } else {
        title.setVisibility(View.GONE);
      }

      // Show the image, if one is set; otherwise hide the image views
      ViewGroup imageLayout = (ViewGroup)confirmationDialogContainer.findViewById(R.id.layout_confirmation_dialog_image);
      ImageView charImage = (ImageView)confirmationDialogContainer.findViewById(R.id.imageview_confirmation_dialog_image);
      ImageView glassImage = (ImageView)confirmationDialogContainer.findViewById(R.id.imageview_confirmation_dialog_glass);

      Bitmap bitmap = basicData.getBitmap();
      int image = basicData.getImage();
      // The bitmap wins over the resource id: with both set, the bitmap is drawn and the id is
      // ignored; with neither, the whole image layout is hidden.
      if (bitmap != null) {
        UIUtils.setBackground(charImage, new BitmapDrawable(context.getResources(), bitmap));
        glassImage.setVisibility(View.GONE);
      } else if (image != 0) {
        charImage.setBackgroundResource(image);
        glassImage.setVisibility(View.GONE);
      } else {
        imageLayout.setVisibility(View.GONE);
        charImage.setVisibility(View.GONE);
        glassImage.setVisibility(View.GONE);
      }

      // get the message and button texts
      String messageString = basicData.getMessagetxt();
      SpannableString spannableString = basicData.getSpannableMessagetxt();
      String negativeString = basicData.getNegativetxt();
      String neutralString = basicData.getNeutraltxt();
      String positiveString = basicData.getPositivetxt();

      // set up the message view
      TextView messageTextView = (TextView)confirmationDialogContainer.findViewById(R.id.textview_confirmation_dialog_message);
      boolean showMessage = true;
      // TextUtils.isEmpty treats null and "" alike, so the message view hides only when both the
      // plain and the spannable text are null or empty.
      if (TextUtils.isEmpty(messageString) && TextUtils.isEmpty(spannableString)) {
        showMessage = false;
      }
      messageTextView.setVisibility(showMessage ? View.VISIBLE : View.GONE);
      // Plain text takes precedence over spannable text; with useHtml, fromHtml parses the tags
      // and LinkMovementMethod makes any links tappable. Otherwise the spannable text is set, even
      // when it is null.
      if (!TextUtils.isEmpty(messageString)) {
        if (useHtml) {
          messageTextView.setText(Html.fromHtml(messageString));
          messageTextView.setMovementMethod(LinkMovementMethod.getInstance());
        } else {
          messageTextView.setText(messageString);
        }
      } else {
        messageTextView.setText(spannableString);
        messageTextView.setMovementMethod(LinkMovementMethod.getInstance());
      }

      // setup buttons
      Button b1 = (Button)confirmationDialogContainer.findViewById(R.id.button_confirmation_dialog_negative);
      // Only null hides a button; an empty string still shows it with blank text.
      if (negativeString != null) {
        b1.setText(negativeString);
        b1.setVisibility(View.VISIBLE);
        negativeListener.setDialog(dialog);
        b1.setOnClickListener(negativeListener);
      } else {
        b1.setVisibility(View.GONE);
      }

      View b1Divider = confirmationDialogContainer.findViewById(R.id.button_confirmation_dialog_negative_divider);
      if (b1Divider != null) {
        // A divider appears only between two visible buttons: with negative and positive but no
        // neutral, this divider shows and the neutral divider stays hidden.
        boolean showB1Divider = (negativeString != null && (neutralString != null || positiveString != null));
        b1Divider.setVisibility(showB1Divider ? View.VISIBLE : View.GONE);
      }

      Button b2 = (Button)confirmationDialogContainer.findViewById(R.id.button_confirmation_dialog_neutral);
      if (neutralString != null) {
          b2.setText(neutralString);
          b2.setVisibility(View.VISIBLE);
          neutralListener.setDialog(dialog);
          b2.setOnClickListener(neutralListener);
      } else {
          b2.setVisibility(View.GONE);
      }

      View b2Divider = confirmationDialogContainer.findViewById(R.id.button_confirmation_dialog_neutral_divider);
      if (b2Divider != null) {
        // The neutral divider needs both the neutral button and the positive button to its right.
        boolean showB2Divider = (neutralString != null && positiveString != null);
        b2Divider.setVisibility(showB2Divider ? View.VISIBLE : View.GONE);
      }

      Button b3 = (Button)confirmationDialogContainer.findViewById(R.id.button_confirmation_dialog_positive);
      if (positiveString != null) {
          b3.setText(positiveString);
          b3.setVisibility(View.VISIBLE);
          positiveListener.setDialog(dialog);
          b3.setOnClickListener(positiveListener);
      } else {
        b3.setVisibility(View.GONE);
      }

      // assign dialog and return it
      this.dialog = dialog;
      return dialog;
    }

    /**
     * Rejects null at once, instead of failing later inside getResult.
     */
    public void setBasicData(ConfirmationDialogData basicData) {
        if (basicData == null) {
            throw new IllegalArgumentException("Basic Data must not be null!");
        }
        this.basicData = basicData;
    }

    public void setCustomLayout(int layout) {
        this.customLayout = layout;
    }

    /**
     * Needed before getResult whenever positive text is non-null; the same holds for the neutral
     * and negative setters below.
     */
    public void setPositiveListener(DialogClickListener positiveListener) {
        if (positiveListener == null) {
            throw new IllegalArgumentException("Positive Listener must not be null!");
        }
        this.positiveListener = positiveListener;

    }

    public void setNeutralListener(DialogClickListener neutralListener) {
      if (neutralListener == null) {
        throw new IllegalArgumentException("NeutralListener Listener must not be null!");
      }

      this.neutralListener = neutralListener;
    }

    public void setNegativeListener(DialogClickListener negativeListener) {
        if (negativeListener == null) {
            throw new IllegalArgumentException("Negative Listener must not be null!");
        }
        this.negativeListener = negativeListener;
    }

    /**
     * set whether to apply Html formatting to message string
     */
    public void useHtmlForMessage (boolean doUseHTML_arg) {
      // Takes effect only if called before the first getResult, and it applies only to the plain
      // message, never to the spannable one.
      useHtml = doUseHTML_arg;
    }
}
