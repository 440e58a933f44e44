package com.meldelix.wwf3.common.olddialogs;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.method.PasswordTransformationMethod;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.meldelix.wwf3.R;

/**
 * Newer style of DialogFragment. The hosting activity must implement
 * INewAlertDialogFragmentListener; it is notified when a standard button is pressed or the
 * dialog is cancelled.
 *
 * Use the Builder object to generate a NewAlertDialogFragment object.
 */
public class NewAlertDialogFragment extends DialogIdDialogFragment {

    /**
     * Builds NewAlertDialogFragment instances.
     */
    public static class Builder implements Parcelable {

        /**
         * Held only to resolve string resource ids in the setters; it is never written to the
         * parcel.
         */
        public final Context context;

        /**
         * A dialog id that can be passed in. Onus is on consuming code to make sure it is unique.
         */
        public final int dialogId;

        /**
         * The gravity to position the dialog with.
         */
        public int gravity = 0;

        /**
         * The title of this dialog. The title area is hidden when this is null.
         */
        public CharSequence title = null;

        /**
         * The message contents of this dialog. The message area is hidden when this is null.
         */
        public CharSequence message = null;

        /**
         * Flag indicating if this dialog should use the native message text color or not.
         */
        public boolean useNativeMessageColor = true;

        /**
         * Flag indicating if a progress bar (a spinner to indicate some work being done)
         * should be shown or not.
         */
        public boolean progressBarVisible = false;

        /**
         * Flag indicating if this dialog supports text input.
         */
        public boolean textInputEnabled = false;

        /**
         * The type of input expected to be entered as text.
         */
        public int editTextInputType = InputType.TYPE_CLASS_TEXT;

        /**
         * The hint text displayed in the edit text.
         */
        public CharSequence editTextHint = null;

        /**
         * The max length that the edit text should allow.
         */
        public int editTextMaxLength = -1;

        /**
         * Flag indicating that the edit text should mask its contents.
         */
        public boolean editTextPasswordMode = false;

        /**
         * Default text to be added to the edit text box. Ignored when textInputEnabled = false.
         */
        public CharSequence editTextDefaultText = null;

        /**
         * Text to be displayed in the 'positive' button.
         */
        public CharSequence positiveButtonText = null;

        /**
         * Text to be displayed in the 'negative' button.
         */
        public CharSequence negativeButtonText = null;

        /**
         * Text to be displayed in the 'neutral' button.
         */
        public CharSequence neutralButtonText = null;

        /**
         * Determines if this dialog can be cancelled.
         */
        public boolean cancelable = true;


        /**
         * Creates a new Builder.
         * @param context - The context to create the dialog fragment with.
         * @param dialogId - The unique identifier for this dialog fragment.
         */
        public Builder(@NonNull final Context context, final int dialogId) {
            // The context is kept for the resource-id setters, which resolve text immediately
            // rather than storing the id.
            this.context = context;
            this.dialogId = dialogId;
        }

        /**
         * Creates a NewAlertDialogFragment with the current builder settings.
         * @return a NewAlertDialogFragment described by this builder.
         */
        public NewAlertDialogFragment create() {
            return new NewAlertDialogFragment(this);
        }

        /**
         * Allow this dialog to be cancelled.
         */
        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        /**
         * Sets the default text for the edit text.
         */
        public Builder setEditTextDefaultText(@NonNull CharSequence defaultText) {
            this.editTextDefaultText = defaultText;
            return this;
        }

        /**
         * Sets the hint for the edit text.
         */
        public Builder setEditTextHint(@StringRes int editTextHintResId) {
            // The resource is resolved now, so the stored hint is the text for the context's
            // current configuration.
            this.editTextHint = this.context.getText(editTextHintResId);
            return this;
        }

        /**
         * Sets the hint for the edit text.
         */
        public Builder setEditTextHint(@NonNull CharSequence editTextHint) {
            this.editTextHint = editTextHint;
            return this;
        }

