/*
 * Opens another app for a cross-promotion milestone. If the milestone's package is not installed,
 * it builds a store intent with a market: URI, and falls back to the web store URL when nothing on
 * the device can handle that URI. If the package is installed, it asks the PackageManager for the
 * app's launch intent instead. The chosen intent is checked once more before starting it, and a
 * failing start or an invalid intent is reported to the ExceptionLogger rather than thrown.
 */
package com.meldelix.words2.navigators;

import android.content.Intent;
import android.net.Uri;

import com.meldelix.toybox.utils.ApplicationUtils;
import com.meldelix.wfframework.debuggingtools.ExceptionLogger;
import com.meldelix.wfframework.xpromo.datamodel.XPromoMilestone;
import com.meldelix.words2.common.Words2UXBaseActivity;

import javax.inject.Inject;

public class XPromoNavigator extends BaseNavigator<XPromoMilestone> {
    /**
     * Receives the failures described above; it is set only by the constructor.
     */
    ExceptionLogger exceptionLogger;

    @Inject
    public XPromoNavigator(final Words2UXBaseActivity activity, ExceptionLogger exceptionLogger) {
        super(activity);
        this.exceptionLogger = exceptionLogger;
    }

    @Override
    public void execute(XPromoMilestone milestone) {
        Words2UXBaseActivity activityContext = getActivity();

        if (activityContext != null) {
            Intent intent;
            if (!ApplicationUtils.isPackageInstalled(activityContext, milestone.packageName())) {
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + milestone.packageName()));
                if (!ApplicationUtils.isIntentValid(activityContext, intent)) {
                    // This fallback is not checked on its own; the validity check below covers
                    // whichever intent was chosen.
                    intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + milestone.packageName()));
                }
            } else {
                // getLaunchIntentForPackage can return null when the installed app has no
                // launchable entry.
                intent = activityContext.getPackageManager().getLaunchIntentForPackage(milestone.packageName());
            }

            if (ApplicationUtils.isIntentValid(activityContext, intent)) {
                try {
                    // SINGLE_TOP avoids stacking a second copy of the target activity if it is
                    // already at the top of its task.
                    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    activityContext.startActivity(intent);
                } catch (Exception e) {
                    // Starting the activity can still throw; the exception is logged and execute()
                    // returns normally.
                    exceptionLogger.caughtException(e);
                }
            } else {
                exceptionLogger.caughtException(new Exception("Invalid intent used when launching activity with package name: " + milestone.packageName()));
            }
        }
    }
}
