/*
 * Handles a tap on a communication channel. It records a "clicked" count with the channel id, then
 * opens the channel URL according to its type. The "browser" type launches an external VIEW
 * intent. The "DeepLink" type wraps the URL in a VIEW intent and hands it to the deep-link
 * handler. Any other type, including null, opens the in-app webview with a channel title. The
 * method does nothing if the activity has been collected, the data is null or the URL is empty.
 * Unlike getActivity, it does not check whether the activity is finishing.
 */
package com.meldelix.words2.navigators;
import com.meldelix.wwf2.free.R;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.meldelix.words2.analytics.Words2ZTrackHelper;
import com.meldelix.words2.datamodel.CommsChannelData;
import com.meldelix.words2.deeplink.Words2DeepLinkUtils;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.wwf3.webview.ui.Words2UXWebviewActivity;
import com.meldelix.wwf2.free.R;
import com.meldelix.wwf2.free.R;

import javax.inject.Inject;

public class CommsChannelNavigator extends BaseNavigator<CommsChannelData> {

  private Words2ZTrackHelper trackHelper;

  @Inject
  public CommsChannelNavigator(Words2UXBaseActivity activity, Words2ZTrackHelper trackHelper) {
    super(activity);
    this.trackHelper = trackHelper;
  }

  @Override
  public void execute(CommsChannelData data) {
    Activity activity = activityRef.get();
    // The tap is tracked only after these checks pass, so ignored taps are never counted.
    if (activity != null && data != null && !TextUtils.isEmpty(data.channelUrl)) {

      // Track the click
      trackHelper.countCommChannel("clicked", data.channelId);

      // Open the channel URL according to its type
      String channelType = data.channelType;
      String channelUrl = data.channelUrl;
      // Comparing from the literal side makes a null channelType fall through to the webview
      // branch instead of throwing an exception.
      if (("browser").equals(channelType)) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(channelUrl));
        activity.startActivity(intent);
      } else if (("DeepLink").equals(channelType)) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(channelUrl));
        // The false argument is passed as the deep-link handler's last parameter.
        Words2DeepLinkUtils.handleDeepLink(intent, activity, false);
      } else {

        // Any unrecognised type, such as "webview" or an empty string, ends up here.
        Intent intent = new Intent(activity, Words2UXWebviewActivity.class);

        // Reuse an existing instance and clear out any activities above it on the stack.
        intent.addFlags(
            Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_SINGLE_TOP
                | Intent.FLAG_ACTIVITY_CLEAR_TOP);

        Bundle bundle = new Bundle();
        bundle.putString("URL", channelUrl);
        // The title is the same for every channel; only the URL changes.
        bundle.putString("TITLE", activity.getString(R.string.comms_channel_title));
        intent.putExtras(bundle);

        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.slide_in_from_right, R.anim.sink_to_center);
      }
    }
  }
}
