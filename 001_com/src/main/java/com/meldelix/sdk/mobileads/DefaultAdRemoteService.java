/*
 * Talks to the remote ad engine for the SDK: it selects ads for slots, reports events, validates
 * incentivized credits and verifies reward grants. Every request goes through callAdEngine, which
 * merges the global and per-call targeting parameters into the call context. It then goes through
 * callApi, which opens a user session through the AuthProvider, attaches its token, executes the
 * call and retries once with a fresh session on auth errors. Results come back through
 * TimestampedCompletionBlock callbacks that carry auth and call durations, and the select-ads path
 * forwards these to the AdReportService. Delayed retries are posted on the main-thread Handler
 * created in start(), so start() must run before any of them; destroy() cancels pending retries
 * and clears the global targeting parameters.
 */
package com.meldelix.sdk.mobileads;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.chartboost.heliumsdk.impl.CompletionBlockUtil;
import com.meldelix.sdk.mobileads.adengine.AdEngineMethodCall;
import com.meldelix.sdk.mobileads.model.IncentivizedReward;
import com.meldelix.sdk.mobileads.adengine.AdEngineResult;
import com.meldelix.sdk.mobileads.adengine.CompleteActivityCall;
import com.meldelix.sdk.mobileads.adengine.CompleteActivityListener;
import com.meldelix.sdk.mobileads.adengine.CompleteActivityResult;
import com.meldelix.sdk.mobileads.adengine.ReportCall;
import com.meldelix.sdk.mobileads.adengine.ReportResult;
import com.meldelix.sdk.mobileads.adengine.RewardGrantVerificationCall;
import com.meldelix.sdk.mobileads.adengine.RewardGrantVerificationResult;
import com.meldelix.sdk.mobileads.adengine.SelectAdsCall;
import com.meldelix.sdk.mobileads.adengine.SelectAdsResult;
import com.meldelix.sdk.mobileads.auth.AbstractAuthCallback;
import com.meldelix.sdk.mobileads.auth.AnonymousSession;
import com.meldelix.sdk.mobileads.auth.AuthProvider;
import com.meldelix.sdk.mobileads.config.ClientConfigOptions;
import com.meldelix.sdk.mobileads.execution.CompletionBlock;
import com.meldelix.sdk.mobileads.model.AdEvent;
import com.meldelix.sdk.mobileads.model.AdSlotResult;
import com.meldelix.sdk.mobileads.model.IncentivizedCredit;
import com.meldelix.sdk.mobileads.network.SimpleHttpRequest;
import com.meldelix.sdk.mobileads.network.SimpleHttpResponse;
import com.meldelix.sdk.mobileads.service.ApiCall;
import com.meldelix.sdk.mobileads.util.AdLog;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds the state that every call shares: the configuration, global targeting parameters, auth
 * provider and client id come from the constructor, while the context, handler and user agent come
 * from start().
 */
public class DefaultAdRemoteService implements AdRemoteService {

    /**
     * Common error codes from the ad engine
     */
    private static final int E_W2E_EXCEEDED_LIMIT_FOR_TIME_PERIOD = 40961;
    /**
     * Together with E_W2E_EXCEEDED_LIMIT_FOR_TIME_PERIOD this bounds an inclusive range of codes
     * that shouldRetryForCompleteActivityError treats as not retryable; for example 40962 falls
     * inside it, while 40960 and 40965 do not.
     */
    private static final int E_W2E_REWARD_CLAIMED = 40964;

    private static final String LOG_TAG = "DefaultAdRemoteService";

    /**
     * Receives the final outcome of selectAdsInternal, after any retries, together with the
     * original request arguments and the timings measured along the way, so the caller can report
     * the attempt without keeping its own state. functionCallStartTime is the start timestamp of
     * the attempt that produced the result, not of the first attempt.
     */
    public interface SelectAdsInternalListener {

        /**
         * Called only when the result failed and no retry was scheduled; cause is the value from
         * getFailedAdsCause.
         */
        void onFailure(
                SelectAdsResult result,
                List<String> slotNames,
                String configKeyPrefix,
                AdTargetingParameters override,
                long callTime,
                long authTime,
                long functionCallStartTime,
                long prepareSelectAdsTimeMs,
                int currentRetry,
                AdEvent.FailedSelectAdsCause cause
        );

        /**
         * Called as soon as result.isSuccess() holds, whatever the attempt number.
         */
        void onSuccess(
                SelectAdsResult result,
                List<String> slotNames,
                String configKeyPrefix,
                AdTargetingParameters override,
                long callTime,
                long authTime,
                long functionCallStartTime,
                long prepareSelectAdsTimeMs,
                int currentRetry
        );
    }

    /**
     * Created in start() on the context's main looper and cleared by destroy(); every delayed
     * retry and runOnMainThread posts through it, so retries run on the main thread.
     */
    public Handler mMainHandler;
    /**
     * Set in start(); used to build calls and to check network connectivity in getFailedAdsCause.
     */
    public Context mContext;
    /**
     * Optional: every use is guarded by a null check, so with no service set all reporting steps
     * are skipped.
     */
    public AdReportService mReportService;

