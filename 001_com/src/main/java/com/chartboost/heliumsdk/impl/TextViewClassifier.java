package com.chartboost.heliumsdk.impl;

import android.os.Build;
import android.view.textclassifier.TextClassificationManager;
import android.view.textclassifier.TextClassifier;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.core.util.Preconditions;

/**
 * Handles communication with the android system's default text classification service.
 */
public final class TextViewClassifier {
    @NonNull
    public TextView textView;
    @Nullable
    public TextClassifier textClassifier; // null means use the platform default

    /**
     * Initializes a text classifier.
     *
     * @param textView the text view to construct a classifier for.
     */
    public TextViewClassifier(final @NonNull TextView textView) {
        // Rejects a null view at construction, since getTextClassifier later reads the view's
        // context.
        this.textView = Preconditions.checkNotNull(textView);
    }

    /**
     * Gets the text classifier associated with this object.
     *
     * @return the configured text classifier or a default one if there isn't one set.
     */
    @NonNull
    @RequiresApi(api = Build.VERSION_CODES.O)
    public TextClassifier getTextClassifier() {
        // Null means no custom classifier was set, so the system service is looked up again on
        // every call instead of being cached.
        if (textClassifier == null) {
            final TextClassificationManager tcm =
                    textView.getContext().getSystemService(TextClassificationManager.class);
            // When the system service is unavailable, the no-op classifier is returned, so the
            // result is never null.
            return tcm != null ? tcm.getTextClassifier() : TextClassifier.NO_OP;
        }
        return textClassifier;
    }

    /**
     * Assigns a custom text classifier to set.
     *
     * @param textClassifier the new text classifier to use, or {@code null} to reset
     *                       to the default.
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    public void setTextClassifier(final @Nullable TextClassifier textClassifier) {
        this.textClassifier = textClassifier;
    }
}