        /**
         * Sets the input type for the edit text.
         */
        public Builder setEditTextInputType(int editTextInputType) {
            this.editTextInputType = editTextInputType;
            return this;
        }

        /**
         * Sets the max input length for the edit text.
         */
        public Builder setEditTextMaxLength(int maxLength) {
            // Values of zero or less apply no length limit when the view is built.
            this.editTextMaxLength = maxLength;
            return this;
        }

        /**
         * Sets the gravity for this dialog.
         */
        public Builder setGravity(int gravity) {
            // Zero means "no custom gravity": the window keeps its default placement and dim.
            this.gravity = gravity;
            return this;
        }

        /**
         * Sets the message contents for this dialog.
         */
        public Builder setMessage(@StringRes int messageResId) {
            this.message = this.context.getText(messageResId);
            return this;
        }

        /**
         * Sets the message contents for this dialog.
         */
        public Builder setMessage(@NonNull CharSequence message) {
            this.message = message;
            return this;
        }

        /**
         * Sets the negative button text.
         */
        public Builder setNegativeButton(@StringRes int buttonTextResId) {
            this.negativeButtonText = this.context.getText(buttonTextResId);
            return this;
        }

        /**
         * Sets the negative button text.
         */
        public Builder setNegativeButton(@NonNull CharSequence buttonText) {
            this.negativeButtonText = buttonText;
            return this;
        }

        /**
         * Sets the neutral button text.
         */
        public Builder setNeutralButton(@StringRes int buttonTextResId) {
            this.neutralButtonText = this.context.getText(buttonTextResId);
            return this;
        }

        /**
         * Sets the neutral button text.
         */
        public Builder setNeutralButton(@NonNull CharSequence buttonText) {
            this.neutralButtonText = buttonText;
            return this;
        }

        /**
         * Sets the positive button text.
         */
        public Builder setPositiveButton(@StringRes int buttonTextResId) {
            this.positiveButtonText = this.context.getText(buttonTextResId);
            return this;
        }

        /**
         * Sets the positive button text.
         */
        public Builder setPositiveButton(@NonNull CharSequence buttonText) {
            this.positiveButtonText = buttonText;
            return this;
        }

        /**
         * Determines if the dialog should display the progress bar. A progress bar is a spinner to
         * indicate that some work is being performed.
         */
        public Builder setProgressBarVisible(boolean progressBarVisible) {
            this.progressBarVisible = progressBarVisible;
            return this;
        }

        /**
         * Allows or disallows the dialog to ask for edit text input.
         */
        public Builder setTextInputEnabled(boolean textInputEnabled) {
            this.textInputEnabled = textInputEnabled;
            return this;
        }

        /**
         * Sets the title to be displayed on the dialog.
         */
        public Builder setTitle(@StringRes int titleResId) {
            this.title = this.context.getText(titleResId);
            return this;
        }

        /**
         * Sets the title to be displayed on the dialog.
         */
        public Builder setTitle(@NonNull CharSequence title) {
            this.title = title;
            return this;
        }

        /**
         * Determines if the native message text color should be used or not. When not used,
         * the message text color is yellow.
         */
        public Builder setUseNativeMessageColor(boolean useNativeMessageColor) {
            this.useNativeMessageColor = useNativeMessageColor;
            return this;
        }

        /**
         * No file descriptors or other special objects are written, so zero is returned.
         */
        @Override
        public int describeContents() {
            // Nothing special about this object needed.
            return 0;
        }

