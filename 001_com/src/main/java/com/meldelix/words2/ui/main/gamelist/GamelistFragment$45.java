/*
 * Opens the link of the comms channel entry when tapped. The channel's type picks the route:
 * browser sends a VIEW intent, DeepLink goes through DeepLinkHelper, and any other type opens the
 * in-app web view. A channel that is missing or has an empty URL does nothing, and the click is
 * tracked only when a link is opened.
 */
package com.meldelix.words2.ui.main.gamelist;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.meldelix.wwf3.webview.ui.Words2UXWebviewActivity;
import com.meldelix.wwf2.free.AnalyticsTracker;
import com.meldelix.wwf2.free.CommsChannel;
import com.meldelix.wwf2.free.DeepLinkHelper;
import com.meldelix.wwf2.free.R;

final class GamelistFragment$45
  implements View.OnClickListener
{
  final GamelistFragment fragment;
  
  GamelistFragment$45(GamelistFragment paramGamelistFragment)
  {
    fragment = paramGamelistFragment;
  }
  
  @Override
  public final void onClick(View paramView)
  {
    CommsChannel localCommsChannel = fragment.commChannelEntry.getCommsChannel();
    if ((localCommsChannel != null) && (!TextUtils.isEmpty(localCommsChannel.url)))
    {
      String type = localCommsChannel.type;
      String str = localCommsChannel.url;
      AnalyticsTracker.ensureInit();
      AnalyticsTracker.trackCommsChannelClick("clicked", localCommsChannel.id);
      // The type checks are exact and case-sensitive, so a null or unknown type falls through to
      // the web view.
      if ("browser".equals(type))
      {
        Intent localIntent = new Intent("android.intent.action.VIEW", Uri.parse(str));
        fragment.startActivity(localIntent);
      }
      else if ("DeepLink".equals(type))
      {
        DeepLinkHelper.launch(new Intent("android.intent.action.VIEW", Uri.parse(str)), fragment.getActivity(), false);
      }
      else
      {
        Intent localIntent = new Intent(fragment.getContext(), Words2UXWebviewActivity.class);
        localIntent.addFlags(872415232);
        Bundle localBundle = new Bundle();
        // The web view reads the link from the URL extra and its title from the TITLE extra; the
        // slide animation is set right after the activity starts.
        localBundle.putString("URL", str);
        localBundle.putString("TITLE", fragment.getContext().getString(R.string.comms_channel_title));
        localIntent.putExtras(localBundle);
        fragment.startActivity(localIntent);
        fragment.getActivity().overridePendingTransition(R.anim.slide_in_from_right, R.anim.sink_to_center);
      }
    }
  }
}
