/*
 * Edit box that, once init is called, uses the 500-weight font asset through the parent's init. It
 * passes its text to a DialogMvpView when the keyboard's search action fires.
 */
package com.meldelix.words2.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.meldelix.words2.base.olddialogmvp.DialogMvpView;

public class EditTextBox extends EditText_Museo_500 {
    public EditTextBox(@NonNull Context context) {
        super(context);
    }

    public EditTextBox(@NonNull Context context, @NonNull AttributeSet attrSet) {
        super(context, attrSet);
    }

    /**
     * Until this runs no editor-action listener is set, so the search key does nothing special.
     */
    public void init(@NonNull final DialogMvpView dialogMvpView) {
        super.init("fonts/MuseoSansRounded-500.otf");

        setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;
                // Other IME actions are ignored.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String message = EditTextBox.this.getText().toString();
                    message = message == null ? "" : message;
                    dialogMvpView.onEditTextBoxComplete(message);
                }

                // handled never changes, so false is returned and the TextView's default action
                // handling still follows the callback.
                return handled;
            }
        });
    }

    public void update(boolean isEnabled) {
        setEnabled(isEnabled);
    }
}
