/*
 * Adapts a remote service callback to an app-model callback. onError turns each
 * RemoteServiceErrorCode into an AppModelErrorCode plus a localized message and forwards both. The
 * three-flag onPostExecute records sync values in the ConfigManager, then hands the result to the
 * subclass's two-argument onPostExecute. Subclasses supply onComplete and that narrower
 * onPostExecute, and they decide what reaches appModelCallback on success.
 */
package com.meldelix.words2.base.remoteservice;

import android.content.Context;

import androidx.annotation.StringRes;

import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.words2.WFApplication;
import com.meldelix.words2.base.appmodel.AppModelCallback;
import com.meldelix.words2.base.appmodel.AppModelErrorCode;
import com.meldelix.words2.config.domain.ConfigManager;
import com.meldelix.wwf2.free.R;

public abstract class SimpleRemoteServiceCallback<ServiceResult, AppModelResult> extends RemoteServiceCallback<ServiceResult> {

    /**
     * This field is public and not final, so it can be replaced or cleared after construction.
     * While it is null, every error notification is dropped.
     */
    public AppModelCallback<AppModelResult> appModelCallback;
    protected Context context;
    private final ConfigManager configManager;

    protected SimpleRemoteServiceCallback(Context context, AppModelCallback<AppModelResult> appModelCallback) {
        this.appModelCallback = appModelCallback;
        // Keeping the application context instead of the passed one stops a long-lived callback
        // from holding an Activity.
        this.context = context.getApplicationContext();
        // Fetched once from the component provider; only onPostExecute uses it.
        this.configManager = W2ComponentProvider.get().provideConfigManager();
    }

    protected SimpleRemoteServiceCallback() {
        this.configManager = null;
    }

    @Override
    public void onError(int remoteServiceCommandRunnerId, RemoteServiceErrorCode errorCode, String errorMessage) {
        // The service's errorMessage is not forwarded; the message comes only from string
        // resources. NoConnection formats its resource with the application's name. Every code not
        // listed here ends in the default branch.
        switch (errorCode) {
            case NoConnection:
                notifyCallbackOnError(AppModelErrorCode.NoConnection, String.format(context.getString(R.string.error_message_internet_connection_required_message), WFApplication.getInstance().getApplicationName()));
                break;
            case Timeout:
                notifyCallbackOnError(AppModelErrorCode.Timeout, R.string.error_message_remote_service_command_timeout);
                break;
            // This case and the default branch produce the same code and text. They differ only in
            // which notifyCallbackOnError overload resolves the string.
            case InternalClientError:
                notifyCallbackOnError(AppModelErrorCode.UnexpectedFailure, R.string.error_message_remote_service_command_unknown_error);
                break;
            case UnauthorizedAccess:
                notifyCallbackOnError(AppModelErrorCode.UnauthorizedAccess, R.string.error_message_remote_service_command_access_unauthorized);
                break;
            case AccountMergeInProgress:
                notifyCallbackOnError(AppModelErrorCode.AccountMergeInProgress, R.string.error_message_remote_service_command_merge_in_progress);
                break;
            case InternalServerError:
                notifyCallbackOnError(AppModelErrorCode.UnknownServerFailure, R.string.error_message_remote_service_command_unknown_server_error);
                break;
            case NoMatchingGoogleUser:
                notifyCallbackOnError(AppModelErrorCode.UserNotFound, R.string.error_message_remote_service_command_no_matching_user_for_google_token);
                break;
            default:
                notifyCallbackOnError(AppModelErrorCode.UnexpectedFailure, context.getString(R.string.error_message_remote_service_command_unknown_error));
                break;
        }
    }

    /**
     * Resolves the resource through the stored context, then delegates, so both overloads share
     * the same null check on appModelCallback.
     */
    protected void notifyCallbackOnError(AppModelErrorCode appModelErrorCode, @StringRes int errorMessageResourceId) {
        notifyCallbackOnError(appModelErrorCode, context.getString(errorMessageResourceId));
    }

    /**
     * The second argument is finished message text, not a resource id, and is passed on unchanged.
     */
    protected void notifyCallbackOnError(AppModelErrorCode appModelErrorCode, String errorMessageResourceId) {
        if (appModelCallback != null) {
            appModelCallback.onError(appModelErrorCode, errorMessageResourceId);
        }
    }

    @Override
    public void onPostExecute(int remoteServiceCommandRunnerId, int totalSyncTimeMs, int itemCount, boolean databaseCorrupted, boolean gameDatabaseCorrupted, ServiceResult remoteServiceResult) {
        // Only a positive value is written, so zero or a negative value leaves the stored setting
        // as it was.
        if (totalSyncTimeMs > 0) {
            configManager.setInt("MinimumClientVersion", totalSyncTimeMs);
        }

        // This class only ever writes true for either flag and never clears it.
        if (databaseCorrupted) {
            configManager.setBoolean("DbReset", true);
        }

        if (gameDatabaseCorrupted) {
            configManager.setBoolean("GameDbReset", true);
        }

        // Runs after the config writes, so the subclass sees those values already stored.
        onPostExecute(remoteServiceCommandRunnerId, remoteServiceResult);
    }

    @Override
    public abstract void onComplete(int remoteServiceCommandRunnerId, ServiceResult remoteServiceResult);

    /**
     * Receives only the runner id and result; the timing and corruption arguments are handled by
     * the overload above.
     */
    public abstract void onPostExecute(int remoteServiceCommandRunnerId, ServiceResult remoteServiceResult);
}
