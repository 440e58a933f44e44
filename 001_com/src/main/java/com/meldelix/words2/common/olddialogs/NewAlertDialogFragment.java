/*
 * Shows a custom-laid-out alert dialog whose settings live in a Parcelable Builder stored in the
 * fragment arguments, so they survive fragment recreation. A caller fills a Builder and calls
 * create(), which saves the Builder under "builder". When shown, onCreateDialog styles the window
 * and onCreateView inflates the layout, hiding or filling each part from the Builder. Both first
 * call ensureBuilder, which recovers the Builder from the arguments after recreation. Button
 * clicks and cancellation are reported to the hosting activity with the Builder's dialog id, so
 * that activity must implement INewAlertDialogFragmentListener or a ClassCastException follows.
 */
package com.meldelix.words2.common.olddialogs;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.DialogInterface.OnKeyListener;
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
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.meldelix.wwf2.free.R;

public class NewAlertDialogFragment extends DialogIdDialogFragment
{
	/**
	 * The text argument carries the edit field's content when text input is enabled, and null
	 * otherwise.
	 */
	public static interface INewAlertDialogFragmentListener
	{
		void onPositiveButtonClicked(int dialogId, String text);
		void onNeutralButtonClicked(int dialogId, String text);
		void onNegativeButtonClicked(int dialogId, String text);
		void onDialogCanceled(int dialogId);
	}
	
	public static enum Button
	{
		POSITIVE,
		NEUTRAL,
		NEGATIVE
	}
	
	/**
	 * Parcelable so it can be put into the fragment's arguments Bundle and restored with it.
	 */
	public static class Builder implements Parcelable
	{
		public static final Creator<Builder> CREATOR = new Creator<Builder>()
		{
			public Builder createFromParcel(Parcel parcel)
			{
				return new Builder(parcel);
			}

			public Builder[] newArray(int size)
			{
				return new Builder[size];
			}
		};
		
		/**
		 * Used only by the resource-id setters. It is null in a Builder rebuilt from a Parcel, so
		 * those setters work only on a Builder made with the public constructor.
		 */
		private final Context context;
		private final int dialogId;
		/**
		 * Zero means no gravity is applied, so the window keeps its default position and dimming.
		 */
		private int gravity = 0;
		private CharSequence title = null;
		private CharSequence message = null;
		private boolean useNativeMessageColor = true;
		private boolean progressBarVisible = false;
		private boolean textInputEnabled = false;
		private int editTextInputType = InputType.TYPE_CLASS_TEXT;
		private CharSequence editTextHint = null;
		/**
		 * Any value of zero or less, such as this -1 default, means no length filter is installed.
		 */
		private int editTextMaxLength = -1;
		private boolean editTextPassword = false;
		private CharSequence editTextDefaultText = null;
		private CharSequence positiveButtonText = null;
		private CharSequence negativeButtonText = null;
		private CharSequence neutralButtonText = null;
		private boolean cancelable = true;
		
		public Builder(final Context context, final int dialogId)
		{
			this.context = context;
			this.dialogId = dialogId;
		}
		
		/**
		 * Fields are read in exactly the order writeToParcel writes them, with editTextMaxLength
		 * and cancelable last in both. A new field must be added at the same position in both
		 * methods, or every later value is misread.
		 */
		private Builder(final Parcel parcel)
		{
			this.context = null;
			
			this.dialogId = parcel.readInt();
			this.gravity = parcel.readInt();
			this.title = parcel.readString();
			this.message = parcel.readString();
			this.useNativeMessageColor = (parcel.readByte() != 0);
			this.progressBarVisible = (parcel.readByte() != 0);
			this.textInputEnabled = (parcel.readByte() != 0);
			this.editTextInputType = parcel.readInt();
			this.editTextHint = parcel.readString();
			this.editTextPassword = (parcel.readByte() != 0);
			this.editTextDefaultText = parcel.readString();
			this.positiveButtonText = parcel.readString();
			this.negativeButtonText = parcel.readString();
			this.neutralButtonText = parcel.readString();
			this.editTextMaxLength = parcel.readInt();
			this.cancelable = (parcel.readByte() != 0);
		}
		
		@Override
		public int describeContents()
		{
			return 0;
		}
		
