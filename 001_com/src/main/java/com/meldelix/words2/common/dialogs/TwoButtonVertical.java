/*
 * A dialog button pair that keeps the shared TwoButton behaviour but inflates a vertical layout,
 * attaching its views straight to this widget.
 */
package com.meldelix.words2.common.dialogs;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;

import com.meldelix.words2.common.widget.TwoButton;
import com.meldelix.wwf2.free.R;

public class TwoButtonVertical extends TwoButton {

    public TwoButtonVertical(@NonNull Context context, @NonNull AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void inflate(Context context) {
        // Passing this as root with attachToRoot true adds the inflated children directly under
        // this view rather than returning a detached hierarchy.
        LayoutInflater.from(context).inflate(R.layout.dialog_widget_two_button_vertical, this, true);
    }
}
