/*
 * Holds every setting of an alert dialog and produces the fragment through create(). Each setter
 * returns the same builder, so calls can be chained. The builder is Parcelable so the fragment can
 * keep it in its arguments Bundle and recover it after being recreated. writeToParcel and the
 * parcel constructor must handle the fields in exactly the same order. Text fields are
 * CharSequence in memory but cross the parcel as plain strings, so any styling spans are lost
 * after a round trip.
 */
package com.meldelix.words2.ui.dialogs;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.InputType;

public class NewAlertDialogFragment$Builder implements Parcelable {
    /**
     * Android looks up this static field to recreate builders, for example when the fragment's
     * arguments are restored.
     */
    public static final Creator<NewAlertDialogFragment$Builder> CREATOR = new NewAlertDialogFragment$Builder$1();
	
    /**
     * Identifier handed back to every listener callback so one activity can tell its dialogs
     * apart; set once by either constructor.
     */
    final int dialogId;

    /**
     * Window gravity flags; 0 means the fragment leaves the window's gravity and dimming as they
     * are.
     */
    int gravity;
    CharSequence title;
    CharSequence message;
    /**
     * When false, the fragment paints the message in the app's yellow colour instead of the
     * layout's own colour.
     */
    boolean useNativeMessageColor;

    boolean progressBarVisible;

    /**
     * Only when true does the fragment show the edit field and the click listeners pass its text;
     * otherwise they pass null.
     */
    boolean textInputEnabled;
    int editTextInputType;
    CharSequence editTextHint;
    int editTextMaxLength;
    /**
     * When true, the fragment masks typed characters with a password transformation.
     */
    boolean passwordMode;
    CharSequence editTextDefaultText;

    /**
     * A null button text hides that button entirely; a non-null text shows it and wires its click
     * listener.
     */
    CharSequence positiveButtonText;
    CharSequence negativeButtonText;
    CharSequence neutralButtonText;

    /**
     * Handed to the fragment's setCancelable; when true, the back key can cancel the dialog and
     * trigger onDialogCanceled.
     */
    boolean cancelable;
    
    private final Context context; // may be null when reading from a parcel; will be non-null when made with the appropriate constructor
    
    /**
     * Entry point for the parcel creator; the byte argument is ignored and only gives this
     * constructor a signature distinct from the private one-argument constructor.
     */
    NewAlertDialogFragment$Builder(Parcel aParcel, byte marker) {
        this(aParcel);
    }
    
    /**
     * Starts from the same defaults as the public constructor, then reads the parcel. Because the
     * context stays null, the resource-id setters cannot be used on a restored builder.
     */
    private NewAlertDialogFragment$Builder(Parcel aParcel) {
        this.gravity = 0;
        
        this.title = null;
        this.message = null;
        this.useNativeMessageColor = true;
        
        this.progressBarVisible = false;
        
        this.textInputEnabled = false;
        this.editTextInputType = InputType.TYPE_CLASS_TEXT;
        this.editTextHint = null;
        this.editTextMaxLength = -1;
        this.passwordMode = false;
        this.editTextDefaultText = null;
        
        this.positiveButtonText = null;
        this.negativeButtonText = null;
        this.neutralButtonText = null;
        
        this.cancelable = true;
        
        this.context = null;
        
        // Each value read below overwrites the default
        // assigned above.
        this.dialogId = aParcel.readInt();
        this.gravity = aParcel.readInt();
        this.title = aParcel.readString();
        this.message = aParcel.readString();
        this.useNativeMessageColor = aParcel.readByte() != 0;
        this.progressBarVisible = aParcel.readByte() != 0;
        this.textInputEnabled = aParcel.readByte() != 0;
        this.editTextInputType = aParcel.readInt();
        this.editTextHint = aParcel.readString();
        this.passwordMode = aParcel.readByte() != 0;
        this.editTextDefaultText = aParcel.readString();
        this.positiveButtonText = aParcel.readString();
        this.negativeButtonText = aParcel.readString();
        this.neutralButtonText = aParcel.readString();
        // The maximum length is read after the button texts because writeToParcel writes it there;
        // changing the order on one side alone would shift every later value.
        this.editTextMaxLength = aParcel.readInt();
        this.cancelable = aParcel.readByte() != 0;
    }
    
    /**
     * Defaults describe a cancelable dialog with no title, message, buttons, text input or
     * progress bar. The context is kept only to resolve string resources.
     */
    public NewAlertDialogFragment$Builder(Context aContext, int aDialogId) {
        this.gravity = 0;
        
        this.title = null;
        this.message = null;
        this.useNativeMessageColor = true;
        
        this.progressBarVisible = false;
        
        this.textInputEnabled = false;
        this.editTextInputType = InputType.TYPE_CLASS_TEXT;
        this.editTextHint = null;
        this.editTextMaxLength = -1;
        this.passwordMode = false;
        this.editTextDefaultText = null;
        
        this.positiveButtonText = null;
        this.negativeButtonText = null;
        this.neutralButtonText = null;
        
        this.cancelable = true;
        
        this.context = aContext;
        
        this.dialogId = aDialogId;
    }

