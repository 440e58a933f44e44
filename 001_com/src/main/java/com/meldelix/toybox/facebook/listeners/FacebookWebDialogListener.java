package com.meldelix.toybox.facebook.listeners;

import android.content.Context;
import android.os.Bundle;

import com.facebook.FacebookException;
import com.facebook.FacebookOperationCanceledException;
import com.facebook.widget.WebDialog.OnCompleteListener;
import com.meldelix.toybox.Toybox;

/**
 * Base class for handling Facebook Web Dialog responses.
 */
public abstract class FacebookWebDialogListener implements OnCompleteListener {
    // ===========================================================
    // Constants
    // ===========================================================
    private static final String TAG = FacebookWebDialogListener.class.getSimpleName();

    // ===========================================================
    // Fields
    // ===========================================================
    private Context mContext;

    // ===========================================================
    // Constructors
    // ===========================================================
    public FacebookWebDialogListener() {}

    /**
     * Without a context, a cancelled dialog is ignored instead of triggering an authentication
     * check.
     */
    public FacebookWebDialogListener(final Context context) {
        mContext = context;
    }

    // ===========================================================
    // Methods from SuperClass/Interfaces
    // ===========================================================
    @Override
    public void onComplete(Bundle values, FacebookException error) {
        // A null error is the only success signal; values may still be null or empty on success.
        if (error == null) {
            onSuccess(values);
        } else {
            onFailure(error);
        }
    }

    // ===========================================================
    // Methods
    // ===========================================================
	/**
	 * Callback to handle successful Facebook Web Dialog requests. You should provide an implementation to this method.
	 * 
	 * @param result
	 *            Result of the Facebook Web Dialog
	 */
	public abstract void onSuccess(final Bundle result);
	
    /**
     * Callback to handle a failure in Facebook Web Dialog requests. You should override this method for any custom
     * error handling based on FacebookException if required.
     * 
     * @param error
     *            Facebook error
     */
    public void onFailure(final FacebookException error) {
        // Only cancellation gets default handling here; every other failure is silently dropped
        // unless a subclass overrides this method.
        if (error instanceof FacebookOperationCanceledException) {
            // Only listeners built with a context can re-verify; the no-argument constructor
            // leaves mContext null.
            if (null != mContext) {
                Toybox.getFacebookManager().verifyFacebookAuthentication(mContext);
            }
        }
    }
}
