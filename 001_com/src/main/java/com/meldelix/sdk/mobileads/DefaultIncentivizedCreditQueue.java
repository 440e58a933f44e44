/*
 * Queues incentivized credits and delivers them to an AdsDelegate on the main thread, resending
 * until the credit is removed. start must run first: it creates the main-thread handler, loads the
 * shared PendingCreditStorage, starts a background HandlerThread, builds a CreditHandler on its
 * looper and schedules the first poll. Storage changes inside the queue run on that background
 * thread as messages. addCredit saves a credit and notifies it once, a repeating poll resends
 * stored credits that are not flagged as awaiting validation, and onCreditProcessed reports and
 * removes a credit. pause and resume gate the poll, and destroy clears pending work and stops the
 * thread.
 */
package com.meldelix.sdk.mobileads;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.os.Process;

import com.meldelix.sdk.mobileads.adengine.PendingCreditStorage;
import com.meldelix.sdk.mobileads.config.ClientConfigOptions;
import com.meldelix.sdk.mobileads.model.IncentivizedCredit;
import com.meldelix.sdk.mobileads.util.AdLog;

import java.util.ArrayList;
import java.util.List;

public class DefaultIncentivizedCreditQueue implements IncentivizedCreditQueue {
    private static final String LOG_TAG = DefaultIncentivizedCreditQueue.class.getSimpleName();

    private AdConfiguration mConfiguration;
    private PendingCreditStorage mCreditStorage;

    private final AdReportService mReportService;

    /**
     * Created in start and cleared in destroy, so all three are null before start. At that point
     * addCredit, onCreditProcessed and setAdsDelegate would throw, while pause, resume and destroy
     * check for null.
     */
    private CreditHandler mCreditHandler;
    private HandlerThread mCreditThread;
    private Handler mMainHandler;

    public DefaultIncentivizedCreditQueue(AdReportService reportService, AdConfiguration configuration) {
        mReportService = reportService;
        mConfiguration = configuration;
    }

    /**
     * Runs on the background credit looper, so mPaused and mPendingSend are touched from that one
     * thread only. mDelegate is set from other threads, which is why it is volatile.
     */
    public static class CreditHandler extends Handler {
        /**
         * QUEUE is the periodic poll; IMMEDIATE and PROCESSED carry a credit in msg.obj; PAUSE and
         * RESUME toggle the poll.
         */
        public static final int MESSAGE_TYPE_QUEUE = 1;
        public static final int MESSAGE_TYPE_IMMEDIATE = 2;
        public static final int MESSAGE_TYPE_PAUSE = 3;
        public static final int MESSAGE_TYPE_RESUME = 4;
        public static final int MESSAGE_TYPE_PROCESSED = 5;
        private final AdConfiguration mConfiguration;
        private final PendingCreditStorage mCreditStorage;
        private final AdReportService mReportService;
        private final Handler mMainHandler;
        private boolean mPaused;
        private boolean mPendingSend;
        private volatile AdsDelegate mDelegate;

        public CreditHandler(PendingCreditStorage creditStorage, AdReportService reportService, AdConfiguration configuration, Looper creditLooper, Handler mainHandler) {
            super(creditLooper);
            mCreditStorage = creditStorage;
            mReportService = reportService;
            mConfiguration = configuration;
            mMainHandler = mainHandler;
        }

        /**
         * Sent as messages rather than setting the flag directly, so the change runs on the
         * handler thread in order with queued work.
         */
        public void pause() {
            sendEmptyMessage(MESSAGE_TYPE_PAUSE);
        }

        public void resume() {
            sendEmptyMessage(MESSAGE_TYPE_RESUME);
        }