        // CONSTRUCTOR for UNPARCELING
        private Builder(@NonNull final Parcel in) {
            // An unparceled builder has no context, so the resource-id setters (setTitle(int),
            // setMessage(int) and the others that call context.getText) must not be called on it;
            // the CharSequence setters still work.
            this.context = null;

            // Fields must be read in exactly the order writeToParcel writes them; adding, removing
            // or reordering a field on one side without the other shifts every later value.
            this.dialogId = in.readInt();
            this.gravity = in.readInt();
            // Text comes back as a plain String, so any spans in the original CharSequence
            // (styling, links) are not restored after re-creation.
            this.title = in.readString();
            this.message = in.readString();
            // Booleans travel as a single byte: 1 for true, 0 for false; any non-zero byte reads
            // back as true.
            this.useNativeMessageColor = in.readByte() != 0;
            this.progressBarVisible = in.readByte() != 0;
            this.textInputEnabled = in.readByte() != 0;
            this.editTextInputType = in.readInt();
            this.editTextHint = in.readString();
            this.editTextPasswordMode = in.readByte() != 0;
            this.editTextDefaultText = in.readString();
            this.positiveButtonText = in.readString();
            this.negativeButtonText = in.readString();
            this.neutralButtonText = in.readString();
            this.editTextMaxLength = in.readInt();
            this.cancelable = in.readByte() != 0;
        }

        // PARCELING STUFF

        @Override
        public void writeToParcel(@NonNull final Parcel parcel, final int flags) {
            // This order is the wire format the private Parcel constructor relies on; keep the two
            // in step field by field.
            parcel.writeInt(this.dialogId);
            parcel.writeInt(this.gravity);
            // Null is written as null so the matching readString returns null, which keeps the
            // "hidden when null" rule for title, message and buttons intact across re-creation.
            parcel.writeString(this.title == null ? null : this.title.toString());
            parcel.writeString(this.message == null ? null : this.message.toString());
            parcel.writeByte((byte) (this.useNativeMessageColor ? 1 : 0));
            parcel.writeByte((byte) (this.progressBarVisible ? 1 : 0));
            parcel.writeByte((byte) (this.textInputEnabled ? 1 : 0));
            parcel.writeInt(this.editTextInputType);
            parcel.writeString(this.editTextHint == null ? null : this.editTextHint.toString());
            parcel.writeByte((byte) (this.editTextPasswordMode ? 1 : 0));
            parcel.writeString(this.editTextDefaultText == null ? null : this.editTextDefaultText.toString());
            parcel.writeString(this.positiveButtonText == null ? null : this.positiveButtonText.toString());
            parcel.writeString(this.negativeButtonText == null ? null : this.negativeButtonText.toString());
            parcel.writeString(this.neutralButtonText == null ? null : this.neutralButtonText.toString());
            parcel.writeInt(this.editTextMaxLength);
            parcel.writeByte((byte) (this.cancelable ? 1 : 0));
        }

        /**
         * Required by Parcelable so the Bundle stored under "builder" can rebuild this object when
         * the framework re-creates the fragment.
         */
        public static final Parcelable.Creator<Builder> CREATOR
                = new Parcelable.Creator<Builder>() {
            @Override
            public Builder createFromParcel(@NonNull final Parcel in) {
                return new Builder(in);
            }

            @Override
            public Builder[] newArray(final int size) {
                return new Builder[size];
            }
        };
    }

    /**
     * Enum single that indicates which button has been pressed by the user.
     */
    public enum Button {
        POSITIVE, NEUTRAL, NEGATIVE;
    }


    /**
     * Implemented by the hosting activity to be notified of 'standard' dialog buttons being pressed
     * and of the dialog being cancelled.
     */
    public interface INewAlertDialogFragmentListener {

        /**
         * Called only on cancellation (back key or outside touch when cancelable), not when a
         * button dismisses the dialog.
         */
        public void onDialogCanceled(final int dialogId);

        /**
         * inputText is the edit text contents when text input is enabled, otherwise null.
         */
        public void onPositiveButtonClicked(final int dialogId, @Nullable final String inputText);

        public void onNeutralButtonClicked(final int dialogId, @Nullable final String inputText);

        public void onNegativeButtonClicked(final int dialogId, @Nullable final String inputText);
    }

    public TextView editTextView;

    public Builder builder = null;

