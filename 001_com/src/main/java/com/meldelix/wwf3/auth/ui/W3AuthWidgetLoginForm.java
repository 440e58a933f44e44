/*
 * Login form subclass that supplies its own input-error icon and a messaging view, which
 * W3AuthFragment.setMessage fills with error text.
 */
package com.meldelix.wwf3.auth.ui;
import com.meldelix.words2.auth.ui.AuthWidgetLoginForm;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.meldelix.wwf3.R;

public class W3AuthWidgetLoginForm extends AuthWidgetLoginForm {

  public TextView messagingTextView;

  public W3AuthWidgetLoginForm(Context context) {
    super(context);

    // If this id is missing from the hierarchy once super has returned, the field stays null and
    // displayErrorMessage throws.
    messagingTextView = (TextView)findViewById(R.id.auth_widget_login_messaging);
  }

  public W3AuthWidgetLoginForm(Context context, AttributeSet attrs) {
    super(context, attrs);

    messagingTextView = (TextView)findViewById(R.id.auth_widget_login_messaging);
  }

  @Override
  public int getInputErrorDrawableId() {
    return R.drawable.icon_error_auth_off;
  }

  public void displayErrorMessage(String messaging) {
    messagingTextView.setText(messaging);
  }
}