        public void setAdsDelegate(AdsDelegate delegate) {
            mDelegate = delegate;
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MESSAGE_TYPE_QUEUE:
                    // While paused, the poll is dropped and not rescheduled, and mPendingSend
                    // records this so resume can restart the chain. IMMEDIATE and PROCESSED
                    // messages are not gated by the pause.
                    if (mPaused) {
                        mPendingSend = true;
                        if (AdLog.isEnabled()) {
                            AdLog.i(LOG_TAG, "Deferred sending of credits, service is paused");
                        }
                        return;
                    }

                    // Each poll reschedules itself after the retry interval in seconds; an
                    // interval of 60 schedules the next poll 60000 ms later.
                    handleQueuedCredits();

                    // Queue the next message
                    sendEmptyMessageDelayed(MESSAGE_TYPE_QUEUE, mConfiguration.getIncentivizedCreditRetryInterval() * 1000L);
                    break;
                case MESSAGE_TYPE_IMMEDIATE:
                    if (msg.obj instanceof IncentivizedCredit) {
                        IncentivizedCredit credit = (IncentivizedCredit)msg.obj;
                        // The credit is saved before its first notification, and sendNotification
                        // saves it again after raising its count.
                        mCreditStorage.saveCredit(credit);
                        sendNotification(credit);
                    }
                    else if (AdLog.isEnabled()) {
                        AdLog.e(LOG_TAG, "Unexpected object type passed to credit handler: " + msg.obj);
                    }
                    break;
                case MESSAGE_TYPE_PAUSE:
                    mPaused = true;
                    break;
                case MESSAGE_TYPE_RESUME:
                    mPaused = false;
                    // removeMessages clears any poll already queued so that only one repeating
                    // chain runs after resume.
                    if (mPendingSend) {
                        mPendingSend = false;

                        // If there is a pending message, remove the other messages and re-send
                        removeMessages(MESSAGE_TYPE_QUEUE);
                        sendEmptyMessage(MESSAGE_TYPE_QUEUE);
                    }
                    break;
                case MESSAGE_TYPE_PROCESSED:
                    if (msg.obj instanceof IncentivizedCredit) {
                        IncentivizedCredit credit = (IncentivizedCredit)msg.obj;
                        // Reporting and removal run on the handler thread, so they cannot
                        // interleave with a poll or send that is in progress.
                        mReportService.reportIncentivizedCreditProcessed(credit.getAdSlotName(), credit.getImpressionId(), credit.getSurfaceName());
                        mCreditStorage.removeCredit(credit);
                    }
                    else if (AdLog.isEnabled()) {
                        AdLog.e(LOG_TAG, "Unexpected object type passed to credit handler: " + msg.obj);
                    }
                    break;
                default:
                    super.handleMessage(msg);
            }
        }

        /**
         * Credits flagged as awaiting validation are skipped; every other stored credit gets one
         * sendNotification call per poll.
         */
        private void handleQueuedCredits() {
            // Attempt to send out each pending notification.
            List<IncentivizedCredit> credits = mCreditStorage.getPendingCredits();

            // Nothing to process without a list
            if (credits == null) {
                return;
            }

            for (IncentivizedCredit credit : credits) {
                if(credit.isExpValidationReqInProgress()) {
                    continue;
                }

                sendNotification(credit);
                if (AdLog.isEnabled()) {
                    AdLog.d(LOG_TAG, "Notification sent for rewardClaim: " + credit.getRewardClaim());
                }
            }
        }

        private void runOnMainThread(Runnable runnable) {
            mMainHandler.post(runnable);
        }