    /**
     * The fragment keeps a reference to this same object, so setters called after create() still
     * change what it shows if they run before its view is built.
     */
    public NewAlertDialogFragment create() {
        return new NewAlertDialogFragment(this);
    }

    /**
     * Each resource-id overload resolves the text immediately through the context, so it needs a
     * builder made with the public constructor and a non-null context.
     */
    public NewAlertDialogFragment$Builder setTitle(int aStringResourceId) {
        this.title = this.context.getText(aStringResourceId);
        return this;
    }

    public NewAlertDialogFragment$Builder setTitle(CharSequence aTitle) {
        this.title = aTitle;
        return this;
    }

    public NewAlertDialogFragment$Builder setMessage(int aStringResourceId) {
        this.message = this.context.getText(aStringResourceId);
        return this;
    }

    public NewAlertDialogFragment$Builder setMessage(CharSequence aMessage) {
        this.message = aMessage;
        return this;
    }

    public NewAlertDialogFragment$Builder setUseNativeMessageColor(boolean value) {
        this.useNativeMessageColor = value;
        return this;
    }

    public NewAlertDialogFragment$Builder setPositiveButton(int aStringResourceId) {
        this.positiveButtonText = this.context.getText(aStringResourceId);
        return this;
    }

    public NewAlertDialogFragment$Builder setPositiveButton(CharSequence aButtonText) {
        this.positiveButtonText = aButtonText;
        return this;
    }

    public NewAlertDialogFragment$Builder setNegativeButton(int aStringResourceId) {
        this.negativeButtonText = this.context.getText(aStringResourceId);
        return this;
    }

    public NewAlertDialogFragment$Builder setNegativeButton(CharSequence aButtonText) {
        this.negativeButtonText = aButtonText;
        return this;
    }

    public NewAlertDialogFragment$Builder setNeutralButton(int aStringResourceId) {
        this.neutralButtonText = this.context.getText(aStringResourceId);
        return this;
    }

    public NewAlertDialogFragment$Builder setNeutralButton(CharSequence aButtonText) {
        this.neutralButtonText = aButtonText;
        return this;
    }

    public NewAlertDialogFragment$Builder setCancelable(boolean aCancelable) {
        this.cancelable = aCancelable;
        return this;
    }

    public NewAlertDialogFragment$Builder setTextInputEnabled(boolean aEnabled) {
        this.textInputEnabled = aEnabled;
        return this;
    }

    /**
     * Takes InputType flags; the default TYPE_CLASS_TEXT gives a plain text field.
     */
    public NewAlertDialogFragment$Builder setEditTextInputType(int aInputType) {
        this.editTextInputType = aInputType;
        return this;
    }

    public NewAlertDialogFragment$Builder setEditTextHint(int aStringResourceId) {
        this.editTextHint = this.context.getText(aStringResourceId);
        return this;
    }

    public NewAlertDialogFragment$Builder setEditTextHint(CharSequence aHint) {
        this.editTextHint = aHint;
        return this;
    }

    /**
     * Values above 0 become a LengthFilter in the fragment; 0 or negative, including the default
     * -1, leaves input unlimited.
     */
    public NewAlertDialogFragment$Builder setEditTextMaxLength(int length) {
        this.editTextMaxLength = length;
        return this;
    }
    
    public NewAlertDialogFragment$Builder setEditTextDefaultText(CharSequence aDefaultText) {
        this.editTextDefaultText = aDefaultText;
        return this;
    }

    /**
     * A visible progress bar with no buttons and cancelable set to false makes a modal dialog that
     * only code can dismiss.
     */
    public NewAlertDialogFragment$Builder setProgressBarVisible(boolean aVisible) {
        this.progressBarVisible = aVisible;
        return this;
    }

    /**
     * Any non-zero value also stops the window from dimming the activity behind it.
     */
    public NewAlertDialogFragment$Builder setGravity(int aGravity) {
        this.gravity = aGravity;
        return this;
    }
    
    @Override
    public int describeContents() {
        return 0;
    }
    
    @Override
    public void writeToParcel(Parcel aParcel, int aFlags) {
        aParcel.writeInt(this.dialogId);
        aParcel.writeInt(this.gravity);
        aParcel.writeString(this.title == null ? null : this.title.toString());
        aParcel.writeString(this.message == null ? null : this.message.toString());
        aParcel.writeByte((byte) (this.useNativeMessageColor ? 1 : 0));
        aParcel.writeByte((byte) (this.progressBarVisible ? 1 : 0));
        aParcel.writeByte((byte) (this.textInputEnabled ? 1 : 0));
        aParcel.writeInt(this.editTextInputType);
        aParcel.writeString(this.editTextHint == null ? null : this.editTextHint.toString());
        aParcel.writeByte((byte) (this.passwordMode ? 1 : 0));
        aParcel.writeString(this.editTextDefaultText == null ? null : this.editTextDefaultText.toString());
        aParcel.writeString(this.positiveButtonText == null ? null : this.positiveButtonText.toString());
        aParcel.writeString(this.negativeButtonText == null ? null : this.negativeButtonText.toString());
        aParcel.writeString(this.neutralButtonText == null ? null : this.neutralButtonText.toString());
        aParcel.writeInt(this.editTextMaxLength);
        aParcel.writeByte((byte) (this.cancelable ? 1 : 0));
    }
}
