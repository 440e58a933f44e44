/*
 * Decides whether an incoming intent belongs to this app and, if so, turns its URI into a screen
 * launch. isIntentHandledByUs asks the PackageManager which activities can receive the intent.
 * handleDeepLink calls it first, then maps the URI's single path segment to a
 * Words2DeepLinkAction. It builds the destination intent, copies the URI's query parameters in as
 * extras, and starts it. extractQueryParameters does that copying, and handleDeepLink only calls
 * it when the URI is non-null.
 */
package com.meldelix.words2.deeplink;
import com.meldelix.wwf2.free.R;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;

import com.meldelix.wfframework.popups.PopupManager;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.editprofile.ui.EditProfileNavigator;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.videostream.ui.Words2VideoStreamActivity;
import com.meldelix.wwf2.free.R;
import com.meldelix.wwf2.free.R;

import java.util.List;

public class Words2DeepLinkUtils {
    private static final String logTag = Words2DeepLinkUtils.class.getSimpleName();

    public static boolean isIntentHandledByUs(Intent intent) {
        if (intent == null) {
            return false;
        }
        try {
            // check if the intent can be handled by us.
            PackageManager pm = Words2Application.getInstance().getPackageManager();
            String ourPackageName = Words2Application.getInstance().getPackageName();
            // Flags 0 applies no match filter, so every activity that can resolve the intent is
            // listed, whether in this package or another.
            List<ResolveInfo> infos = pm.queryIntentActivities(intent, 0);
            // loop through all the activities that can receive this intent
            for (ResolveInfo resolveInfo : infos) {
                ActivityInfo info = resolveInfo.activityInfo;
                // check if this our package name
                if (info != null  && ourPackageName.equals(info.packageName)) {
                    return true;
                }
            }
            return false;
        } catch (NullPointerException e) {
            return false;
        }
    }

    /** Handle deeplinks into the app.
     *
     * Currently only supports one path segment. Query parameters are passed on as-is.
     *
     * @param intent            Intent to parse
     * @param activity          Activity that is current
     * @param shouldFinishActivity whether to finish the current activity after opening the destination
     * @return true only if a destination activity was opened
     */
    public static boolean handleDeepLink(Intent intent, Activity activity, boolean shouldFinishActivity) {
        if (intent == null || activity == null) {
            return false;
        }
        // check if the intent is handled by us.
        else if (!isIntentHandledByUs(intent)) {
            return false;
        }
        Bundle extras = null;
        Intent newIntent = null;
        boolean isDestinationDefined = false;
        Uri data = intent.getData();

        // With no URI there is nothing to route, so isDestinationDefined stays false and the
        // method returns false.
        if (data != null) {
            List<String> pathSegments;
            String actionString;

            pathSegments = data.getPathSegments();
            if (pathSegments.size() != 1) {
                return false;
            }

            actionString = pathSegments.get(0);

            Words2DeepLinkAction deeplinkAction;
            try {
                // valueOf is case-sensitive and exact: "VIDEO_STREAM" matches, but "video_stream"
                // throws. That exception is reported and the method returns false.
                deeplinkAction = Words2DeepLinkAction.valueOf(actionString);
            } catch (IllegalArgumentException e) {
                Words2Application.getInstance().caughtException(e);
                return false;
            }

            switch (deeplinkAction) {
                case VIDEO_STREAM:
                    isDestinationDefined = true;
                    newIntent = new Intent(activity, Words2VideoStreamActivity.class);
                    extras = extractQueryParameters(intent);
                    break;
                // The navigator starts its own screen and leaves isDestinationDefined false, so
                // this case still returns false to the caller.
                case EDIT_PROFILE:
                    // the navigator opens the destination itself
                    EditProfileNavigator navigator = new EditProfileNavigator((Words2UXBaseActivity) activity,
                            Words2Application.getInstance().getUserCenter(),
                            Words2Application.getInstance().getExceptionLogger());
                    navigator.execute(null);
                    break;
                case CREATE_GAME:
                    isDestinationDefined = true;
                    String scheme = Words2Application.getInstance().getString(R.string.wwf2_schema);
                    String packagename = Words2Application.getInstance().getString(R.string.create_game_deeplink_host);
                    // Re-dispatches as an ACTION_VIEW intent on the URI built from the schema and
                    // host string resources, so the system resolves the target.
                    newIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(scheme + "://"+packagename));
                    extras = extractQueryParameters(intent);
                    // The copied query parameters travel along with an extra
                    // CREATE_GAME_NAVIGATION=true flag.
                    extras.putBoolean("CREATE_GAME_NAVIGATION", true);
                    break;
            }
        }
        if (isDestinationDefined) {
            // We've got a valid destination, open it.
            if (PopupManager.getInstance() != null) {
                // Tells the popup manager about the deep-link launch before the new screen starts.
                PopupManager.getInstance().onLaunchedFromDeepLink();
            }
            newIntent.putExtras(extras);
            // CLEAR_TOP with SINGLE_TOP reuses an existing instance of the target and removes
            // activities above it. NEW_TASK allows starting outside the current task's usual flow.
            newIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            activity.startActivity(newIntent);
            if (shouldFinishActivity && activity != null) {
                activity.finish();
                // Applied right after finish so that this exit and the new screen's entry use
                // these animations.
                activity.overridePendingTransition(R.anim.rise_from_center, R.anim.slide_out_to_right);
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * Copies every query parameter into a Bundle as a string. For example, ?channel=abc&id=5 gives
     * {channel:"abc", id:"5"}. A repeated key keeps only its first value, since getQueryParameter
     * returns the first match. The intent must carry a URI.
     */
    private static Bundle extractQueryParameters(Intent intent) {
        Bundle ret = new Bundle();
        Uri data = intent.getData();
        for (String key: data.getQueryParameterNames()) {
            ret.putString(key, data.getQueryParameter(key));
        }
        return ret;
    }

}
