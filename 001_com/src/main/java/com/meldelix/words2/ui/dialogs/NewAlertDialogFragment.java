/*
 * Shows a custom-layout alert dialog whose title, message, edit field, progress bar and up to
 * three buttons are all driven by a Builder. The builder lives both in a field and in the
 * fragment's arguments Bundle. ensureBuilder reloads it from the arguments when the framework has
 * recreated the fragment through the no-argument constructor. onCreateDialog styles the window,
 * and onCreateView fills in or hides each view. Button clicks, cancellation and the id query
 * report back to the hosting activity, which must implement INewAlertDialogFragmentListener or the
 * casts fail.
 */
package com.meldelix.words2.ui.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.text.InputFilter;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.meldelix.wwf2.free.R;
import com.meldelix.wwf2.free.R;
import com.meldelix.wwf2.free.R;
import com.meldelix.wwf2.free.R;

/**
 * This alert dialog fragment *may* be used as a modal progress dialog by specifying a null neutral button and
 * a null positive button, and *not* calling setProgressBarVisible(false) until it is time to remove the dialog.
 */
public class NewAlertDialogFragment extends DialogIdDialogFragment {
    
    /**
     * The framework recreates fragments through a public no-argument constructor; the builder is
     * then recovered from the arguments by ensureBuilder.
     */
    @Deprecated // use Builder.create() instead
    public NewAlertDialogFragment() { 
        
    }
    
    /**
     * Stores the builder under the key "builder", which ensureBuilder reads back after recreation.
     */
    protected NewAlertDialogFragment(NewAlertDialogFragment$Builder aBuilder) {
        this.builder = aBuilder;
        Bundle args = new Bundle();
        args.putParcelable("builder", this.builder);
        this.setArguments(args);
    }
    
    /**
     * Null after the framework recreates the fragment, until ensureBuilder fills it. Each method
     * here that reads it calls ensureBuilder first, and the click listeners only exist after
     * onCreateView has done so.
     */
    NewAlertDialogFragment$Builder builder = null;
    /**
     * Set in onCreateView and read by the click listeners when text input is enabled.
     */
    TextView editText;

    /**
     * Lazily restores the builder from the arguments. Throws IllegalStateException when the
     * arguments or the stored builder are missing, for example when the deprecated constructor was
     * used without setting arguments.
     */
    private void ensureBuilder() {
        if (this.builder == null) {
            Bundle args = this.getArguments();
            if (args == null) {
                throw new IllegalStateException("A dialog fragment was created with no arguments.");
            }
            NewAlertDialogFragment$Builder possibleBuilder = (NewAlertDialogFragment$Builder)args.getParcelable("builder");
            if (possibleBuilder == null) {
                throw new IllegalStateException("A dialog fragment was created with no builder.");
            }
            this.builder = possibleBuilder;
        }
    }
    
    @Override
    public void onCreate(Bundle aSavedInstanceState) {
        super.onCreate(aSavedInstanceState);
        // Keeps the current theme and removes only the standard title area, since the layout
        // supplies its own title view.
        this.setStyle(DialogFragment.STYLE_NO_TITLE, 
                      this.getTheme());
    }
    
