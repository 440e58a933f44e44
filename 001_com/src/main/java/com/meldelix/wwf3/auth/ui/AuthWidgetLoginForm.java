/*
 * A vertical login form that inflates its layout and wires an email field, a password field and a
 * next button. configure decides which fields are shown. One shared text watcher re-checks the
 * button after every edit, so the button is enabled only while the fields the current mode needs
 * hold text. Pressing the keyboard's done action in either field clicks the button when it is
 * enabled. Click listeners set on the form go to the button, and both fields show their errors
 * with one shared error drawable.
 */
package com.meldelix.wwf3.auth.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;

import com.meldelix.wwf3.R;
import com.meldelix.wwf3.common.widget.EditText_Museo;

public class AuthWidgetLoginForm extends LinearLayout implements TextView.OnEditorActionListener {
  public enum  AuthWidgetLoginFormConfigurations {
    Email,
    EmailAndPassword,
  };

  public EditText_Museo emailInput;
  public EditText_Museo passwordInput;
  public Button nextButton;
  public Drawable errorDrawable;
  /**
   * Stays null until configure runs; while it is null the button stays disabled and focus does
   * nothing.
   */
  public AuthWidgetLoginFormConfigurations configuration;
  public View passwordDivider;

  public AuthWidgetLoginForm(Context context, AttributeSet attrs) {
    super(context, attrs);
    initViews(context);
  }

  public AuthWidgetLoginForm(Context context) {
    super(context);
    initViews(context);
  }

  /**
   * Runs from both constructors and assigns every view field, so it must finish before any other
   * method is called.
   */
  public final void initViews(Context context) {
    LayoutInflater.from(context).inflate(R.layout.auth_widget_login_form_reskin, this, true);
    setOrientation(LinearLayout.VERTICAL);

    errorDrawable = getResources().getDrawable(getInputErrorDrawableId());
    // The bounds are set once to the drawable's intrinsic size, and every later error display on
    // either field reuses this same sized drawable.
    errorDrawable.setBounds(0, 0, errorDrawable.getIntrinsicWidth(), errorDrawable.getIntrinsicHeight());

    emailInput = (EditText_Museo) findViewById(R.id.auth_widget_login_form_input_email);
    emailInput.removeXButton();
    emailInput.setOnEditorActionListener(this);

    passwordDivider = findViewById(R.id.auth_widget_login_form_form_divider_password);

    passwordInput = (EditText_Museo) findViewById(R.id.auth_widget_login_form_input_password);
    passwordInput.removeXButton();
    passwordInput.setOnEditorActionListener(this);

    nextButton = (Button) findViewById(R.id.auth_widget_login_form_button_next);

    emailInput.setXButtonResource(getInputErrorDrawableId());
    passwordInput.setXButtonResource(getInputErrorDrawableId());

    emailInput.setTextColorResource(R.color.white);
    passwordInput.setTextColorResource(R.color.white);

    // A single watcher serves both fields, so a change to either one re-evaluates the button
    // against the current configuration.
    TextWatcher textWatcher = new TextWatcher()
    {
      public void afterTextChanged(Editable s){}
      public void beforeTextChanged(CharSequence s, int start, int count, int after){}
      public void onTextChanged(CharSequence s, int start, int before, int count){  updateNextButtonState(); }
    };

    emailInput.addTextChangedListener(textWatcher);
    passwordInput.addTextChangedListener(textWatcher);
  }

  public void setEmailError(String error) { emailInput.setErrorWithClear(error, errorDrawable); }
  public void setPasswordError(String error) { passwordInput.setErrorWithClear(error, errorDrawable); }
  public void clearEmailError() { emailInput.removeErrorWithClear(); }
  public void clearPasswordError() { passwordInput.removeErrorWithClear(); }

  @DrawableRes public int getInputErrorDrawableId() { return R.drawable.auth_error_red; }

  public String getUserEmail() { return emailInput.getText().toString(); }
  public String getUserPassword() { return passwordInput.getText().toString(); }
  public void setButtonText(int buttonTextId) { nextButton.setText(buttonTextId); }

  public void setUserEmail(CharSequence text) { emailInput.setText(text); }
  public void setUserPassword(CharSequence text) { passwordInput.setText(text); }

  /**
   * The password divider is hidden in both modes. Only Email mode wipes the email text.
   */
  public void configure(AuthWidgetLoginFormConfigurations config) {
    this.configuration = config;
    switch (this.configuration) {
      case Email:
        // Clearing the text fires the watcher. Because configuration was assigned above, that call
        // already evaluates the new mode.
        emailInput.getText().clear();
        emailInput.setVisibility(VISIBLE);
        passwordDivider.setVisibility(GONE);
        passwordInput.setVisibility(GONE);
        break;
      case EmailAndPassword:
        emailInput.setVisibility(VISIBLE);
        passwordDivider.setVisibility(GONE);
        passwordInput.setVisibility(VISIBLE);
        break;
    }
    // This call is still needed in EmailAndPassword mode, which changes no text and so fires no
    // watcher.
    updateNextButtonState();
  }

  /**
   * For example, Email mode with "ab" typed gives enabled and alpha 1.0, while EmailAndPassword
   * mode with an empty password gives disabled and alpha 0.5. A null configuration matches neither
   * branch and leaves the button disabled.
   */
  public void updateNextButtonState() {
    boolean buttonEnabled = false;

    if (this.configuration == AuthWidgetLoginFormConfigurations.Email) {
      buttonEnabled = !TextUtils.isEmpty(getUserEmail());
    } else if (this.configuration == AuthWidgetLoginFormConfigurations.EmailAndPassword) {
      buttonEnabled = !TextUtils.isEmpty(getUserEmail()) && !TextUtils.isEmpty(getUserPassword());
    }
    nextButton.setEnabled(buttonEnabled);
    nextButton.setAlpha(buttonEnabled ? 1.0f : .5f);
  }

  /**
   * Email mode always focuses the email field. The other mode picks the first empty field, and a
   * null configuration returns early.
   */
  public void focus() {
    if (this.configuration == null) {
      return;
    }
    switch (this.configuration) {
      case Email:
        emailInput.requestFocus();
        break;
      case EmailAndPassword:
        // Focus on the first field that is empty.
        if (emailInput.getText().length() == 0) {
          emailInput.requestFocus();
        } else {
          passwordInput.requestFocus();
        }
    }
  }

  @Override
  public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
    // The done action is consumed (true) whether or not the click happens, so a disabled button
    // silently swallows it. Any other action returns false so default handling goes on.
    if (actionId == EditorInfo.IME_ACTION_DONE) {
      if (nextButton.isEnabled()) {
        nextButton.performClick();
      }
      return true;
    }
    return false;
  }

  @Override
  public void setOnClickListener(OnClickListener onClickListener) {
    nextButton.setOnClickListener(onClickListener);
  }
}