    public final AdConfiguration mConfiguration;
    /**
     * Shared by every ad engine call: callAdEngine writes these into each call's context, and the
     * add and remove methods change them for later calls.
     */
    public final AdTargetingParameters mGlobalTargetingParameters;
    /**
     * May be null; passed to every call in callAdEngine, and setAdEngineUrlOverride changes it
     * only for calls made afterwards.
     */
    public String mAdEngineUrlOverride;
    /**
     * Filled by getDefaultUserAgent in start() and sent as device.userAgent with each select-ads
     * request.
     */
    public String mUserAgent;
    public AuthProvider mAuthProvider;
    /**
     * Sent with select-ads, report and complete-activity calls, and copied into the configuration
     * after each select-ads result.
     */
    public int mClientId;


    /**
     * Stores only the dependencies; the context, handler and user agent stay null until start()
     * runs.
     */
    public DefaultAdRemoteService(AuthProvider authProvider,
                                  AdConfiguration configuration,
                                  int clientId, AdTargetingParameters globalTargetingParams, String adEngineUrlOverride) {
        super();
        mConfiguration = configuration;
        mGlobalTargetingParameters = globalTargetingParams;
        mAdEngineUrlOverride = adEngineUrlOverride;
        mAuthProvider = authProvider;
        mClientId = clientId;
    }


    /**
     * Makes an ad engine call, authorizing if necessary, retrying once with a forced auth refresh if the call fails
     * with an auth error
     */
    private <Result extends AdEngineResult> void callApi(final ApiCall<Result> call,
                                                         final boolean alreadyTriedUserLevelAuth,
                                                         final TimestampedCompletionBlock<Result> listener) {
        // Measure how long the session initialization takes
        final long authStartTime = System.currentTimeMillis();
        // Session setup comes first and the request is executed only from onSuccess, so the token
        // is set before execute is called.
        mAuthProvider.initializeUserSession(new AbstractAuthCallback(alreadyTriedUserLevelAuth) {
            @Override
            public void onError(String errorMessage) {
                // authMs is recorded even when session setup fails, so timing reports also cover
                // failed auth.
                listener.authMs = System.currentTimeMillis() - authStartTime;
                if (AdLog.isEnabled()) {
                    AdLog.e(LOG_TAG, "Failed to initialize session: " + errorMessage);
                }

                // No request is sent; a result is built from an error-only response so the
                // listener still receives a result through its normal path.
                listener.onComplete(call.createResult(new SimpleHttpResponse(
                        errorMessage)));

            }

            @Override
            public void onSuccess(final AnonymousSession userSession) {
                listener.authMs = System.currentTimeMillis() - authStartTime;
                // callMs is measured from here, after auth, so it excludes session setup.
                final long callStartTime = System.currentTimeMillis();
                //make the API call
                call.setToken(userSession.getApiToken());
                call.execute(new CompletionBlock<Result>() {
                    @Override
                    public boolean runOnBackgroundThread() {
                        // Delegates the thread choice for the completion callback to CompletionBlockUtil.isBlocked.
                        return CompletionBlockUtil.isBlocked(this);
                    }

                    @Override
                    public void onComplete(
                            Result result) {
                        listener.callMs = System.currentTimeMillis() - callStartTime;
                        // An auth-expired or core-auth error on the first attempt calls callApi
                        // again with alreadyTriedUserLevelAuth true, which repeats session setup
                        // and overwrites authMs and callMs; a second auth error is passed on as
                        // is, so one call makes at most two requests.
                        if (result.hasAuthSessionExpiredError() || result.hasCoreAuthExceptionError()) {
                            //if auth already failed, no need to try again
                            if (alreadyTriedUserLevelAuth) {
                                listener.callMs = System.currentTimeMillis() - callStartTime;
                                listener.onComplete(result);
                            } else {
                                //authSessionExpired exception, so try again
                                callApi(call, true, listener);
                            }
                        } else {
                            // Any other result, success or failure, goes to the listener
                            // unchanged; non-auth failures are not retried here.
                            listener.onComplete(result);
                        }
                    }
                });
            }

        });
    }

    /**
     * Schedules the first reward validation attempt after the configured initial delay.
     */
    @Override
    public void completeActivity(final Context context, final IncentivizedCredit incentivizedCredit,
                                 final CompleteActivityListener listener) {
        // Attempt 0 uses the configured initial delay rather than the power formula, so even the
        // first validation waits; for example an initial delay of 1.5 s posts the first attempt
        // after 1500 ms.
        scheduleRetryForCompleteActivity(context, incentivizedCredit, listener, 0);
    }