    /**
     * Creates a cancelable generic progress dialog.
     * @param context The activity context to show the dialog in
     * @param dialogId The id of the dialog, passed back to the listener
     * @param message The message displayed to the user in this dialog.
     * @return a progress dialog fragment with the given message
     */
    public static NewAlertDialogFragment createCancelableGeneralProgressDialog(final Context context, final int dialogId, final String message) {
        // Message-only progress dialog the user can cancel; no buttons are set, so cancelling is
        // the way to close it.
        NewAlertDialogFragment.Builder dialogBuilder = new NewAlertDialogFragment.Builder(context, dialogId);
        dialogBuilder.setMessage(message);
        dialogBuilder.setProgressBarVisible(true);
        dialogBuilder.setCancelable(true);
        dialogBuilder.setUseNativeMessageColor(true);

        return dialogBuilder.create();
    }

    /**
     * Create a generalized alert dialog with the necessary fields supplied.
     * Currently supports a single ok button, title, and message.
     * @param context the context used for getting the necessary resources
     * @param dialogId the id of the dialog to be created
     * @param title the title of the dialog to be created
     * @param message the message of the dialog to be created
     * @return an alert dialog fragment with the given title and message, as well as a single ok button
     */
    public static NewAlertDialogFragment createGeneralOkayDialog(final Context context, final int dialogId, final String title, final String message) {
        NewAlertDialogFragment.Builder dialogBuilder = new NewAlertDialogFragment.Builder(context, dialogId);
        dialogBuilder.setTitle(title);
        dialogBuilder.setMessage(message);
        // The OK button is the positive button, so the press arrives through
        // onPositiveButtonClicked.
        dialogBuilder.setPositiveButton(R.string.general_ok);

        return dialogBuilder.create();
    }

    /**
     * Creates a non-cancelable generic progress dialog.
     * @param context The activity context to show the dialog in
     * @param dialogId The id of the dialog, passed back to the listener
     * @param message The message displayed to the user in this dialog.
     * @return a progress dialog fragment with the given message
     */
    public static NewAlertDialogFragment createGeneralProgressDialog(final Context context, final int dialogId, final String message) {
        NewAlertDialogFragment.Builder dialogBuilder = new NewAlertDialogFragment.Builder(context, dialogId);
        dialogBuilder.setMessage(message);
        dialogBuilder.setProgressBarVisible(true);
        // Not cancelable and without buttons, so only the calling code can dismiss it.
        dialogBuilder.setCancelable(false);
        dialogBuilder.setUseNativeMessageColor(true);

        return dialogBuilder.create();
    }


    /**
     * Don't use an empty constructor directly. This is needed by the framework to re-create the fragment;
     * use the Builder instead.
     */
    @Deprecated
    public NewAlertDialogFragment() {}

    /**
     * Creates a new alert dialog fragment using the supplied builder to determine how it looks.
     * @param builder The fully configured builder object.
     */
    public NewAlertDialogFragment(@NonNull final Builder builder) {
        // Kept directly so the live instance needs no unparceling; the same object is also placed
        // in the arguments for re-creation.
        this.builder = builder;

        final Bundle b = new Bundle();
        // The key "builder" must match the one ensureBuilder reads back.
        b.putParcelable("builder", this.builder);
        // Arguments survive process death and configuration changes, unlike the field, so a
        // re-created fragment can rebuild its builder from here.
        setArguments(b);
    }

    /**
     * This is needed in order to ensure that the builder field is filled properly when a dialog is re-created
     * vs when a dialog is created.
     */
    public final void ensureBuilder() {
        // The field is set on instances made with the Builder constructor; it is null on instances
        // the framework re-creates through the empty constructor.
        if (this.builder != null) {
            // No need to set the builder.
            return;
        }

        final Bundle b = getArguments();
        if (b == null) {
            // Reached when the fragment was made with the empty constructor and never given
            // arguments.
            throw new IllegalStateException("A dialog fragment was created with no arguments.");
        }

        final Builder builderBundle = b.getParcelable("builder");
        if (builderBundle == null) {
            throw new IllegalStateException("A dialog fragment was created with no builder.");
        }

        // Cached so later lifecycle calls skip the Bundle lookup.
        this.builder = builderBundle;
    }

