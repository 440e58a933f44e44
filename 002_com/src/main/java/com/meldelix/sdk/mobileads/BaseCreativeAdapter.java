package com.meldelix.sdk.mobileads;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.meldelix.sdk.mobileads.model.AdContent;
import com.meldelix.sdk.mobileads.model.AdEvent;
import com.meldelix.sdk.mobileads.model.AdModel;

import java.util.Iterator;
import java.util.Map;

/**
 * Base class for all class types that implement logic to render, interact and destroy a specific
 * ad creative instance.
 *
 */
abstract class BaseCreativeAdapter implements CreativeAdapter {

    /** The delegate to be notified about ad lifecycle events */
    CreativeAdapterDelegate mDelegate;
    /** The data node for the ad */
    AdModel mAd;
    /** The chosen ad content to render. */
    final AdContent mContent;
    /** The object to perform tracking reports */
    final AdReportService mReportService;
    /** The local client configuration */
    final AdConfiguration mConfiguration;
    /** The container that holds the creative */
    AdContainer mContainer;

    /**
     * Constructor.
     *
     * @param ad Ad being rendered, containing content to show.
     * @param delegate Delegate to receive ad lifecycle callbacks.
     * @param reportService Object to perform tracking reports.
     * @param configuration Local configuration for client app.
     */
    BaseCreativeAdapter(AdModel ad,
        CreativeAdapterDelegate delegate,
        AdReportService reportService,
        AdConfiguration configuration) {
        mDelegate = delegate;
        mAd = ad;
        // This runs inside the constructor, so an overriding selectAdContent sees subclass fields
        // before they are set; it must rely only on mAd.
        mContent = selectAdContent();
        mReportService = reportService;
        mConfiguration = configuration;
    }

    CreativeAdapterDelegate getDelegate() {
        return mDelegate;
    }
    
    //
    // base implementations
    //

    @Override
    public boolean isDirect() {
        // common assumption is that ads are not direct.
        return false;
    }

    @Override
    public boolean isSafeToRotate() {
        return true;
    }

    @Override
    public boolean isSafeToReuse() {
        // creative adapters can normally be reused.
        return true;
    }

    protected AdContent selectAdContent() {
        AdContent ret = null;
        // Picks the first regular or third-party content in list order; returns null when there is
        // neither, which validateAd then reports as invalid.
        for (Iterator<AdContent> it = mAd.getAdContents().iterator(); it.hasNext();) {
            AdContent content = it.next();
            AdContent.ContentClass cls = content.getContentClass();
            // choose the first content of the given type
            if (AdContent.ContentClass.CONTENT.equals(cls) || AdContent.ContentClass.THIRDPARTY.equals(cls)) {
                ret = content;
                break;
            }
        }
        return ret;
    }

    @Override
    public void onCloseAllowedChanged() {
        // Does nothing before a container is attached or after destroyAd has cleared the delegate.
        if (mContainer != null && mDelegate != null) {
            // The close button follows the delegate's current answer each time it changes.
            if (mDelegate.isCloseAllowed()) {
                mContainer.showCloseButton();
            } else {
                mContainer.hideCloseButton();
            }
        }
    }

    @Override
    public void requestClose() {
        if (mContainer != null) {
            mContainer.closeAd();
        }
    }

    //
    // empty implementations
    //

    @Override
    public void onCallerActivityResume() {
        // optional notification
    }

    @Override
    public void onCallerActivityPause() {
        // optional notification
    }

    @Override
    public void showToast(String message, int duration) {
        // optional services from the container
    }

    @Override
    public AdValidation validateAd() {
        AdValidation ret = new AdValidation();

        if (mContent == null) {
            ret.failureCause = AdEvent.FailureCause.InvalidAd;
            ret.errorMessage = "ad response had no content";
        }
        return ret;
    }

    @Override
    public void destroyAd() {
        // null out our reference as a reminder that this object should not be reused.
        mDelegate = null;
    }

    /**
     * Retrieves an alert dialog instance ready to be shown in order to confirm a dismiss action.
     * 
     * @return Confirm dismiss dialog.
     */
    protected AlertDialog getConfirmDismissDialog(AdModel ad, DialogInterface.OnClickListener stopListener, DialogInterface.OnClickListener resumeListener) {
    	Map<String,String> localizationMap = ad.getWatchToEarnLocalizationMap();
        // This needs mContainer to be set; it is called only while the ad is shown in a container.
        Activity activityContext = mContainer.getContext();

        // For each text, a missing key or a null value in the server localization map falls back
        // to the default string resource.
        String message = (localizationMap != null && localizationMap.containsKey("confirmDismissMessage"))
            ? localizationMap.get("confirmDismissMessage") : null;
        if (message == null) {
            message = activityContext.getString(R.string.default_w2e_confirm_dismiss_message);
        }

        String stopButton = (localizationMap != null && localizationMap.containsKey("confirmDismissStopButton"))
            ? localizationMap.get("confirmDismissStopButton") : null;
        if (stopButton == null) {
            stopButton = activityContext.getString(R.string.default_w2e_confirm_dismiss_stop_button);
        }

        String resumeButton = (localizationMap != null && localizationMap.containsKey("confirmDismissResumeButton"))
            ? localizationMap.get("confirmDismissResumeButton") : null;
        if (resumeButton == null) {
            resumeButton = activityContext.getString(R.string.default_w2e_confirm_dismiss_resume_button);
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(activityContext);
        builder.setMessage(message);
        // The positive button stops playback and the negative button resumes it, so a confirm
        // dismisses and a cancel goes on.
        builder.setPositiveButton(stopButton, stopListener);
        builder.setNegativeButton(resumeButton, resumeListener);
        return builder.create();
    }
}