    /**
     * Runs one validation attempt and decides what follows: the reward on success, a delayed
     * retry, or a failure callback once the credit's notification count reaches the configured
     * credit retry limit. Start, success and failure of each attempt are reported to the report
     * service.
     */
    private void completeActivityInternal(final Context context, final IncentivizedCredit incentivizedCredit,
                                          final CompleteActivityListener listener, final int currentRetry) {
        final CompleteActivityCall completeActivityCall = new CompleteActivityCall(context,
                incentivizedCredit, mClientId);

        final String adSlotName = incentivizedCredit.getAdSlotName();
        final String impressionId = incentivizedCredit.getImpressionId();
        if (mReportService != null) {
            mReportService.reportActivityRewardValidationStarted(adSlotName, impressionId);
        }
        callAdEngine(completeActivityCall, null, new TimestampedCompletionBlock<CompleteActivityResult>() {
            @Override
            public void onComplete(CompleteActivityResult result) {
                // A successful result without a reward still counts as a failure and goes through
                // the error parsing below.
                if (result.isSuccess()) {
                    IncentivizedReward reward = result.getReward();
                    if (reward != null) {
                        if (mReportService != null) {
                            mReportService.reportActivityRewardValidationSuccess(adSlotName, impressionId);
                        }
                        listener.onCompleteActivitySuccess(reward);
                    } else {
                        if (mReportService != null) {
                            mReportService.reportActivityRewardValidationFailed(adSlotName, impressionId);
                        }
                        // These defaults hold when the result has no errors array; -1 lies below
                        // the non-retryable range, so by code alone it counts as retryable.
                        int errorCode = -1;
                        String errorDescription = "Unknown error";
                        boolean shouldRetry = false;
                        boolean shouldRetryEnabled = false;
                        try {
                            JSONArray errors = result.getErrors();
                            if (errors != null && errors.length() > 0) {
                                // Only the first error is read. If description is absent,
                                // getString throws after code has been read, so both retry flags
                                // keep their false defaults.
                                JSONObject errorObj = errors.getJSONObject(0);
                                errorCode = errorObj.optInt("code");
                                errorDescription = errorObj.getString("description");
                                shouldRetry = errorObj.optBoolean("shouldRetry", false);
                                shouldRetryEnabled = errorObj.optBoolean("shouldRetryEnabled", false);
                            }
                        } catch (JSONException e) {
                            if (AdLog.isEnabled()) {
                                AdLog.d(LOG_TAG, "Unexpected format of error message");
                            }
                        }

                        // A retry needs the attempt number below the validation retry limit and
                        // the credit still marked in progress; then an explicit shouldRetry flag
                        // decides when shouldRetryEnabled is set, and otherwise the error code
                        // does.
                        if (shouldRetryForCompleteActivity(shouldRetryEnabled, shouldRetry, errorCode, incentivizedCredit, currentRetry)) {
                            // The validation request stays in progress for the scheduled retry
                            scheduleRetryForCompleteActivity(context, incentivizedCredit, listener,
                                    currentRetry + 1);
                            // Leaving before the reset at the end keeps the in-progress mark that
                            // shouldRetryForCompleteActivity checks on the next attempt.
                            return;
                        } else {
                            // Parsed as (shouldRetryEnabled && !shouldRetry) || non-retryable
                            // code: when the server refuses a retry, or the code lies in the 40961
                            // to 40964 range, the notification count is raised to the limit so the
                            // check below reports the failure now; for example code 40964 with no
                            // flags does this.
                            if (shouldRetryEnabled && !shouldRetry || !shouldRetryForCompleteActivityError(errorCode)) {
                                incentivizedCredit.setNotificationCount(mConfiguration.getIncentivizedCreditRetryLimit());
                            }

                            /* Notify onCompleteActivityFailure only if retry limit is reached */
                            if (incentivizedCredit.getNotificationCount() >= mConfiguration.getIncentivizedCreditRetryLimit()) {
                                listener.onCompleteActivityFailure(Integer.toString(errorCode), errorDescription);
                            }
                        }
                    }
                } else {
                    // A failed result gets no retry from here; the listener is told only if the
                    // notification count already reached the limit, and it gets the result's error
                    // type and message instead of a parsed code.
                    if (mReportService != null) {
                        mReportService.reportActivityRewardValidationFailed(adSlotName, impressionId);
                    }
                    if (incentivizedCredit.getNotificationCount() >= mConfiguration.getIncentivizedCreditRetryLimit()) {
                        listener.onCompleteActivityFailure(result.getErrorType(), result.getErrorMessage());
                    }
                }
                // Reached on every path that schedules no retry, ending the validation so
                // shouldRetryForCompleteActivity refuses any later retry for this credit.
                incentivizedCredit.setExpValidationReqInProgress(false);
            }
        });
    }

    /**
     * Verifies the reward grant with the ad engine, retrying with Fibonacci backoff on connection or server errors
     *
     * @param context      the calling application / activity context
     * @param credit       the incentivized credit that represents the virtual currency reward
     * @param adUnitId     the ad unit id
     * @param currentRetry the current retry number
     */
    @Override
    public void verifyRewardGrant(final Context context, final IncentivizedCredit credit, final String adUnitId, final int currentRetry) {
        // Each attempt builds a new call from the same credit and ad unit id; the result is used
        // only to decide whether to retry, and no listener is told the outcome.
        final RewardGrantVerificationCall call = new RewardGrantVerificationCall(context, credit, adUnitId);
        callAdEngine(call, null, new TimestampedCompletionBlock<RewardGrantVerificationResult>() {
            @Override
            public void onComplete(RewardGrantVerificationResult result) {
                // Trace from currentRetry 0 with a server error every time: retries 1 to 4 are
                // scheduled after 1, 1, 2 and 3 seconds, and attempt 4 stops because 4 is not
                // below 4, so at most five requests are made.
                if (shouldRetryForRewardedAdComplete(currentRetry,
                        result.getHttpResponse().getStatusCode())) {
                    scheduleRetryForRewardAdComplete(context, credit, adUnitId, currentRetry + 1);
                }
            }
        });
    }