    /**
     * Gets the id of this dialog.
     * @return the id of this dialog
     */
    @Override
    public int getDialogId() {
        // May run before any lifecycle method has filled the field, so it resolves the builder
        // first.
        ensureBuilder();

        return this.builder.dialogId;
    }

    /**
     * Notifies the hosting activity that the dialog was cancelled.
     */
    @Override
    public void onCancel(final DialogInterface dialog) {
        // The base class is called first; ensureBuilder follows so the id is available even on a
        // re-created instance.
        super.onCancel(dialog);
        ensureBuilder();

        // The hosting activity must implement INewAlertDialogFragmentListener; any other activity
        // makes this cast throw ClassCastException.
        final INewAlertDialogFragmentListener listener = (INewAlertDialogFragmentListener) getActivity();
        listener.onDialogCanceled(this.builder.dialogId);
    }

    /**
     * Uses a dialog style without a title.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Keeps the existing theme and only removes the framework title, since the layout supplies
        // its own title view.
        setStyle(STYLE_NO_TITLE, getTheme());
    }

    /**
     * Configure the base for our dialogs - no title, full screen, transparent background.
     * @return a new dialog with proper flags and values
     */
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Needed here because onCreateDialog can run before onCreateView on a re-created fragment.
        ensureBuilder();

