/*
 * Click handler for a create-account confirmation dialog. It records the yes click for analytics,
 * then runs account creation with the stored email and password, either at once or after a captcha
 * when the fragment's captcha config enables one, and finally dismisses the dialog.
 */
package com.chartboost.heliumsdk.impl;

import android.view.View;

import com.meldelix.words2.analytics.domain.Words2ZTrackHelper;
import com.meldelix.wwf3.auth.ui.Words2AuthFragment;
import com.meldelix.words2.ui.common.dialog.ConfirmationDialogBuilder;

public class CreateAccountClickListener extends ConfirmationDialogBuilder.DialogClickListener {
  public final Words2AuthFragment fragment;
  public final String email;
  public final String password;

  public CreateAccountClickListener(Words2AuthFragment fragment, String email, String password) {
    this.fragment = fragment;
    this.email = email;
    this.password = password;
  }

  @Override
  public void onClick(View widget) {
    Words2ZTrackHelper.getInstance().countFlowsAuthAndFtue(true, "p_dial_create_account_q", "clicked_yes", null);

    String emailCopy = email;
    String passwordCopy = password;
    CreateAccountRunnable pendingCaptchaAction = new CreateAccountRunnable(this, emailCopy, passwordCopy);

    // With captcha on, the action is stored on the fragment as its pending captcha action instead
    // of running now.
    if (this.fragment.captchaConfig.isCaptchaEnabled()) {
      this.fragment.pendingCaptchaAction = pendingCaptchaAction;
      Words2AuthFragment.launchCaptcha(this.fragment);
    } else {
      pendingCaptchaAction.run();
    }
    getDialog().dismiss();
  }
}
