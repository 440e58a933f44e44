/*
 * Adapts remote service callbacks to an AppModelCallback. An error carrying a
 * RemoteServiceErrorCode becomes an AppModelErrorCode with a localized message and is forwarded. A
 * successful result first writes the server-supplied version and reset flags to the ConfigManager,
 * then goes to the subclass's two-argument onPostExecute. Subclasses implement that method and
 * onComplete, and call notifyCallbackOnError for their own failures. When the app model callback
 * is null, every error notification is silently dropped.
 */
package com.meldelix.wfframework.remoteservice;

import android.content.Context;

import com.meldelix.words2.config.domain.ConfigManager;
import com.meldelix.wfframework.R;
import com.meldelix.wfframework.WFApplication;
import com.meldelix.wwf3.W2ComponentProvider;
import com.meldelix.wfframework.appmodel.AppModelCallback;
import com.meldelix.wfframework.appmodel.AppModelErrorCode;

public abstract class SimpleRemoteServiceCallback<ServiceResult, AppModelResult> extends RemoteServiceCallback<ServiceResult> {
    public AppModelCallback<AppModelResult> mAppModelCallback;
    public Context mApplicationContext;
    private final ConfigManager mConfigManager;

    protected SimpleRemoteServiceCallback(Context applicationContext, AppModelCallback<AppModelResult> appModelCallback) {
        mAppModelCallback = appModelCallback;
        // Stores the application context instead of the one passed in, so the callback does not
        // keep a shorter-lived context such as an Activity alive. The argument must not be null.
        mApplicationContext = applicationContext.getApplicationContext();
        // Resolved once, at construction, from the global component provider, so the provider must
        // be ready before any callback is created.
        mConfigManager = W2ComponentProvider.get().provideConfigManager();
    }

    /**
     * Resolves the string resource against the stored application context and delegates to the
     * String overload.
     */
    protected void notifyCallbackOnError(AppModelErrorCode errorCode, final int errorMessageResourceId) {
        notifyCallbackOnError(errorCode, mApplicationContext.getString(errorMessageResourceId));
    }

    protected void notifyCallbackOnError(AppModelErrorCode errorCode, final String errorMessage) {
        // Notify the original callback as long as it is not null.
        if (mAppModelCallback != null) {
            mAppModelCallback.onError(errorCode, errorMessage);
        }
    }

    @Override
    public void onError(int remoteServiceCallId, RemoteServiceErrorCode errorCode, String errorMessage) {
        // Translate remote service error code into an application model error code.
        switch (errorCode) {
            case NoConnection:
                // The resource is a format string; the application name from WFApplication is
                // supplied as its argument.
                notifyCallbackOnError(AppModelErrorCode.NoConnection, String.format(mApplicationContext.getString(R.string.error_message_internet_connection_required_message), WFApplication.getInstance().getApplicationName()));
                break;
            case InternalServerError:
                notifyCallbackOnError(AppModelErrorCode.UnknownServerFailure, R.string.error_message_remote_service_command_unknown_server_error);
                break;
            case Timeout:
                notifyCallbackOnError(AppModelErrorCode.Timeout, R.string.error_message_remote_service_command_timeout);
                break;
            case InternalClientError:
                notifyCallbackOnError(AppModelErrorCode.UnexpectedFailure, R.string.error_message_remote_service_command_unknown_error);
                break;
            case UnauthorizedAccess:
                notifyCallbackOnError(AppModelErrorCode.UnauthorizedAccess, R.string.error_message_remote_service_command_access_unauthorized);
                break;
            case AccountMergeInProgress:
                notifyCallbackOnError(AppModelErrorCode.AccountMergeInProgress, R.string.error_message_remote_service_command_merge_in_progress);
                break;
            case NoMatchingGoogleUser:
                notifyCallbackOnError(AppModelErrorCode.UserNotFound, R.string.error_message_remote_service_command_no_matching_user_for_google_token);
                break;
            default:
                // No better translation for this error, so report it as an unexpected failure.
                notifyCallbackOnError(AppModelErrorCode.UnexpectedFailure, mApplicationContext.getString(R.string.error_message_remote_service_command_unknown_error));
                break;
        }
    }

    /**
     * Runs before the subclass's handler. A minimum client version is stored only when positive,
     * so 0 leaves the stored value untouched. Each reset flag is written only when true, so a
     * later false never clears a flag set by an earlier call.
     */
    @Override
    public void onPostExecute(int remoteServiceCallId, final int minimumClientVersion, final int latestVersionGooglePlayStore, final boolean databaseWasReset, final boolean gameDatabaseWasReset, ServiceResult result) {
        if (minimumClientVersion > 0) {
            mConfigManager.setInt("MinimumClientVersion", minimumClientVersion);
        }

        if (databaseWasReset) {
            mConfigManager.setBoolean("DbReset", true);
        }

        if (gameDatabaseWasReset) {
            mConfigManager.setBoolean("GameDbReset", true);
        }

        // The subclass is called only after the config writes, so its code can already read the
        // updated values.
        onPostExecute(remoteServiceCallId, result);
    }

    /**
     * Subclass hook that receives the parsed result after the shared bookkeeping above.
     */
    public abstract void onPostExecute(int remoteServiceCallId, ServiceResult result);
    /**
     * Redeclared abstract so every concrete subclass must supply its own completion handling.
     */
    @Override
    public abstract void onComplete(int remoteServiceCallId, ServiceResult result);
}
