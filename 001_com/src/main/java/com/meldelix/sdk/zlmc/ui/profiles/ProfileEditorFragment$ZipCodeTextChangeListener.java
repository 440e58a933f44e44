package com.meldelix.sdk.zlmc.ui.profiles;

import android.text.Editable;
import android.widget.TextView;

/**
 * Passes a null field because onZipCodeChange always sets ZipCode itself.
 */
public class ProfileEditorFragment$ZipCodeTextChangeListener extends ProfileEditorFragment$StringValueTextChangeListener {

    public ProfileEditorFragment$ZipCodeTextChangeListener(ProfileEditorFragment fragment, TextView v) {
        super(fragment, v, null);
    }

    @Override
    public void afterTextChanged(Editable editable) {
        fragment.onZipCodeChange(v);
    }
}
