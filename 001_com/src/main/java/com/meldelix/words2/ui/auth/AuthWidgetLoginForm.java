/*
 * Builds a vertical email and password form from an inflated layout, with a next button whose
 * enabled state follows the chosen configuration. Callers must call configure first: until then
 * the button stays disabled and focus does nothing. One text watcher on both inputs re-checks the
 * button on every edit, and pressing Done on the keyboard clicks the button when it is enabled.
 * Click listeners set on the form go to the next button, and the error setters show one shared
 * error drawable on either input.
 */
package com.meldelix.words2.ui.auth;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.DrawableRes;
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

import com.meldelix.words2.ui.common.widget.EditText_Museo;
import com.meldelix.wwf2.free.R;
import com.meldelix.wwf2.free.R;
import com.meldelix.wwf2.free.R;
import com.meldelix.wwf2.free.R;

/**
 * Inflatable (reskinnable) auth form.
 */
public class AuthWidgetLoginForm extends LinearLayout implements TextView.OnEditorActionListener {

    private EditText_Museo emailInput;
    private View passwordDivider;
    private EditText_Museo passwordInput;
    protected Button nextButton;

    /**
     * Shared by both inputs' error display; initViews gives it its intrinsic size as bounds, since
     * a drawable's bounds start out empty.
     */
    private Drawable inputErrorDrawable;

    /**
     * Null until configure runs; updateNextButtonState and focus then match neither configuration.
     */
    private AuthWidgetLoginForm$AuthWidgetLoginFormConfigurations _configuration;

    public AuthWidgetLoginForm(Context context) {
        super(context);
        initViews(context);
    }

    public AuthWidgetLoginForm(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    /**
     * Subclasses may return another drawable, but initViews calls this during construction, so an
     * override runs before the subclass's own fields are set and must not depend on them.
     */
    @DrawableRes
    protected int getInputErrorDrawableId() {
        return R.drawable.auth_error_red;
    }

    private void initViews(Context context) {
        // Inflates straight into this layout, with attach set to true, so the findViewById calls
        // below search the inflated children.
        LayoutInflater.from(context).inflate(R.layout.auth_widget_login_form_reskin, this, true);
        setOrientation(VERTICAL);

        inputErrorDrawable = getResources().getDrawable(getInputErrorDrawableId());
        inputErrorDrawable.setBounds(0, 0, inputErrorDrawable.getIntrinsicWidth(), inputErrorDrawable.getIntrinsicHeight());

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


        // Only onTextChanged acts. It also fires for setText calls made in code, so setUserEmail
        // and setUserPassword refresh the button too.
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
        emailInput.addTextChangedListener(textWatcher);
        passwordInput.addTextChangedListener(textWatcher);
    }

    protected void updateNextButtonState() {
        boolean enable = false;
        if (_configuration == AuthWidgetLoginForm$AuthWidgetLoginFormConfigurations.Email) {
            enable = !TextUtils.isEmpty(getUserEmail());
        } else if (_configuration == AuthWidgetLoginForm$AuthWidgetLoginFormConfigurations.EmailAndPassword) {
            enable = !TextUtils.isEmpty(getUserEmail()) && !TextUtils.isEmpty(getUserPassword());
        }
        nextButton.setEnabled(enable);
        nextButton.setAlpha(enable ? 1.0f : 0.5f);
    }

    public void setButtonText(int stringId) {
        nextButton.setText(stringId);
    }

    /**
     * Replaces the form's own click handling: the listener goes to the next button, so taps
     * elsewhere on the form are not passed to it.
     */
    @Override
    public void setOnClickListener(OnClickListener onClickListener) {
        nextButton.setOnClickListener(onClickListener);
    }


    public String getUserEmail() {
        return emailInput.getText().toString();
    }

    public String getUserPassword() {
        return passwordInput.getText().toString();
    }

    public void setUserEmail(CharSequence email) {
        emailInput.setText(email);
    }

    public void setUserPassword(CharSequence password) {
        passwordInput.setText(password);
    }

    /**
     * The configuration must be non-null, because a switch on a null enum throws
     * NullPointerException. The password divider is hidden in both cases. The button state is
     * checked again at the end so it follows the new rule at once.
     */
    public void configure(AuthWidgetLoginForm$AuthWidgetLoginFormConfigurations configuration) {
        _configuration = configuration;
        switch(_configuration) {
            case Email:
                emailInput.setVisibility(VISIBLE);
                passwordDivider.setVisibility(GONE);
                passwordInput.setVisibility(GONE);
                break;
            case EmailAndPassword:
                emailInput.setVisibility(VISIBLE);
                passwordDivider.setVisibility(GONE);
                passwordInput.setVisibility(VISIBLE);
                break;
            default:
                break;
        }
        updateNextButtonState();
    }

    public void setEmailError(String message) {
        emailInput.setErrorWithClear(message, inputErrorDrawable);
    }

    public void clearEmailError() {
        emailInput.removeErrorWithClear();
    }

    public void setPasswordError(String message) {
        passwordInput.setErrorWithClear(message, inputErrorDrawable);
    }

    public void clearPasswordError() {
        passwordInput.removeErrorWithClear();
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        boolean handled = false;
        // Done from either input clicks the next button only if it is enabled. The action is
        // reported as handled in both cases, which skips the default Done behavior. Other actions
        // return false and keep their default handling.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            if (nextButton.isEnabled()) {
                nextButton.performClick();
            }
            handled = true;
        }
        return handled;
    }

    /**
     * Does nothing before configure. With EmailAndPassword, an empty email field gets focus;
     * otherwise the password field does. For example, a prefilled email sends focus to the
     * password.
     */
    public void focus() {
        if (_configuration != null) {
            switch (_configuration) {
                case Email: {
                    emailInput.requestFocus();
                    break;
                }
                case EmailAndPassword: {
                    if (emailInput.getText().length() == 0) {
                        emailInput.requestFocus();
                    } else {
                        passwordInput.requestFocus();
                    }
                    break;
                }
            }
        }
    }
}
