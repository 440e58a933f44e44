package com.meldelix.sdk.zlmc.ui.profiles;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import com.meldelix.sdk.zlmc.profiles.ProfilesDefs.ProfileField;

/**
 * Sends every edit of a text view to onFieldChange for its field, so validation and the save state
 * follow each keystroke.
 */
public class ProfileEditorFragment$StringValueTextChangeListener implements TextWatcher {

    final ProfileEditorFragment fragment;

    protected TextView v;

    protected ProfileField field;

    public ProfileEditorFragment$StringValueTextChangeListener(ProfileEditorFragment fragment, TextView v, ProfileField field) {
        this.fragment = fragment;
        this.v = v;
        this.field = field;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Reads the current text from the view instead of the Editable, so a view with its own
        // text shaping is checked as the view shows it.
        fragment.onFieldChange(v, v.getText().toString(), field);
    }
}