    @Override
    public Dialog onCreateDialog(Bundle aSavedInstanceState) {
        Dialog dialog = super.onCreateDialog(aSavedInstanceState); 

        ensureBuilder();
        
        Window window = dialog.getWindow();
        window.requestFeature(Window.FEATURE_NO_TITLE);
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, 
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // A fully transparent background means only the inflated layout's own drawing is visible.
        window.setBackgroundDrawable(new ColorDrawable(0));
        if (this.builder.gravity != 0) { // only touch this window property if we have a gravity to set
            window.setGravity(this.builder.gravity);
            // A repositioned dialog also stops dimming the activity behind it.
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        return dialog;
    }
    
    @Override
    public View onCreateView(LayoutInflater aInflater, ViewGroup aContainer, Bundle aSavedInstanceState) {
        ensureBuilder();
        // Inflated without a parent view; the dialog then holds it as its content.
        View rootView = aInflater.inflate(R.layout.alert_dialog_fragment, null);

        TextView titleTextView = (TextView)rootView.findViewById(R.id.AlertDialogFragment_titleTextView);
        TextView messageTextView = (TextView)rootView.findViewById(R.id.AlertDialogFragment_messageTextView);
        this.editText = (TextView)rootView.findViewById(R.id.AlertDialogFragment_editText);
        View progressBar = rootView.findViewById(R.id.AlertDialogfragment_progressBar);

        if (this.builder.progressBarVisible) {
            progressBar.setVisibility(View.VISIBLE);
        }
        else {
            progressBar.setVisibility(View.GONE);
        }

        TextView negativeButton = (TextView)rootView.findViewById(R.id.AlertDialogFragment_negativeButton);
        TextView neutralButton = (TextView)rootView.findViewById(R.id.AlertDialogFragment_neutralButton);
        TextView positiveButton = (TextView)rootView.findViewById(R.id.AlertDialogFragment_positiveButton);

        // Each optional element follows the same rule: null text hides the view, otherwise the
        // text is shown.
        if (this.builder.title == null) {
            titleTextView.setVisibility(View.GONE);
        }
        else {
            titleTextView.setText(this.builder.title);
        }

        if (this.builder.message == null) {
            messageTextView.setVisibility(View.GONE);
        }
        else {
            messageTextView.setText(this.builder.message);
            if (!this.builder.useNativeMessageColor) {
                messageTextView.setTextColor(this.getResources().getColor(R.color.yellow));
            }
        }
        
        // Input settings apply only when input is enabled. The default text is set last, after the
        // length filter, so text longer than the limit is cut, for example 12 characters with a
        // limit of 8 keeps 8.
        if (this.builder.textInputEnabled) {
            this.editText.setInputType(this.builder.editTextInputType);
            if (this.builder.editTextHint != null) {
                this.editText.setHint(this.builder.editTextHint);
            }
            if (this.builder.editTextMaxLength > 0) {
                InputFilter[] filter = { new InputFilter.LengthFilter(this.builder.editTextMaxLength) };
                this.editText.setFilters(filter);
            }
            if (this.builder.passwordMode) {
                this.editText.setTransformationMethod(new PasswordTransformationMethod());
            }
            if (this.builder.editTextDefaultText != null) {
                this.editText.setText(this.builder.editTextDefaultText);
            }
        }
        else {
            this.editText.setVisibility(View.GONE);
        }

        if (this.builder.negativeButtonText == null) {
            negativeButton.setVisibility(View.GONE);
        }
        else {
            negativeButton.setText(this.builder.negativeButtonText);
            // Each button listener dismisses first, then reports to the activity with this
            // dialog's id.
            negativeButton.setOnClickListener(new NewAlertDialogFragment$1(this));
        }

        if (this.builder.neutralButtonText == null) {
            neutralButton.setVisibility(View.GONE);
        }
        else {
            neutralButton.setText(this.builder.neutralButtonText);
            neutralButton.setOnClickListener(new NewAlertDialogFragment$2(this));
        }

        if (this.builder.positiveButtonText == null) {
            positiveButton.setVisibility(View.GONE);
        }
        else {
            positiveButton.setText(this.builder.positiveButtonText);
            positiveButton.setOnClickListener(new NewAlertDialogFragment$3(this));
        }

        // Set through the fragment so a non-cancelable progress dialog ignores the back key.
        this.setCancelable(this.builder.cancelable);

        // swallow the search key so the activity doesn't get it
        this.getDialog().setOnKeyListener(new NewAlertDialogFragment$4(this));

        return rootView;
    }
    

    
    @Override
    public void onCancel(DialogInterface aDialogInterface) {
        // Runs when the dialog is cancelled, for example by the back key, but not after a button
        // click, since those call dismiss; the activity receives only the dialog id.
        super.onCancel(aDialogInterface);
        ensureBuilder();
        ((NewAlertDialogFragment$INewAlertDialogFragmentListener) this.getActivity()).onDialogCanceled(this.builder.dialogId);
    }

    @Override
    public int getDialogId() {
        // Uses ensureBuilder because the id may be queried on a recreated fragment before its
        // views exist.
        ensureBuilder();
        return this.builder.dialogId;
    }
    
    // Custom dialog factory methods
    public static NewAlertDialogFragment createGeneralOkayDialog(Context aContext,
            int aDialogId, String aTitle, String aMessage)
    {
        // Title, message and an OK button that reports onPositiveButtonClicked with null text. The
        // context must be non-null because the button label comes from a string resource.
        NewAlertDialogFragment$Builder builder = new NewAlertDialogFragment$Builder(aContext, aDialogId);
        builder.setTitle(aTitle);
        builder.setMessage(aMessage);
        builder.setPositiveButton(R.string.general_ok);
        return builder.create();
    }
    
    public static NewAlertDialogFragment createGeneralProgressDialog(Context aContext, int aDialogId, String aMessage) {
        // Spinner with a message, no buttons and not cancelable, so it stays until code dismisses
        // it.
        NewAlertDialogFragment$Builder builder = new NewAlertDialogFragment$Builder(aContext, aDialogId);
        builder.setMessage(aMessage);
        builder.setProgressBarVisible(true);
        builder.setCancelable(false);
        builder.setUseNativeMessageColor(true);
        return builder.create();
    }

    public static NewAlertDialogFragment createCancelableGeneralProgressDialog(Context aContext,
            int aDialogId, String aMessage)
    {
        // Same spinner, but the back key can cancel it, which reports onDialogCanceled to the
        // activity.
        NewAlertDialogFragment$Builder builder = new NewAlertDialogFragment$Builder(aContext, aDialogId);
        builder.setMessage(aMessage);
        builder.setProgressBarVisible(true);
        builder.setCancelable(true);
        builder.setUseNativeMessageColor(true);
        return builder.create();
    }
}
