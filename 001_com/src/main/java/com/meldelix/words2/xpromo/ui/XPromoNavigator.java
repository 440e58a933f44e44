/*
 * Opens the app promoted by a milestone: it launches the app when its package is installed, and
 * otherwise sends the user to the app's store listing. Failures to start the activity and invalid
 * intents are reported to the exception logger instead of being thrown.
 */
package com.meldelix.words2.xpromo.ui;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.meldelix.words2.base.navigator.BaseNavigator;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.common.utils.ApplicationUtils;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.xpromo.domain.XPromoMilestone;

import javax.inject.Inject;

public class XPromoNavigator extends BaseNavigator<XPromoMilestone> {
    ExceptionLogger exceptionLogger;

    @Inject
    public XPromoNavigator(Words2UXBaseActivity activity, ExceptionLogger elog) {
        super(activity);
        exceptionLogger = elog;
    }

    @Override
    public void execute(XPromoMilestone milestone) {
        Words2UXBaseActivity activity = getActivity();
        // With no activity available there is nothing to start from, so the call does nothing.
        if (activity == null) {
            return;
        }

        Intent intent;
        final boolean packageInstalled = ApplicationUtils.isPackageInstalled(activity, milestone.packageName());
        if (!packageInstalled) {
            // Try the store app first, fall back to the store web page
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + milestone.packageName()));
            if (!ApplicationUtils.isIntentValid(activity, intent)) {
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + milestone.packageName()));
            }
        } else {
            // getLaunchIntentForPackage returns null when the package has no launch activity; that
            // result still goes through the validity check below.
            PackageManager manager = activity.getPackageManager();
            intent = manager.getLaunchIntentForPackage(milestone.packageName());
        }

        if (ApplicationUtils.isIntentValid(activity, intent)) {
            try {
                // SINGLE_TOP reuses the target activity if it is already at the top of its task,
                // instead of stacking another copy.
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                activity.startActivity(intent);
            } catch (Exception ex) {
                // Any exception from starting the activity is logged and not rethrown.
                exceptionLogger.caughtException(ex);
            }
        } else {
            exceptionLogger.caughtException(new Exception("Invalid intent used when launching activity with package name: " + milestone.packageName()));
        }
    }
}
