/*
 * Builds a themed Android Dialog from a ConfirmationDialogData: an optional title, image and
 * message, and up to three buttons. Each button that is shown gets a DialogClickListener, which is
 * handed the dialog before it is attached. Callers set the data and listeners, optionally a custom
 * layout and HTML mode, then call getResult. getResult builds the dialog once and caches it. The
 * data decides what is visible: null title or button text hides that view, a bitmap wins over a
 * drawable resource, and dividers show only between visible buttons.
 */
package com.meldelix.words2.ui.common.dialog;


import com.meldelix.words2.confirmationdialog.ui.ConfirmationDialogData;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.text.Html;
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
   * A click listener that knows its dialog. getResult calls setDialog before attaching the
   * listener, so getDialog returns null until the dialog has been built.
   */
  public static abstract class DialogClickListener implements View.OnClickListener {
    public final void setDialog(final Dialog dialog) {
      this.dialog = dialog;
    }

    public final Dialog getDialog() {
      return this.dialog;
    }

    private Dialog dialog;
  }

  /**
   * This callback is stored on ConfirmationDialogData for callers; getResult itself never invokes
   * it.
   */
  public static interface FragmentDialogOnClickListener {
    public void onPositiveClicked();

    public void onNeutralClicked();

    public void onNegativeClicked();
  }

  public interface FragmentDialogOnClickAndOnCancelListener
    extends FragmentDialogOnClickListener {
    public void onCancelled();
   }


  /**
   * Cached result. Once it is set, later getResult calls return it unchanged, so setters called
   * after the build do not change the dialog.
   */
  protected Dialog dialog = null;

  protected ConfirmationDialogData basicData;
  protected DialogClickListener positiveListener;
  protected DialogClickListener neutralListener;
  protected DialogClickListener negativeListener;
  /**
   * Zero means the default dialog_themed layout is used.
   */
  private int customLayoutRes = 0;
  private boolean htmlMessage = false;


  public ConfirmationDialogBuilder() {};

  /**
   * Each setter rejects null. basicData must be set before getResult, which reads its context
   * first.
   */
  public void setBasicData(final ConfirmationDialogData basicData) {
    if (basicData == null) {
      throw new IllegalArgumentException("Basic Data must not be null!");
    }
    this.basicData = basicData;
  }

  public void setNegativeListener(final DialogClickListener negativeListener) {
    if (negativeListener == null) {
      throw new IllegalArgumentException("Negative Listener must not be null!");
    }
    this.negativeListener = negativeListener;
  }

  public void setNeutralListener(final DialogClickListener neutralListener) {
    if (neutralListener == null) {
      throw new IllegalArgumentException("NeutralListener Listener must not be null!");
    }
    this.neutralListener = neutralListener;
  }

  public void setPositiveListener(final DialogClickListener positiveListener) {
    if (positiveListener == null) {
      throw new IllegalArgumentException("Positive Listener must not be null!");
    }
    this.positiveListener = positiveListener;
  }

  /**
   * if not called the default dialog_themed is used
   *
   * @param resId the layout file to load for the dialog
   */
  public void setCustomLayout(final int resId) {
    this.customLayoutRes = resId;
  }

  public void useHtmlForMessage(final boolean useHtml) {
    this.htmlMessage = useHtml;
  }

  /**
   * Precondition: a listener must be set for every button whose text is non-null, because
   * getResult calls setDialog on that listener.
   */
  @SuppressLint("NewApi")
  public Dialog getResult() {
    if (dialog != null) {
      return dialog;
    }
    final Context context = basicData.getContext();
    final Dialog dialog = new Dialog(context);
    // requestFeature must come before setContentView; Android throws if a window feature is
    // requested after content has been added.
    dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
    dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

    if (customLayoutRes != 0) {
      dialog.setContentView(customLayoutRes);
    } else {
      dialog.setContentView(R.layout.dialog_themed);
    }
    // A custom layout must use the same view ids as dialog_themed, because every view below is
    // found by id.
    final ViewGroup mainContainer = (ViewGroup) dialog.findViewById(R.id.confirmation_dialog_container);

    // Set width of layout
    final int width = basicData.getDialogWidth();
    // Zero keeps the layout's own width. Any other value, for example 600, replaces the
    // container's layout width, given in pixels.
    if (width != 0) {
      mainContainer.getLayoutParams().width = width;
    }

    dialog.setCancelable(true);
    dialog.setCanceledOnTouchOutside(true);

    // A transparent window background means only the layout's own container is drawn.
    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

    final TextView title = (TextView) mainContainer.findViewById(R.id.textview_confirmation_dialog_title);
    if (basicData.getTitleTxt() != null) {
      title.setText(basicData.getTitleTxt());
      title.setVisibility(View.VISIBLE);
    } else {
      title.setVisibility(View.GONE);
    }

    final ViewGroup imageContainer = (ViewGroup) mainContainer.findViewById(R.id.layout_confirmation_dialog_image);
    final ImageView image = (ImageView) mainContainer.findViewById(R.id.imageview_confirmation_dialog_image);
    final ImageView glass = (ImageView) mainContainer.findViewById(R.id.imageview_confirmation_dialog_glass);
    final Bitmap bitmap = basicData.getBitmap();
    final int drawableRes = basicData.getImage();
    // The bitmap takes precedence: if both a bitmap and a drawable resource are set, only the
    // bitmap is shown. The glass overlay is hidden in both cases.
    if (bitmap != null) {
      UIUtils.setBackground(image, new BitmapDrawable(context.getResources(), bitmap));
      glass.setVisibility(View.GONE);
    } else if (drawableRes != 0) {
      image.setBackgroundResource(drawableRes);
      glass.setVisibility(View.GONE);
    } else { // no image
      // With no image at all, the whole image container collapses along with its children.
      imageContainer.setVisibility(View.GONE);
      image.setVisibility(View.GONE);
      glass.setVisibility(View.GONE);
    }

    final String messageTxt = basicData.getMessagetxt();
    final String negativeTxt = basicData.getNegativetxt();
    final String neutralTxt = basicData.getNeutraltxt();
    final String positiveTxt = basicData.getPositivetxt();

    final TextView message = (TextView) mainContainer.findViewById(R.id.textview_confirmation_dialog_message);
    // A null or empty message hides the view, but the text is still set below.
    message.setVisibility(TextUtils.isEmpty(messageTxt) ? View.GONE : View.VISIBLE);
    if (htmlMessage) {
      // In HTML mode the message is parsed as HTML, and LinkMovementMethod makes its links
      // clickable.
      message.setText(Html.fromHtml(messageTxt));
      message.setMovementMethod(LinkMovementMethod.getInstance());
    } else {
      message.setText(messageTxt);
    }

    final Button negativeButton = (Button) mainContainer.findViewById(R.id.button_confirmation_dialog_negative);
    if (negativeTxt != null) {
      negativeButton.setText(negativeTxt);
      negativeButton.setVisibility(View.VISIBLE);
      this.negativeListener.setDialog(dialog);
      negativeButton.setOnClickListener(this.negativeListener);
    } else {
      negativeButton.setVisibility(View.GONE);
    }

    final View negativeDivider = mainContainer.findViewById(R.id.button_confirmation_dialog_negative_divider);
    // Divider views are optional, so a custom layout may leave them out. Example: negative and
    // positive buttons only gives a visible negative divider and a hidden neutral divider;
    // negative alone hides both.
    if (negativeDivider != null) {
      negativeDivider.setVisibility((negativeTxt != null) && ((neutralTxt != null) || (positiveTxt != null)) ? View.VISIBLE : View.GONE);
    }

    final Button neutralButton = (Button) mainContainer.findViewById(R.id.button_confirmation_dialog_neutral);
    if (neutralTxt != null) {
      neutralButton.setText(neutralTxt);
      neutralButton.setVisibility(View.VISIBLE);
      this.neutralListener.setDialog(dialog);
      neutralButton.setOnClickListener(this.neutralListener);
    } else {
      neutralButton.setVisibility(View.GONE);
    }

    final View neutralDivider = mainContainer.findViewById(R.id.button_confirmation_dialog_neutral_divider);
    if (neutralDivider != null) {
      // The neutral divider shows only when both the neutral and the positive buttons are visible.
      neutralDivider.setVisibility(((neutralTxt != null) && (positiveTxt != null)) ? View.VISIBLE : View.GONE);
    }

    final Button positiveButton = (Button) mainContainer.findViewById(R.id.button_confirmation_dialog_positive);
    if (positiveTxt != null) {
      positiveButton.setText(positiveTxt);
      positiveButton.setVisibility(View.VISIBLE);
      this.positiveListener.setDialog(dialog);
      positiveButton.setOnClickListener(this.positiveListener);
    } else {
      positiveButton.setVisibility(View.GONE);
    }
    // Caching the dialog here makes repeated getResult calls return this same instance.
    this.dialog = dialog;
    return this.dialog;
  }
}