		@Override
		public void writeToParcel(Parcel parcel, int flags)
		{
			// Booleans are written as single bytes, 1 or 0, and read back as "byte != 0".
			parcel.writeInt(dialogId);
			parcel.writeInt(gravity);
			// CharSequence values are stored as plain Strings, so any styling spans are lost after
			// a restore.
			parcel.writeString((title == null) ? null : title.toString());
			parcel.writeString((message == null) ? null : message.toString());
			parcel.writeByte((byte)(this.useNativeMessageColor ? 1 : 0));
			parcel.writeByte((byte)(progressBarVisible ? 1 : 0));
			parcel.writeByte((byte)(textInputEnabled ? 1 : 0));
			parcel.writeInt(editTextInputType);
			parcel.writeString((editTextHint == null) ? null : editTextHint.toString());
			parcel.writeByte((byte)(editTextPassword ? 1 : 0));
			parcel.writeString((editTextDefaultText == null) ? null : editTextDefaultText.toString());
			parcel.writeString((positiveButtonText == null) ? null : positiveButtonText.toString());
			parcel.writeString((negativeButtonText == null) ? null : negativeButtonText.toString());
			parcel.writeString((neutralButtonText == null) ? null : neutralButtonText.toString());
			parcel.writeInt(editTextMaxLength);
			parcel.writeByte((byte)(cancelable ? 1 : 0));
		}
		
		/**
		 * The fragment keeps this Builder and also parcels it into its arguments, so later changes
		 * to the Builder affect only the live instance.
		 */
		public NewAlertDialogFragment create()
		{
			return new NewAlertDialogFragment(this);
		}
		
		public Builder setTitle(int resId)
		{
			this.title = context.getText(resId);
			return this;
		}
		
		public Builder setTitle(CharSequence title)
		{
			this.title = title;
			return this;
		}
		
		public Builder setMessage(int resId)
		{
			this.message = context.getText(resId);
			return this;
		}
		
		public Builder setMessage(CharSequence message)
		{
			this.message = message;
			return this;
		}
		
		public Builder setUseNativeMessageColor(boolean useNativeMessageColor)
		{
			this.useNativeMessageColor = useNativeMessageColor;
			return this;
		}
		
		public Builder setPositiveButton(int resId)
		{
			this.positiveButtonText = context.getText(resId);
			return this;
		}
		
		public Builder setPositiveButton(CharSequence text)
		{
			this.positiveButtonText = text;
			return this;
		}
		
		public Builder setNegativeButton(int resId)
		{
			this.negativeButtonText = context.getText(resId);
			return this;
		}
		
		public Builder setNegativeButton(CharSequence text)
		{
			this.negativeButtonText = text;
			return this;
		}
		
		public Builder setNeutralButton(int resId)
		{
			this.neutralButtonText = context.getText(resId);
			return this;
		}
		
		public Builder setNeutralButton(CharSequence text)
		{
			this.neutralButtonText = text;
			return this;
		}
		
		public Builder setCancelable(boolean cancelable)
		{
			this.cancelable = cancelable;
			return this;
		}
		
		public Builder setTextInputEnabled(boolean inputEnabled)
		{
			this.textInputEnabled = inputEnabled;
			return this;
		}
		
		public Builder setEditTextInputType(int editTextInputType)
		{
			this.editTextInputType = editTextInputType;
			return this;
		}
		
		public Builder setEditTextHint(int resId)
		{
			this.editTextHint = context.getText(resId);
			return this;
		}
		
		public Builder setEditTextHint(CharSequence editTextHint)
		{
			this.editTextHint = editTextHint;
			return this;
		}
		
		public Builder setEditTextMaxLength(int editTextMaxLength)
		{
			this.editTextMaxLength = editTextMaxLength;
			return this;
		}
		
		public Builder setEditTextDefaultText(CharSequence editTextDefaultText)
		{
			this.editTextDefaultText = editTextDefaultText;
			return this;
		}
		
		public Builder setProgressBarVisible(boolean progressBarVisible)
		{
			this.progressBarVisible = progressBarVisible;
			return this;
		}
		
		public Builder setGravity(int gravity)
		{
			this.gravity = gravity;
			return this;
		}
	}

	/**
	 * Null when the framework recreates the fragment through the no-argument constructor, until
	 * ensureBuilder fills it from the arguments.
	 */
	private Builder builder = null;
	/**
	 * Kept as a field so the button listeners can read the typed text when clicked.
	 */
	private TextView editText;
	
	/**
	 * @deprecated Use one of the create methods!
	 */
	@Deprecated
	public NewAlertDialogFragment(){}
	
