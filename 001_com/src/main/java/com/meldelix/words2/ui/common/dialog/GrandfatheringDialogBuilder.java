/*
 * Builds, once, a full-screen dialog that cannot be closed with the back key or an outside touch.
 * Its only way out is its single button. getResult creates the dialog on the first call and caches
 * it. The button dismisses the dialog, then forwards the click to the listener set through
 * setOnClickListener, if any.
 */
package com.meldelix.words2.ui.common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.meldelix.wwf2.free.R;

public class GrandfatheringDialogBuilder {

  private Dialog dialog = null;
  private Context context;
  /**
   * Read at click time, not at build time, so a listener set after getResult still receives
   * clicks.
   */
  View.OnClickListener onClickListener;

  public GrandfatheringDialogBuilder(Context context) {
    this.context = context;
  }

  public GrandfatheringDialogBuilder setOnClickListener(View.OnClickListener listener) {
    onClickListener = listener;
    return this;
  }

  public Dialog getResult() {
    if (dialog != null) {
      return dialog;
    } else {
      //make the dialog full screen
      final Dialog dialog = new Dialog(context, android.R.style.Theme_Light_NoTitleBar_Fullscreen);
      dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
      dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
        WindowManager.LayoutParams.FLAG_FULLSCREEN);
      dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
      dialog.setContentView(R.layout.grandfathering_dialog);

      // Not cancellable, so the button is the only way to close the dialog.
      dialog.setCancelable(false);
      dialog.setCanceledOnTouchOutside(false);
      dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
      // Applies the DialogAnimation style to the window's enter and exit transitions.
      dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;

      View buttonOk = dialog.findViewById(R.id.grandfathering_great_button);
      buttonOk.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          // Dismisses first, so the forwarded listener runs with the dialog already closing.
          dialog.dismiss();
          if (onClickListener != null) {
            onClickListener.onClick(view);
          }
        }
      });
      // Caching the dialog means later getResult calls return this instance rather than building a
      // second one.
      this.dialog = dialog;
      return dialog;
    }
  }
}
