/*
 * Adapts remote service results to an app-model callback. Errors arrive as RemoteServiceErrorCode
 * values and are turned into an AppModelErrorCode plus a localized message for appModelCallback.
 * The six-argument onPostExecute first records any minimum client version and reset flags in the
 * config manager, then passes control to the subclass's two-argument onPostExecute. Subclasses
 * supply onComplete and that shorter onPostExecute.
 */
package com.meldelix.wwf3.base.remoteservice;

import android.content.Context;

import com.meldelix.wwf3.R;
import com.meldelix.wwf3.W2ComponentProvider;
import com.meldelix.wwf3.WFApplication;
import com.meldelix.words2.base.appmodel.AppModelCallback;
import com.meldelix.words2.base.appmodel.AppModelErrorCode;
import com.meldelix.words2.config.domain.ConfigManager;

/**
 * Convenience class to wrap IRemoteServiceCallback, simplifying the use when one callback is
 * required with simple onComplete/OnError methods with error parameters to handle.
 */
public abstract class SimpleRemoteServiceCallback<ServiceResult, AppModelResult> extends RemoteServiceCallback<ServiceResult> {
    public Context context;
    public AppModelCallback<AppModelResult> appModelCallback;
    public final ConfigManager configManager;

    public SimpleRemoteServiceCallback(Context context,
            AppModelCallback<AppModelResult> appModelCallback) {
        this.appModelCallback = appModelCallback;
        // Only the application context is kept, not the Context that was passed in.
        this.context = context.getApplicationContext();
        this.configManager = W2ComponentProvider.get().provideConfigManager();
    }

    /**
     * Leaves context, appModelCallback and configManager null. onError and the six-argument
     * onPostExecute may read context and configManager, so they expect the two-argument
     * constructor.
     */
    public SimpleRemoteServiceCallback() {
        this.configManager = null;
    }

    @Override
    public abstract void onComplete(int commandId, ServiceResult result);

    public abstract void onPostExecute(int commandId, ServiceResult result);

    public void notifyCallbackOnError(AppModelErrorCode errorCode, int errorMessageId) {
        // Resolves the string resource through the stored context before forwarding it.
        notifyCallbackOnError(errorCode, context.getString(errorMessageId));
    }

    public void notifyCallbackOnError(AppModelErrorCode appModelErrorCode, String errorMessage) {
        // With no app-model callback, the error is dropped silently.
        if (appModelCallback != null) {
            appModelCallback.onError(appModelErrorCode, errorMessage);
        }
    }

    /**
     * Map network level errors to more detailed application level errors
     */
    @Override
    public void onError(int commandId, RemoteServiceErrorCode errorCode, String errorMessage) {
        // Starts as UnexpectedFailure, which the default branch uses for codes with no case of
        // their own, such as UserNotFound or InvalidMove.
        AppModelErrorCode appModelErrorCode = AppModelErrorCode.UnexpectedFailure;
        String resultErrorMessage;
        switch (errorCode) {
            case Timeout:
                appModelErrorCode = AppModelErrorCode.Timeout;
                notifyCallbackOnError(appModelErrorCode, R.string.error_message_remote_service_command_timeout);
                break;
            case NoConnection:
                appModelErrorCode = AppModelErrorCode.NoConnection;
                resultErrorMessage = context.getString(R.string.error_message_internet_connection_required_message);
                // The resource string is a format string filled in with the application name.
                resultErrorMessage = String.format(resultErrorMessage, WFApplication.getInstance().getApplicationName());
                notifyCallbackOnError(appModelErrorCode, resultErrorMessage);
                break;
            case InternalServerError:
                appModelErrorCode = AppModelErrorCode.UnknownServerFailure;
                notifyCallbackOnError(appModelErrorCode, R.string.error_message_remote_service_command_unknown_server_error);
                break;
            case InternalClientError:
                appModelErrorCode = AppModelErrorCode.UnexpectedFailure;
                notifyCallbackOnError(appModelErrorCode, R.string.error_message_remote_service_command_unknown_error);
                break;
            case UnauthorizedAccess:
                appModelErrorCode = AppModelErrorCode.UnauthorizedAccess;
                notifyCallbackOnError(appModelErrorCode, R.string.error_message_remote_service_command_access_unauthorized);
                break;
            case AccountMergeInProgress:
                appModelErrorCode = AppModelErrorCode.AccountMergeInProgress;
                notifyCallbackOnError(appModelErrorCode, R.string.error_message_remote_service_command_merge_in_progress);
                break;
            case NoMatchingGoogleUser:
                appModelErrorCode = AppModelErrorCode.UserNotFound;
                notifyCallbackOnError(appModelErrorCode, R.string.error_message_remote_service_command_no_matching_user_for_google_token);
                break;
            default:
                notifyCallbackOnError(appModelErrorCode, R.string.error_message_remote_service_command_unknown_error);
        }
    }

    @Override
    public void onPostExecute(int remoteServiceCommandId, int newVersion, int newHelpUrlCount,
            boolean dbReset, boolean gameDbReset, ServiceResult result) {
        // Only a positive version is stored, so a value of 0 leaves the saved MinimumClientVersion
        // unchanged.
        if (newVersion > 0) {
            configManager.setInt("MinimumClientVersion", newVersion);
        }

        // The reset flags are only ever set to true here; this method never clears them.
        if (dbReset) {
            configManager.setBoolean("DbReset", true);
        }

        if (gameDbReset) {
            configManager.setBoolean("GameDbReset", true);
        }

        // Runs after the config writes, so the subclass already sees the updated values.
        onPostExecute(remoteServiceCommandId, result);
    }
}
