package com.meldelix.words2.common.utils;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Helpers for text views.
 */
public final class TextViewUtils {

    private TextViewUtils() {
    }

    /** A TextWatcher that does nothing; subclasses override the calls they care about. */
    public static class SimpleTextWatcher implements TextWatcher {

        /**
         * The text passed here is the old text and must not be changed in this call.
         */
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        /**
         * An override may edit s here, but an edit calls this watcher again, so it needs a guard
         * against looping.
         */
        @Override
        public void afterTextChanged(Editable s) {
        }
    }
}
