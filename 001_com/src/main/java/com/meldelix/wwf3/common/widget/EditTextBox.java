/*
 * Search box for dialog views. init applies the weight-500 font through the parent's init and
 * wires the keyboard's search action to the dialog callback. It must be called before search
 * submissions reach the dialog. update toggles whether the field is enabled.
 */
package com.meldelix.wwf3.common.widget;


import com.meldelix.words2.ui.common.widget.EditText_Museo_500;
import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.meldelix.words2.base.olddialogmvp.DialogMvpView;

public class EditTextBox extends EditText_Museo_500 {

    public EditTextBox(@NonNull Context context, @NonNull AttributeSet attrs) {
        super(context, attrs);
    }

    public EditTextBox(@NonNull Context context) {
        super(context);
    }

    /**
     * The listener captures dialogView, so each call replaces the previous listener and its
     * target.
     */
    public void init(@NonNull final DialogMvpView dialogView) {
        super.init("fonts/MuseoSansRounded-500.otf");

        setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is forwarded; other actions are ignored.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String text = EditTextBox.this.getText().toString();
                    // Whatever the text, an empty string is the fallback, so the callback never
                    // receives null.
                    if (text == null) {
                        text = "";
                    }

                    dialogView.onEditTextBoxComplete(text);
                }
                // Returning false leaves the action unconsumed, so default editor handling still
                // runs after the callback.
                return false;
            }
        });
    }

    /**
     * The flag maps directly to enabled state; a disabled field cannot take focus or input.
     */
    public void update(boolean showKeyboard) {
        setEnabled(showKeyboard);
    }
}
