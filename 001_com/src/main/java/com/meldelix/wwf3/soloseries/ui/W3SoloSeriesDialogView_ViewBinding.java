/*
 * ButterKnife binding for W3SoloSeriesDialogView. The constructor looks up the four text views and
 * the button in the view tree and assigns them to the dialog's fields. It routes button clicks to
 * onNegativeButtonPressed. unbind clears those fields and the click listener, and may be called
 * only once.
 */
package com.meldelix.wwf3.soloseries.ui;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldelix.wwf3.R;

public class W3SoloSeriesDialogView_ViewBinding implements Unbinder {
    private W3SoloSeriesDialogView target;

    private View okayButtonView;

    @UiThread
    public W3SoloSeriesDialogView_ViewBinding(W3SoloSeriesDialogView target) {
        // With no root view given, lookups start from the dialog window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public W3SoloSeriesDialogView_ViewBinding(final W3SoloSeriesDialogView target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent or the view has another type; the quoted field
        // name goes into that error message.
        target.mTextPre = Utils.findRequiredViewAsType(source, R.id.solo_progression_banner_pre_text, "field 'mTextPre'", TextView.class);
        target.mTextTitle = Utils.findRequiredViewAsType(source, R.id.solo_progression_banner_text, "field 'mTextTitle'", TextView.class);
        target.mTextMain = Utils.findRequiredViewAsType(source, R.id.solo_progression_main_text, "field 'mTextMain'", TextView.class);
        target.mTextSecondMain = Utils.findRequiredViewAsType(source, R.id.solo_progression_main_text_two, "field 'mTextSecondMain'", TextView.class);
        // The button is kept in a field so unbind can later remove its click listener.
        okayButtonView = Utils.findRequiredView(source, R.id.solo_progression_okay, "field 'mButtonOne' and method 'onNegativeButtonPressed'");

        target.mButtonOne = Utils.castView(okayButtonView, R.id.solo_progression_okay, "field 'mButtonOne'", Button.class);
        okayButtonView
        .setOnClickListener(new DebouncingOnClickListener() {

                    @Override
                    public final void doClick(View view) {
                        target.onNegativeButtonPressed();
                    }
                });
    }

    @Override
    @CallSuper
    public void unbind() {
        W3SoloSeriesDialogView target = this.target;

        // A second unbind throws, because the target reference is cleared on the first call.
        if (target == null) { throw new IllegalStateException("Bindings already cleared."); }

        this.target = null;

        target.mTextPre = null;
        target.mTextTitle = null;
        target.mTextMain = null;
        target.mTextSecondMain = null;
        target.mButtonOne = null;

        // Removing the listener stops clicks from reaching a dialog whose fields are now null.
        okayButtonView.setOnClickListener(null);
        okayButtonView = null;
    }
}