    /**
     * Posts a validation attempt to the main handler after a delay in seconds from the
     * configuration: the initial delay for attempt 0, and retryDelayBase raised to the attempt
     * number after that.
     */
    private void scheduleRetryForCompleteActivity(final Context context, final IncentivizedCredit credit,
                                                  final CompleteActivityListener listener, final int currentRetry) {
        double initialDelayInSeconds = mConfiguration.getIncentivizedCreditValidationInitialDelayInSeconds();
        double retryDelayBase = mConfiguration.getIncentivizedCreditValidationRetryDelayBase();
        if (currentRetry > 0) {
            // Only the base decides later delays; for example base 2 gives 2 s, 4 s and 8 s for
            // retries 1, 2 and 3, whatever the initial delay is.
            initialDelayInSeconds = Math.pow(retryDelayBase, currentRetry);
        }
        // Multiply by 1000 to convert from seconds to milliseconds
        long delayMs = (long) (initialDelayInSeconds * 1000);

        if (AdLog.isEnabled()) {
            AdLog.d(LOG_TAG, "Scheduling completeActivityInternal for attempt:" + currentRetry + " with a delay of: " + initialDelayInSeconds + " and delayMs of: " + delayMs + " notification count: " + credit.getNotificationCount());
        }
        // The task runs on the main looper, and removeCallbacksAndMessages in destroy() drops a
        // pending attempt, so a destroyed service stops validating.
        mMainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                completeActivityInternal(context, credit, listener, currentRetry);
            }
        }, delayMs);
    }

    /**
     * The delay is whole seconds from fibonacciBackoffDelay, so retry 1 waits 1000 ms and retry 4
     * waits 3000 ms. The posted task calls verifyRewardGrant again with the new attempt number,
     * and that call decides on the next retry.
     */
    private void scheduleRetryForRewardAdComplete(final Context context, final IncentivizedCredit credit, final String adUnitId, final int currentRetry) {
        long delayMs = fibonacciBackoffDelay(currentRetry) * 1000L; // schedule using Fibonacci backoff
        if (AdLog.isEnabled()) {
            AdLog.d(LOG_TAG, "Scheduling RewardedAdCompleteCall for attempt:"
                    + currentRetry + " with a delay of: " + delayMs);
        }
        mMainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                verifyRewardGrant(context, credit, adUnitId, currentRetry);
            }
        }, delayMs);
    }

    /**
     * Returns the delay in seconds for an attempt: 0 for zero or negative input, a table value for
     * 1 to 4, and beyond the table it keeps summing the last two values; for example 5 gives 2 + 3
     * = 5 and 6 gives 3 + 5 = 8.
     */
    private static int fibonacciBackoffDelay(int currentRetry) {
        int[] fibonacciNumbers = {0, 1, 1, 2, 3}; // 0s, 1s, 1s, 2s, 3s
        if (currentRetry <= 0) {
            return fibonacciNumbers[0];
        }
        if (currentRetry < fibonacciNumbers.length) {
            return fibonacciNumbers[currentRetry];
        }
        int secondLastBackoff = fibonacciNumbers[fibonacciNumbers.length - 2];
        int lastBackoff = fibonacciNumbers[fibonacciNumbers.length - 1];
        // The loop starts from the last two table entries, 2 and 3, and advances once per attempt
        // past the table, so its body runs currentRetry - 4 times.
        for (int i = fibonacciNumbers.length; i <= currentRetry; i++) {
            int temp = secondLastBackoff + lastBackoff;
            secondLastBackoff = lastBackoff;
            lastBackoff = temp;
        }
        return lastBackoff;
    }

    private boolean shouldRetryForCompleteActivity(final boolean shouldRetryEnabled,
                                                   final boolean shouldRetry,
                                                   int errorCode,
                                                   final IncentivizedCredit credit,
                                                   final int currentRetry) {
        // This is the validation retry limit, which is separate from the credit retry limit that
        // gates the failure callback.
        final int maxRetries = mConfiguration.getIncentivizedCreditValidationRetryLimit();
        if (AdLog.isEnabled()) {
            AdLog.d(LOG_TAG, "shouldRetryForCompleteActivity for attempt:" + currentRetry + " maxAttempt: " + maxRetries + " notification count: " + credit.getNotificationCount());
        }
        // Both conditions must hold; for example with a limit of 3, attempt 3 is refused even when
        // the server asks for a retry.
        if (currentRetry < maxRetries && credit.isExpValidationReqInProgress()) {
            if (shouldRetryEnabled) {
                //If the error carries an explicit "shouldRetry" flag, use it
                return shouldRetry;
            }
            return shouldRetryForCompleteActivityError(errorCode);
        }
        return false;
    }

    /**
     * @param errorCode the error code returned by the ad engine
     * @return True if errorCode is outside the range of non-retryable reward error codes
     */
    private boolean shouldRetryForCompleteActivityError(int errorCode) {
        // Inclusive range check: only codes from E_W2E_EXCEEDED_LIMIT_FOR_TIME_PERIOD to
        // E_W2E_REWARD_CLAIMED return false, so the default -1 and the 0 that optInt gives for a
        // missing code both count as retryable.
        return errorCode < E_W2E_EXCEEDED_LIMIT_FOR_TIME_PERIOD ||
                errorCode > E_W2E_REWARD_CLAIMED;
    }

    /**
     * Checks if a retry should be scheduled for the reward verification call
     *
     * @param currentRetry the current retry
     * @param statusCode   the http status code
     * @return true if a retry should be scheduled
     */
    private boolean shouldRetryForRewardedAdComplete(final int currentRetry, int statusCode) {
        // should be true if there is a connection error (-1) or server-side error (>= 500)
        boolean retryStatus = statusCode == -1 || statusCode >= 500;
        // The 4 caps the attempt number, not the count of retries: attempts 0 through 3 may
        // schedule a next one. Client errors such as 404 and success statuses never cause a retry.
        return retryStatus && currentRetry < 4;
    }

    /**
     * Order matters: connectivity is checked before the result, so any failure while the device
     * has no data network counts as Offline, even an HTTP error. With a network, a non-200 status
     * is Http; a 200 with a core auth error is AuthException before AuthExpired is checked; a 200
     * without data is NoData; anything else is InvalidData.
     */
    public AdEvent.FailedSelectAdsCause getFailedAdsCause(AdEngineResult result) {
        AdEvent.FailedSelectAdsCause cause;

        if (!SimpleHttpRequest.isDataNetworkConnected(mContext)) {
            cause = AdEvent.FailedSelectAdsCause.Offline;
        } else if (result.getHttpResponse().getStatusCode() != HttpURLConnection.HTTP_OK) {
            cause = AdEvent.FailedSelectAdsCause.Http;
        } else if (result.hasCoreAuthExceptionError()) {
            cause = AdEvent.FailedSelectAdsCause.AuthException;
        } else if (result.hasAuthSessionExpiredError()) {
            cause = AdEvent.FailedSelectAdsCause.AuthExpired;
        } else if (!result.hasData()) {
            cause = AdEvent.FailedSelectAdsCause.NoData;
        } else {
            cause = AdEvent.FailedSelectAdsCause.InvalidData;
        }
        return cause;
    }

    @Override
    public void selectAds(final List<String> slotNames,
                          final String configKeyPrefix,
                          final AdTargetingParameters targetingParamOverrides,
                          final int maxWaterfallLineItems,
                          final SelectAdsListener listener) {
        // Calls the internal path with retries off, a nextBidTimeout of 0 and a retry limit of 0,
        // so the single result goes straight to onSuccess or onFailure.
        selectAdsInternal(slotNames, configKeyPrefix,
                targetingParamOverrides, maxWaterfallLineItems, 0,
                false, 0, 0, new SelectAdsInternalListener() {

                    // Both outcomes go through this method, so the listener is called on failure
                    // too, with whatever ads the failed result holds.
                    private void onComplete(SelectAdsResult result, List<String> slotNames, String configKeyPrefix) {
                        if (listener == null) {
                            return;
                        }

                        // Session identifiers are copied into the configuration before the
                        // listener runs, so a listener that reads the configuration sees the
                        // current session's values.
                        updateAdConfigurationFromUserSession();

                        Map<String, AdSlotResult> resultMap = result.getAds();
                        // A parallel-interstitial listener gets the slot names and the map keyed
                        // by slot; any other listener gets a new list of the map's values without
                        // keys.
                        if (listener instanceof ParallelInterstitialController.PALSelectAdsListener) {
                            ((ParallelInterstitialController.PALSelectAdsListener) listener).onSelectAdsComplete(
                                    slotNames, configKeyPrefix, resultMap);
                        } else {
                            listener.onSelectAdsComplete(configKeyPrefix,
                                    new ArrayList<>(resultMap.values()));
                        }
                    }

                    @Override
                    public void onSuccess(SelectAdsResult result, List<String> slotNames,
                                          String configKeyPrefix,
                                          AdTargetingParameters override,
                                          long callMs, long authMs,
                                          long startTime,
                                          long prepareSelectAdsTimeMs,
                                          int currentRetry) {
                        // overAllMs runs from the start of selectAdsInternal, so it includes
                        // preparation, auth and the request.
                        long overAllMs = System.currentTimeMillis() - startTime;
                        onComplete(result, slotNames, configKeyPrefix);

                        AdLog.d(LOG_TAG, "selectAds succeeded " +
                                "for requestId: " + configKeyPrefix + " targetingParamOverrides: " +
                                override + " and slotNames: " + Arrays.toString(slotNames.toArray()));
                        // This path always reports a next-bid value of 0.
                        reportSelectAdsSuccess(slotNames, configKeyPrefix, overAllMs, callMs, authMs, prepareSelectAdsTimeMs, 0L);
                    }

                    @Override
                    public void onFailure(SelectAdsResult result,
                                          List<String> slotNames,
                                          String configKeyPrefix,
                                          AdTargetingParameters override,
                                          long callMs, long authMs,
                                          long startTime,
                                          long prepareSelectAdsTimeMs,
                                          int currentRetry,
                                          AdEvent.FailedSelectAdsCause cause) {
                        long overAllMs = System.currentTimeMillis() - startTime;

                        onComplete(result, slotNames, configKeyPrefix);

                        AdLog.d(LOG_TAG, "selectAds failed " +
                                "for requestId: " + configKeyPrefix + " targetingParamOverrides: " +
                                override + " slotNames: " + Arrays.toString(slotNames.toArray()) + " and error message: " + result.getErrorMessage());
                        // Reporting happens even when the listener is null, because onComplete
                        // only skips the listener callback.
                        reportSelectAdsFailure(slotNames, configKeyPrefix, overAllMs, callMs, authMs, prepareSelectAdsTimeMs, cause, result);
                    }
                });
    }

    /**
     * Builds and sends one select-ads attempt. Every result goes to handleSelectAdsInternalResult,
     * which either calls the listener or schedules another attempt through retrySelectAdsInternal,
     * and startTime is reset on each attempt.
     */
    public void selectAdsInternal(final List<String> slotNames,
                                  final String configKeyPrefix,
                                  final AdTargetingParameters targetingParamOverrides,
                                  final int maxWaterfallLineItems,
                                  final int nextBidTimeout,
                                  final boolean allowRetry,
                                  final int currentRetry,
                                  final int maxRetryCount,
                                  final SelectAdsInternalListener listener) {

        final long startTime = System.currentTimeMillis();

        AdLog.d(LOG_TAG, "selectAds called " +
                "for requestId: " + configKeyPrefix + " targetingParamOverrides: " +
                targetingParamOverrides + " and slotNames: " + Arrays.toString(slotNames.toArray()));

        // An empty list sends nothing and makes no listener call.
        if (slotNames.size() != 0) {
            final long startPrepareSelectCallTimeMs = System.currentTimeMillis();

            SelectAdsCall selectAdsCall = new SelectAdsCall(mContext, slotNames, configKeyPrefix, mClientId);
            selectAdsCall.setContextParameter("device.userAgent", mUserAgent);
            selectAdsCall.setContextParameter("client.maxWaterfallLineItems", maxWaterfallLineItems);
            selectAdsCall.setContextParameter("madConfiguration.version", mConfiguration.getConfigVersion());
            selectAdsCall.setConnectionTimeout(nextBidTimeout);

            // The installed-games list is attached as a JSON array only when it has entries, so an
            // empty list sends no user.gamelist key.
            List<Long> xPromoInstalledGames = mConfiguration.getXPromoInstalledGames();
            if (!xPromoInstalledGames.isEmpty()) {
                selectAdsCall.setContextParameter("user.gamelist", new JSONArray(xPromoInstalledGames));
            }
            // Measures only the building of the call, not auth or the request; the value is
            // reported separately.
            final long prepareSelectAdsTime = System.currentTimeMillis() - startPrepareSelectCallTimeMs;

            // callMs and authMs are read from the block after callApi has set them, so they
            // describe this attempt's auth and request.
            callAdEngine(selectAdsCall, targetingParamOverrides, new TimestampedCompletionBlock<SelectAdsResult>() {
                @Override
                public void onComplete(SelectAdsResult result) {
                    handleSelectAdsInternalResult(result, slotNames, configKeyPrefix, targetingParamOverrides,
                            maxWaterfallLineItems, callMs, authMs, startTime, prepareSelectAdsTime, nextBidTimeout,
                            allowRetry, currentRetry, maxRetryCount, listener);
                }
            });
        } else {
            AdLog.d(LOG_TAG, "Skipping selectAds() call because slotName is null or empty");
        }
    }

    public void handleSelectAdsInternalResult(final SelectAdsResult result,
                                              final List<String> slotNames,
                                              final String configKeyPrefix,
                                              final AdTargetingParameters targetingParamOverrides,
                                              final int maxWaterfallLineItems,
                                              final long callTime,
                                              final long authTime,
                                              final long startTime,
                                              final long prepareSelectAdsTimeMs,
                                              final int nextBidTimeout,
                                              final boolean allowRetry,
                                              final int currentRetry,
                                              final int maxRetryCount,
                                              final SelectAdsInternalListener listener) {

        if (result.isSuccess()) {
            listener.onSuccess(result, slotNames, configKeyPrefix, targetingParamOverrides,
                    callTime, authTime, startTime, prepareSelectAdsTimeMs, currentRetry);
        } else {
            // The cause is computed once per failure, so the retry decision and the final report
            // use the same classification.
            AdEvent.FailedSelectAdsCause cause = getFailedAdsCause(result);
            // A retry needs both allowRetry from the caller and shouldRetry; selectAds passes
            // false, so it never retries.
            if (allowRetry && shouldRetry(cause, currentRetry, maxRetryCount)) {
                retrySelectAdsInternal(slotNames, configKeyPrefix, targetingParamOverrides,
                        maxWaterfallLineItems, nextBidTimeout, currentRetry, maxRetryCount, listener);
            } else {
                listener.onFailure(result, slotNames, configKeyPrefix, targetingParamOverrides,
                        callTime, authTime, startTime, prepareSelectAdsTimeMs, currentRetry, cause);
            }
        }
    }

    /**
     * Schedules a retry of selectAdsInternal with an exponentially growing delay
     */
    public void retrySelectAdsInternal(final List<String> slotNames,
                                       final String configKeyPrefix,
                                       final AdTargetingParameters targetingParamOverrides,
                                       final int maxWaterfallLineItems,
                                       final int nextBidTimeout,
                                       final int currentRetry,
                                       final int maxRetryCount,
                                       final SelectAdsInternalListener listener) {

        // The attempt number goes up before the delay is computed, so the first retry uses
        // exponent 0.
        final int newRetry = currentRetry + 1;

        long retryDelayInMs = 0;
        // newRetry is at least 1 whenever currentRetry is zero or more; for example an initial
        // delay of 0.5 s and a multiplier of 2 give 500, 1000 and 2000 ms for retries 1, 2 and 3.
        if (newRetry > 0) {
            final double initialDelayInSeconds = mConfiguration.getSelectAdsRetryDelayInitial();
            // Multiply by 1000 to convert from seconds to milliseconds
            final double initialDelayInMs = initialDelayInSeconds * 1000L;
            final double retryMultiplier = mConfiguration.getSelectAdsRetryDelayMultiplier();
            retryDelayInMs = (long) (initialDelayInMs * Math.pow(retryMultiplier, newRetry - 1));
        }

        // The retried attempt passes allowRetry true and the same maxRetryCount, so shouldRetry
        // keeps counting toward the same limit.
        mMainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                selectAdsInternal(slotNames, configKeyPrefix, targetingParamOverrides,
                        maxWaterfallLineItems, nextBidTimeout, true, newRetry, maxRetryCount, listener);
            }
        }, retryDelayInMs);
    }

    /**
     * The limit check comes first: with maxRetryCount 0, as selectAds passes, nothing is retried
     * whatever the cause.
     */
    public boolean shouldRetry(AdEvent.FailedSelectAdsCause cause, int currentRetry, int maxRetryCount) {
        //Check if the retryCount is already reached, we don't need to check further if not needed
        if (currentRetry >= maxRetryCount) {
            return false;
        }
        //No retry when the device is offline or the ad engine returned no data
        switch (cause) {
            // Every other cause, including Http, the auth causes and InvalidData, is retried while
            // the attempt number is under the limit.
            case NoData:
            case Offline:
                return false;
            default:
                return true;
        }

    }

    @Override
    public void addGlobalContextParameter(String key, AdTargetingValue value) {
        // A null key or value throws NullPointerException with the given message before the shared
        // parameters change.
        Objects.requireNonNull(key, "key == null");
        Objects.requireNonNull(value, "value == null");
        // Affects every later ad engine call, since callAdEngine reads these parameters when each
        // call is made.
        mGlobalTargetingParameters.add(key, value);
    }

    @Override
    public void removeGlobalContextParameter(String key) {
        Objects.requireNonNull(key, "key == null");
        mGlobalTargetingParameters.remove(key);
    }

    @Override
    public void removeAllGlobalContextParameters() {
        mGlobalTargetingParameters.removeAll();
    }

    @Override
    public void reportEvents(final List<AdEvent> events, final ReportEventsListener listener) {
        // Report failures are not retried here; the listener gets result.shouldRetry() to decide,
        // and it receives the same event list back in both cases.
        ReportCall reportCall = new ReportCall(mContext, events, mClientId);
        callAdEngine(reportCall, null, new TimestampedCompletionBlock<ReportResult>() {
            @Override
            public void onComplete(final ReportResult result) {
                if (result.isSuccess()) {
                    listener.onReportedEvents(events);
                } else {
                    listener.onFailedToReportEvents(events, result.shouldRetry(), result.getErrorMessage());
                }
            }
        });
    }

    /**
     * Adds the global and per-call targeting parameters to the call context and executes the call
     *
     * @param call
     * @param targetingParamOverrides
     * @param block
     */
    public <Result extends AdEngineResult> void callAdEngine(final AdEngineMethodCall<Result> call,
                             final AdTargetingParameters targetingParamOverrides,
                             final TimestampedCompletionBlock<Result> block) {
        // A fresh context object is built for each call from the current global parameters.
        JSONObject context = new JSONObject();
        try {
            // Globals are written before the overrides, so for a shared key the override is
            // applied after the global.
            mGlobalTargetingParameters.addToJSON(context);

            if (targetingParamOverrides != null) {
                targetingParamOverrides.addToJSON(context);
            }
        } catch (JSONException e) {
            // A JSON error is only logged; the call still proceeds with whatever parameters were
            // added before it.
            AdLog.e(LOG_TAG, "Could not add the targeting parameters to the ad engine call", e);
        }

        //allow each api call to copy args
        call.copyContextParameters(context);

        // Set the URL override and the debug flag
        call.setAdEngineURLOverride(mAdEngineUrlOverride);
        // Debug mode follows whether logging is enabled at the moment of the call.
        call.setDebugMode(AdLog.isEnabled());

        // Each call starts with alreadyTriedUserLevelAuth false, which gives it one retry after an
        // auth error.
        callApi(call, false, block);
    }


    @Override
    public void pause() {
        // no-op
    }

    @Override
    public void resume() {
        // no-op
    }

    @Override
    public void destroy() {
        // Removing all callbacks and messages cancels any pending validation, reward-verification
        // or select-ads retry; the handler is then cleared, so start() must run again before
        // anything is posted.
        if (mMainHandler != null) {
            mMainHandler.removeCallbacksAndMessages(null);
            mMainHandler = null;
        }
        // Also clears the shared targeting parameters, so a restarted service begins without them.
        removeAllGlobalContextParameters();
    }

    @Override
    public void setAdsDelegate(AdsDelegate adsDelegate) {
        // no-op
    }

    @Override
    public void setAdEngineUrlOverride(String adEngineUrl) {
        this.mAdEngineUrlOverride = adEngineUrl;
    }

    public void runOnMainThread(Runnable runnable) {
        // Needs start() to have run, since mMainHandler is null before then and after destroy().
        mMainHandler.post(runnable);
    }


    @Override
    public void start(Context context, AdsDelegate delegate, ClientConfigOptions clientOpts) {
        mContext = context;
        // Retry tasks posted later run on this main looper.
        mMainHandler = new Handler(mContext.getMainLooper());
        // Computed once here and reused for every select-ads request.
        mUserAgent = getDefaultUserAgent(mContext);
        if (mReportService != null) {
            mReportService.reportMobileSessionStart();
        }
    }


    /**
     * Tries three sources in order: the WebSettings default user agent, then the settings of a
     * temporary WebView, then the http.agent system property if creating or reading the WebView
     * throws.
     */
    private String getDefaultUserAgent(Context context) {
        String userAgent = getDefaultUserAgentNewApi();
        if (userAgent == null || TextUtils.isEmpty(userAgent)) {
            // fall back to the user agent of a WebView
            try {
                WebView webView = new WebView(context);
                userAgent = webView.getSettings().getUserAgentString();
                // The WebView exists only to read its user agent and is destroyed right
                // afterwards.
                webView.destroy();
                return userAgent;
            } catch (Exception e) {
                if (AdLog.isEnabled()) {
                    AdLog.e(LOG_TAG, "Could not get default user agent from WebView", e);
                }
                return System.getProperty("http.agent");
            }
        }
        return userAgent;
    }

    @TargetApi(17)
    private String getDefaultUserAgentNewApi() {
        try {
            // Any exception returns null, which makes getDefaultUserAgent fall back to the
            // WebView.
            return WebSettings.getDefaultUserAgent(mContext);
        } catch (Exception e) {
            if (AdLog.isEnabled()) {
                AdLog.e(LOG_TAG, "Could not get default user agent from WebSettings", e);
            }
        }
        return null;
    }

    @Override
    public void setReportService(AdReportService reportService) {
        this.mReportService = reportService;
    }

    /**
     * Report the reason for selectAds() failure
     *
     * @param slotNames                 slot names
     * @param requestId                 ad / request id
     * @param selectAdsTime             the time duration of the selectAds call
     * @param adEngineTime              the time duration of the ad engine call
     * @param authselectAdsTime         the time duration of the auth select Ads
     * @param prepareSelectAdsTimeMs    the time duration of preparing select Ads call
     * @param cause                     the reason for the failure
     * @param result                    the ad engine api result
     */
    public void reportSelectAdsFailure(List<String> slotNames, String requestId, long selectAdsTime,
                                       long adEngineTime, long authselectAdsTime,
                                       long prepareSelectAdsTimeMs, AdEvent.FailedSelectAdsCause cause,
                                       AdEngineResult result) {
        if (mReportService != null) {
            mReportService.reportSelectAdsFailed(slotNames, requestId, selectAdsTime, adEngineTime,
                    authselectAdsTime, prepareSelectAdsTimeMs, cause, result.getErrorMessage());
        }
    }

    /**
     * Report the selectAds() success
     *
     * @param slotNames                 slot names
     * @param requestId                 ad / request id
     * @param selectAdsTime             the time duration of the selectAds call
     * @param adEngineTime              the time duration of the ad engine call
     * @param authselectAdsTime         the time duration of the auth select Ads
     * @param prepareSelectAdsTimeMs    the time duration of preparing select Ads call
     * @param nextBid                   the next bid value to report
     */
    public void reportSelectAdsSuccess(List<String> slotNames,
                                       String requestId,
                                       long selectAdsTime,
                                       long adEngineTime,
                                       long authselectAdsTime,
                                       long prepareSelectAdsTimeMs,
                                       long nextBid) {
        if (mReportService != null) {
            mReportService.reportSelectAdsCompleted(slotNames, requestId, selectAdsTime,
                    adEngineTime, authselectAdsTime, prepareSelectAdsTimeMs, nextBid);
        }
    }

    /**
     * Copies identifiers from the current session into the shared configuration; with no session
     * nothing changes, so values from an earlier session stay.
     */
    private void updateAdConfigurationFromUserSession() {
        AnonymousSession userSession = mAuthProvider.getUserSession();
        if (userSession != null)
        {
            mConfiguration.setPlayerId(userSession.getPlayerIdFromClientStorage(mContext));
            mConfiguration.setSnid(userSession.getSnid());
            mConfiguration.setZid(userSession.getZid());
            mConfiguration.setAppId(userSession.getApiToken().getAppId());
            mConfiguration.setClientId(mClientId);
        }
    }
}  // class