        Window window = dialog.getWindow();
        // Requests the no-title feature on the window as well as through the style.
        window.requestFeature(Window.FEATURE_NO_TITLE);
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // A transparent window background lets the inflated layout define the visible shape of the
        // dialog.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // Only when a gravity was supplied is the window repositioned and the dim behind it
        // removed; with zero the default centered, dimmed dialog is kept.
        if (this.builder.gravity != 0) {
            window.setGravity(this.builder.gravity);
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND); // Clear "dim background when opening" flag
        }

        return dialog;
    }

    /**
     * Create the view for the dialog fragment itself. Attach listeners to all of the button TextViews that dismiss
     * the dialog and notify the hosting activity.
     * @param inflater used to inflate resources for this view
     * @param container the parent view
     * @return the root view for this fragment - will be inserted as a child
     */
    @SuppressLint("InflateParams")
    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        ensureBuilder();

        // Inflated without a parent because the dialog window supplies the container; the root's
        // own layout params are therefore not applied from a parent.
        final View root = inflater.inflate(R.layout.alert_dialog_fragment, null);
        final TextView titleTextView = (TextView) root.findViewById(R.id.AlertDialogFragment_titleTextView);
        final TextView messageTextView = (TextView) root.findViewById(R.id.AlertDialogFragment_messageTextView);
        // Kept as a field so the button click handlers can read the entered text later.
        this.editTextView = (TextView) root.findViewById(R.id.AlertDialogFragment_editText);
        final View progressBar = root.findViewById(R.id.AlertDialogfragment_progressBar);
        if (this.builder.progressBarVisible) {
            progressBar.setVisibility(View.VISIBLE);
        } else {
            progressBar.setVisibility(View.GONE);
        }

        final TextView negativeButtonTextView = (TextView) root.findViewById(R.id.AlertDialogFragment_negativeButton);
        final TextView neutralButtonTextView = (TextView) root.findViewById(R.id.AlertDialogFragment_neutralButton);
        final TextView positiveButtonTextView = (TextView) root.findViewById(R.id.AlertDialogFragment_positiveButton);

        if (this.builder.title == null) {
            // init to GONE
            titleTextView.setVisibility(View.GONE);
        } else {
            titleTextView.setText(this.builder.title);
        }

        if (this.builder.message == null) {
            // hidden when there is no message
            messageTextView.setVisibility(View.GONE);
        } else {
            messageTextView.setText(this.builder.message);

            if (!this.builder.useNativeMessageColor) {
                // Used only when the native color is turned off, giving the yellow message text
                // described on the builder.
                messageTextView.setTextColor(getResources().getColor(R.color.yellow));
            }
        }

        if (!this.builder.textInputEnabled) {
            // Hide the edit text field - it's not needed.
            this.editTextView.setVisibility(View.GONE);
        } else {
            // Input settings are applied only when text input is enabled; otherwise the field
            // stays hidden and these values are ignored.
            this.editTextView.setInputType(this.builder.editTextInputType);

            if (this.builder.editTextHint != null) {
                this.editTextView.setHint(this.builder.editTextHint);
            }

            // Only positive values install a LengthFilter; the default of -1 leaves input
            // unlimited.
            if (this.builder.editTextMaxLength > 0) {
                // This replaces any filters defined on the view in the layout.
                this.editTextView.setFilters(new InputFilter[]{new InputFilter.LengthFilter(this.builder.editTextMaxLength)});
            }

            if (this.builder.editTextPasswordMode) {
                // Masks the displayed characters only; getText still returns the real text passed
                // to the listener.
                this.editTextView.setTransformationMethod(new PasswordTransformationMethod());
            }

            // Add default text to the edit text box if supplied.
            if (this.builder.editTextDefaultText != null) {
                this.editTextView.setText(this.builder.editTextDefaultText);
            }
        }

        // ALL the button handling business.
        if (this.builder.negativeButtonText == null) {
            negativeButtonTextView.setVisibility(View.GONE);
        } else {
            negativeButtonTextView.setText(this.builder.negativeButtonText);
            negativeButtonTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The dialog is dismissed before the listener is called, so the listener can
                    // safely show another dialog; the edit text is still readable afterwards
                    // because the view is not yet destroyed.
                    NewAlertDialogFragment.this.dismiss();

                    // Null is passed when text input is disabled, so listeners must accept null.
                    String inputString = null;
                    if (NewAlertDialogFragment.this.builder.textInputEnabled) {
                        inputString = NewAlertDialogFragment.this.editTextView.getText().toString();
                    }

                    // Same cast as in onCancel: the activity must implement the listener
                    // interface.
                    INewAlertDialogFragmentListener listener = (INewAlertDialogFragmentListener) getActivity();
                    listener.onNegativeButtonClicked(NewAlertDialogFragment.this.builder.dialogId, inputString);
                }
            });
        }

        if (this.builder.neutralButtonText == null) {
            neutralButtonTextView.setVisibility(View.GONE);
        } else {
            neutralButtonTextView.setText(this.builder.neutralButtonText);
            neutralButtonTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NewAlertDialogFragment.this.dismiss();

                    String inputString = null;
                    if (NewAlertDialogFragment.this.builder.textInputEnabled) {
                        inputString = NewAlertDialogFragment.this.editTextView.getText().toString();
                    }

                    INewAlertDialogFragmentListener listener = (INewAlertDialogFragmentListener) getActivity();
                    listener.onNeutralButtonClicked(NewAlertDialogFragment.this.builder.dialogId, inputString);
                }
            });
        }

        if (this.builder.positiveButtonText == null) {
            positiveButtonTextView.setVisibility(View.GONE);
        } else {
            positiveButtonTextView.setText(this.builder.positiveButtonText);
            positiveButtonTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NewAlertDialogFragment.this.dismiss();

                    String inputString = null;
                    if (NewAlertDialogFragment.this.builder.textInputEnabled) {
                        inputString = NewAlertDialogFragment.this.editTextView.getText().toString();
                    }

                    INewAlertDialogFragmentListener listener = (INewAlertDialogFragmentListener) getActivity();
                    listener.onPositiveButtonClicked(NewAlertDialogFragment.this.builder.dialogId, inputString);
                }
            });
        }

        // Apply the builder's cancelable setting.
        setCancelable(this.builder.cancelable);

        // Consume the search key on this dialog so it doesn't launch search.
        getDialog().setOnKeyListener(new Dialog.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Returning true marks the search key as handled; every other key returns false so
                // normal handling, including back, still applies.
                if (keyCode == KeyEvent.KEYCODE_SEARCH) {
                    return true;
                } else {
                    return false;
                }
            }
        });

        return root;
    }
}