        /**
         * With no delegate, the attempt is reported as failed and the count is left unchanged, so
         * the credit waits for the next poll. At or past the retry limit the credit is removed
         * instead of sent. With a limit of 3, counts 0, 1 and 2 become 1, 2 and 3 and are sent;
         * the next attempt sees 3 and removes the credit.
         */
        private void sendNotification(final IncentivizedCredit credit) {
            // Ensure that our delegate is set. If not, report this and cancel processing.
            final AdsDelegate delegate = mDelegate;
            if (delegate == null) {
                mReportService.reportIncentivizedCreditNotify(credit.getAdSlotName(), credit.getNotificationCount(), false, false);
                if (AdLog.isEnabled()) {
                    AdLog.e(LOG_TAG, "No delegate configured to receive Incentivized Credit notifications");
                }
                return;
            }

            // Check to see if we have passed our retry limit
            // Note that the notification count is zero indexed
            if (credit.getNotificationCount() >= mConfiguration.getIncentivizedCreditRetryLimit()) {
                mCreditStorage.removeCredit(credit);
                mReportService.reportIncentivizedCreditNotify(credit.getAdSlotName(), credit.getNotificationCount(), true, mDelegate != null);
                return;
            }

            // Increment our notification count
            credit.incrementNotificationCount();

            // Notify to the report service that we have notified the delegate.
            mReportService.reportIncentivizedCreditNotify(credit.getAdSlotName(), credit.getNotificationCount(), false, true);

            // Update our credit to store the incremented count.
            mCreditStorage.saveCredit(credit);

            // Storage is updated before this post, so the attempt is counted even if the
            // main-thread call never runs.
            runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    // Runs on the main thread with the delegate captured when the notification was posted.
                    delegate.processCredit(credit);
                }
            });
        }
    }

    @Override
    public void destroy() {
        // Removing callbacks ends the poll chain and drops queued credits before the looper quits.
        // Clearing the main handler drops delegate calls that have not yet run.
        if (mCreditHandler != null) {
            mCreditHandler.removeCallbacksAndMessages(null);
            mCreditHandler = null;
        }
        if (mCreditThread != null) {
            mCreditThread.quit();
            mCreditThread = null;
        }
        if (mMainHandler != null) {
            mMainHandler.removeCallbacksAndMessages(null);
            mMainHandler = null;
        }
    }

    @Override
    public void addCredit(IncentivizedCredit incentivizedCredit) {
        // A null credit, or one missing required fields, is ignored with no report. The flag set
        // here keeps the periodic poll from resending this credit, so the IMMEDIATE message gives
        // it one notification.
        if (incentivizedCredit != null && incentivizedCredit.hasRequiredFields()) {
            incentivizedCredit.setExpValidationReqInProgress(true);
            mCreditHandler.sendMessage(mCreditHandler.obtainMessage(CreditHandler.MESSAGE_TYPE_IMMEDIATE, incentivizedCredit));
        }
    }

    @Override
    public List<IncentivizedCredit> getCredits() {
        // Before start there is no storage and an empty list is returned. Afterwards the storage
        // list is read on the caller's thread, not the handler thread.
        if (mCreditStorage == null) {
            return new ArrayList<IncentivizedCredit>();
        }
        else {
            return mCreditStorage.getPendingCredits();
        }
    }

    /**
     * Removal is queued behind any poll already waiting, so the credit may be notified once more
     * before it leaves storage.
     */
    @Override
    public void onCreditProcessed(IncentivizedCredit credit) {
        if (AdLog.isEnabled()) {
            AdLog.d(LOG_TAG, "Removing credit for rewardClaim: " + credit.getRewardClaim());
        }

        //remove credit from local storage
        mCreditHandler.sendMessage(mCreditHandler.obtainMessage(CreditHandler.MESSAGE_TYPE_PROCESSED, credit));
    }

    @Override
    public void pause() {
        if (mCreditHandler != null) {
            mCreditHandler.pause();
        }
    }

    @Override
    public void resume() {
        if (mCreditHandler != null) {
            mCreditHandler.resume();
        }
    }

    @Override
    public void setAdsDelegate(AdsDelegate delegate) {
        mCreditHandler.setAdsDelegate(delegate);
    }

    @Override
    public void start(Context context, AdsDelegate delegate, ClientConfigOptions clientConfigOptions) {
        // The main-thread handler has to exist before CreditHandler is built, because delegate
        // calls are posted through it.
        mMainHandler = new Handler(context.getMainLooper());
        mCreditStorage = PendingCreditStorage.getSharedStorage(context);

        // Start our background thread
        mCreditThread = new HandlerThread("AdsIncentivizedCreditThread", Process.THREAD_PRIORITY_BACKGROUND);
        mCreditThread.start();

        mCreditHandler = new CreditHandler(mCreditStorage,
                                    mReportService,
                                    mConfiguration,
                                    mCreditThread.getLooper(),
                                    mMainHandler);
        // The delegate is set before polling begins, and the first poll comes one retry interval
        // later rather than at once.
        mCreditHandler.setAdsDelegate(delegate);

        // Start our polling for notifications
        mCreditHandler.sendEmptyMessageDelayed(CreditHandler.MESSAGE_TYPE_QUEUE, mConfiguration.getIncentivizedCreditRetryInterval() * 1000L);
    }

}