	/**
	 * Storing the Builder in the arguments lets the framework hand it back when it recreates the
	 * fragment after a configuration change or process restore.
	 */
	protected NewAlertDialogFragment(Builder builder)
	{
		this.builder = builder;
		final Bundle args = new Bundle();
		args.putParcelable("builder", this.builder);
		setArguments(args);
	}
	
	/**
	 * Every lifecycle method that reads builder calls this first. A fragment without arguments or
	 * without a "builder" entry fails fast with IllegalStateException.
	 */
	private void ensureBuilder()
	{
		if(this.builder != null)
		{
			return;
		}
		
		final Bundle args = getArguments();
		if(args == null)
		{
			throw new IllegalStateException("A dialog fragment was created with no arguments.");
		}
		
		final Builder builder = args.getParcelable("builder");
		if(builder == null)
		{
			throw new IllegalStateException("A dialog fragment was created with no builder.");
		}
		
		this.builder = builder;
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// Set in onCreate because the style must be known before onCreateDialog builds the Dialog.
		setStyle(DialogFragment.STYLE_NO_TITLE, getTheme());
	}
	
	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState)
	{
		Dialog dialog = super.onCreateDialog(savedInstanceState);
		ensureBuilder();
		Window window = dialog.getWindow();
		// requestFeature must run before any content is attached to the window. Here that is
		// before onCreateView's view is set on the dialog.
		window.requestFeature(Window.FEATURE_NO_TITLE);
		window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		// The transparent background lets the inflated layout draw its own frame without the
		// default dialog panel behind it.
		window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		
		// a positioned dialog does not dim what is behind it
		if(builder.gravity != 0)
		{
		    window.setGravity(builder.gravity);
		    window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
		}

		return dialog;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		ensureBuilder();
		View contentView = inflater.inflate(R.layout.alert_dialog_fragment, null);
		
		TextView titleTextView = (TextView) contentView.findViewById(R.id.AlertDialogFragment_titleTextView);
		TextView messageTextView = (TextView) contentView.findViewById(R.id.AlertDialogFragment_messageTextView);
		editText = (TextView) contentView.findViewById(R.id.AlertDialogFragment_editText);
		View progressBar = (View) contentView.findViewById(R.id.AlertDialogfragment_progressBar);
		// The progress bar is removed with GONE, not INVISIBLE, so it takes no space when unused.
		if(builder.progressBarVisible)
		{
			progressBar.setVisibility(View.VISIBLE);
		}
		else
		{
			progressBar.setVisibility(View.GONE);
		}
		TextView negativeButton = (TextView) contentView.findViewById(R.id.AlertDialogFragment_negativeButton);
		TextView neutralButton = (TextView) contentView.findViewById(R.id.AlertDialogFragment_neutralButton);
		TextView positiveButton = (TextView) contentView.findViewById(R.id.AlertDialogFragment_positiveButton);

		if(builder.title == null)
		{
			titleTextView.setVisibility(View.GONE);
		}
		else
		{
			titleTextView.setText(builder.title);
		}
		
		if(builder.message == null)
		{
			messageTextView.setVisibility(View.GONE);
		}
		else
		{
		    messageTextView.setText(builder.message);
		    // The default true keeps the layout's own message color. Only an explicit false
		    // switches it to R.color.yellow.
		    if(!builder.useNativeMessageColor)
            {
                messageTextView.setTextColor(getResources().getColor(R.color.yellow));
            }
		}
		
		// The input type is set before the password transformation, so setting the type afterwards
		// could not replace the masking.
		if(builder.textInputEnabled)
		{
		    editText.setInputType(builder.editTextInputType);
		    if(builder.editTextHint != null)
		    {
		        editText.setHint(builder.editTextHint);
		    }
		    // For example, a max length of 12 installs a LengthFilter that stops input at 12
		    // characters. The default -1 installs nothing.
		    if(builder.editTextMaxLength > 0)
		    {
		        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(builder.editTextMaxLength)});
		    }
		    if(builder.editTextPassword)
		    {
		        editText.setTransformationMethod(new PasswordTransformationMethod());
		    }
		    if(builder.editTextDefaultText != null)
		    {
		        editText.setText(builder.editTextDefaultText);
		    }
		}
		else
		{
		    // With input disabled the field is hidden, and the listeners below report null instead
		    // of its text.
		    editText.setVisibility(View.GONE);
		}

		// Each button is shown only when it has text. A Builder with no button texts therefore
		// shows no buttons and can only be closed by cancelling or by code.
		if(builder.negativeButtonText == null)
		{
		    negativeButton.setVisibility(View.GONE);
		}
		else
		{
    		negativeButton.setText(builder.negativeButtonText);
    		negativeButton.setOnClickListener(new OnClickListener()
    		{
    			@Override
    			public void onClick(View v)
    			{
    				// The dialog is dismissed before the callback, yet the editText reference
    				// still holds its text, so the result can be read afterwards.
    				dismiss();
                    String editTextResult = null;
    			    if(builder.textInputEnabled)
                    {
                        editTextResult = editText.getText().toString();
                    }
                    ((INewAlertDialogFragmentListener)getActivity()).onNegativeButtonClicked(builder.dialogId, editTextResult);
    			}
    		});
		}
		
		if(builder.neutralButtonText == null)
		{
		    neutralButton.setVisibility(View.GONE);
		}
		else
		{
            neutralButton.setText(builder.neutralButtonText);
            neutralButton.setOnClickListener(new OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    // Same sequence as the negative button: dismiss, take the text only if input
                    // is enabled, then notify the activity.
                    dismiss();
                    String editTextResult = null;
                    if(builder.textInputEnabled)
                    {
                        editTextResult = editText.getText().toString();
                    }
                    ((INewAlertDialogFragmentListener)getActivity()).onNeutralButtonClicked(builder.dialogId, editTextResult);
                }
            });
        }
		
		if(builder.positiveButtonText == null)
        {
            positiveButton.setVisibility(View.GONE);
        }
        else
        {
    		positiveButton.setText(builder.positiveButtonText);
    		positiveButton.setOnClickListener(new OnClickListener()
    		{
    			@Override
    			public void onClick(View v)
    			{
    				// Same sequence again, ending in onPositiveButtonClicked.
    				dismiss();
    				String editTextResult = null;
                    if(builder.textInputEnabled)
                    {
                        editTextResult = editText.getText().toString();
                    }
    				((INewAlertDialogFragmentListener)getActivity()).onPositiveButtonClicked(builder.dialogId, editTextResult);
    			}
    		});
        }
		
		// With false, the back key and outside touches do not cancel, so onCancel and
		// onDialogCanceled are not reached that way.
		setCancelable(builder.cancelable);
		getDialog().setOnKeyListener(new OnKeyListener()
		{
			@Override
			public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent event)
			{
				// Returning true consumes the search key so it never reaches the dialog's default
				// handling. All other keys pass through.
				if(keyCode == KeyEvent.KEYCODE_SEARCH)
                {
                    return true;
                }
                return false;
			}
		});
		
		return contentView;
	}
	
	@Override
	public void onCancel(DialogInterface dialog)
	{
		super.onCancel(dialog);
		// Cancellation can arrive on a recreated fragment before builder was used, so the Builder
		// is recovered first to get the dialog id.
		ensureBuilder();
		((INewAlertDialogFragmentListener) getActivity()).onDialogCanceled(builder.dialogId);
	}

	@Override
	public int getDialogId()
	{
		// Recovers the Builder so the id is available even on a recreated fragment before any view
		// exists.
		ensureBuilder();
		return this.builder.dialogId;
	}

	/**
	 * Title, message and a single positive button labelled with R.string.general_ok. A click
	 * reports onPositiveButtonClicked with null text.
	 */
	public static NewAlertDialogFragment createGeneralOkayDialog(Context context, int dialogId, String title, String message)
	{
		Builder builder = new Builder(context, dialogId);
		builder.setTitle(title);
		builder.setMessage(message);
		builder.setPositiveButton(R.string.general_ok);

		return builder.create();
	}
	
	/**
	 * Has no buttons and cannot be cancelled, so it stays until code dismisses it.
	 */
	public static NewAlertDialogFragment createGeneralProgressDialog(Context context, int dialogId, String message)
	{
		Builder builder = new Builder(context, dialogId);
		builder.setMessage(message);
		builder.setProgressBarVisible(true);
		builder.setCancelable(false);
		builder.setUseNativeMessageColor(true);

		return builder.create();
	}

	/**
	 * Also has no buttons, but back or an outside touch cancels it and reports onDialogCanceled.
	 */
	public static NewAlertDialogFragment createCancelableGeneralProgressDialog(Context context, int dialogId, String message)
	{
		Builder builder = new Builder(context, dialogId);
		builder.setMessage(message);
		builder.setProgressBarVisible(true);
		builder.setCancelable(true);
		builder.setUseNativeMessageColor(true);

		return builder.create();
	}
}
