/*
 * Vertical form that collects an email and, optionally, a password, then forwards submission to an
 * inner Next button. configure picks which fields show and must run before the button can ever
 * become enabled, because every enable check reads the chosen configuration. A shared text watcher
 * re-evaluates the button on every keystroke in either field, and the keyboard Done action clicks
 * the button. Callers read and write field text, show or clear per-field errors, and move focus
 * through the public methods.
 */
package com.meldelix.words2.auth.ui;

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

import com.meldelix.wwf3.common.widget.EditText_Museo;
import com.meldelix.wwf2.free.R;

public class AuthWidgetLoginForm extends LinearLayout implements TextView.OnEditorActionListener {

    private EditText_Museo mEmailField;
    private EditText_Museo mPasswordField;
    protected Button mNextButton;
    private View mPasswordDivider;
    /**
     * Stays null until configure is called; while null, updateNextButtonState always disables the
     * button and focus does nothing.
     */
    private AuthWidgetLoginFormConfigurations mConfiguration;

    private Drawable mErrorDrawable;

    /**
     * Email shows only the email field; EmailAndPassword shows both fields.
     */
    public enum AuthWidgetLoginFormConfigurations {
        Email,
        EmailAndPassword
    }

    public AuthWidgetLoginForm(final Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public AuthWidgetLoginForm(final Context context) {
        super(context);
        initViews(context);
    }

    /**
     * Runs from initViews inside the constructor, so a subclass override executes before that
     * subclass's own fields are initialised and must not read them.
     */
    @DrawableRes
    protected int getInputErrorDrawableId() {
        return R.drawable.auth_error_red;
    }

    private void initViews(Context context) {
        LayoutInflater.from(context).inflate(R.layout.auth_widget_login_form_reskin, this, true);
        setOrientation(LinearLayout.VERTICAL);

        // A Drawable has empty bounds until they are set, so they are sized to its intrinsic width
        // and height before it is handed to setErrorWithClear.
        mErrorDrawable = getResources().getDrawable(getInputErrorDrawableId());
        mErrorDrawable.setBounds(0, 0, mErrorDrawable.getIntrinsicWidth(), mErrorDrawable.getIntrinsicHeight());
        mEmailField = (EditText_Museo) findViewById(R.id.auth_widget_login_form_input_email);
        mEmailField.removeXButton();
        mEmailField.setOnEditorActionListener(this);
        mPasswordDivider = findViewById(R.id.auth_widget_login_form_form_divider_password);
        mPasswordField = (EditText_Museo) findViewById(R.id.auth_widget_login_form_input_password);
        mPasswordField.removeXButton();
        mPasswordField.setOnEditorActionListener(this);
        mNextButton = (Button) findViewById(R.id.auth_widget_login_form_button_next);
        mEmailField.setXButtonResource(getInputErrorDrawableId());
        mPasswordField.setXButtonResource(getInputErrorDrawableId());
        mEmailField.setTextColorResource(R.color.white);
        mPasswordField.setTextColorResource(R.color.white);

        // One watcher is shared by both fields, so an edit in either one re-checks the Next
        // button.
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updateNextButtonState();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        mEmailField.addTextChangedListener(textWatcher);
        mPasswordField.addTextChangedListener(textWatcher);
    }

    /**
     * Email config needs a non-empty email; EmailAndPassword needs both fields non-empty. Text is
     * not trimmed, so "  " counts as filled. Example: email "a" with password "" gives enabled in
     * Email but disabled in EmailAndPassword.
     */
    protected void updateNextButtonState(){
        boolean enabled = false;
        if (mConfiguration == AuthWidgetLoginFormConfigurations.Email) {
            enabled = !TextUtils.isEmpty(getUserEmail());
        } else if (mConfiguration == AuthWidgetLoginFormConfigurations.EmailAndPassword) {
            enabled = !TextUtils.isEmpty(getUserEmail()) && !TextUtils.isEmpty(getUserPassword());
        }

        mNextButton.setEnabled(enabled);
        // A disabled button is drawn at half opacity.
        mNextButton.setAlpha(enabled ? 1f : .5f);
    }

    public void setButtonText(int buttonRes) { mNextButton.setText(buttonRes); }

    /**
     * Overridden so a caller's click listener is attached to the Next button, not to the layout
     * itself.
     */
    @Override
    public void setOnClickListener(OnClickListener l) {
        mNextButton.setOnClickListener(l);
    }

    public String getUserEmail() {
        return mEmailField.getText().toString();
    }

    public String getUserPassword() {
        return mPasswordField.getText().toString();
    }

    public void setUserEmail(CharSequence email) {
        mEmailField.setText(email);
    }

    public void setUserPassword(CharSequence password) {
        mPasswordField.setText(password);
    }

    /**
     * The configuration must not be null, because a switch on a null enum throws
     * NullPointerException.
     */
    public void configure(AuthWidgetLoginFormConfigurations configuration) {
        mConfiguration = configuration;
        switch(mConfiguration) {
            case Email:
                // Clearing the email fires the text watcher. Email mode starts empty, while
                // EmailAndPassword keeps whatever text is already present.
                mEmailField.getText().clear();
                mEmailField.setVisibility(View.VISIBLE);
                mPasswordDivider.setVisibility(View.GONE);
                mPasswordField.setVisibility(View.GONE);
                break;
            case EmailAndPassword:
                mEmailField.setVisibility(View.VISIBLE);
                mPasswordDivider.setVisibility(View.GONE);
                mPasswordField.setVisibility(View.VISIBLE);
                break;
        }
        // Runs even when no text changed, so the button matches the new mode right away.
        updateNextButtonState();
    }

    public void setEmailError(String errorMsg) {
        mEmailField.setErrorWithClear(errorMsg, mErrorDrawable);
    }

    public void clearEmailError() {
        mEmailField.removeErrorWithClear();
    }

    public void setPasswordError(String errorMsg) {
        mPasswordField.setErrorWithClear(errorMsg, mErrorDrawable);
    }

    public void clearPasswordError() {
        mPasswordField.removeErrorWithClear();
    }

    /**
     * The Done action is consumed even when the button is disabled, so nothing else reacts to it.
     * Other actions return false and keep the editor's default handling.
     */
    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        boolean handled = false;
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            if (mNextButton.isEnabled()) {
                mNextButton.performClick();
            }
            handled = true;
        }
        return handled;
    }

    /**
     * In EmailAndPassword mode, an email that is already filled sends focus to the password field
     * instead.
     */
    public void focus(){
        if (mConfiguration == null) {
            return;
        }
        switch (mConfiguration) {
            case Email:
                mEmailField.requestFocus();
                break;
            case EmailAndPassword:
                if (mEmailField.getText().length() == 0) {
                    mEmailField.requestFocus();
                } else {
                    mPasswordField.requestFocus();
                }
                break;
        }
    }
}
