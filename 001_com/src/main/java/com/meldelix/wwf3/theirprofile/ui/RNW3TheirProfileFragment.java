/*
 * Hosts a React Native "OpponentProfile" screen below a native back/close header, and serves as
 * the TheirProfileView for the shared presenter. newInstance packs the opponent id into launch
 * options. buildObjectGraph unpacks it into opponentId and then builds the DI component, which
 * injects the presenter and the chat-mute config. onCreateView then uses that config to pick the
 * close icon and sends close taps to the presenter.
 */
package com.meldelix.wwf3.theirprofile.ui;

import android.app.Activity;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.LinearLayout;

import com.meldelix.words2.chatmute.domain.ChatMuteEOSConfig;
import com.meldelix.wwf3.common.header.HeaderWithBack;
import com.meldelix.wwf3.common.recyclerview.RecyclerViewPresenter;
import com.meldelix.words2.reactnative.RNBaseFragment;
import com.meldelix.words2.ui.theirprofile.TheirProfileView;
import com.meldelix.words2.theirprofile.ui.TheirProfileViewDxModule;
import com.meldelix.words2.ui.theirprofile.TheirProfileViewPresenter;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.W3ComponentProvider;

import java.util.List;

import javax.inject.Inject;

public class RNW3TheirProfileFragment extends RNBaseFragment<TheirProfileViewPresenter>
    implements TheirProfileView {
  @Inject
  ChatMuteEOSConfig chatMuteEOSConfig;

  /**
   * Stays 0 until setFromProps reads it, and the module built in buildObjectGraph takes whatever
   * value it holds then.
   */
  long opponentId;

  public static RNW3TheirProfileFragment newInstance(long opponentId) { 
    RNW3TheirProfileFragment params = new RNW3TheirProfileFragment();
    Bundle args = new Bundle();
    // The same "arg_launch_options" key is read back in buildObjectGraph.
    args.putString("arg_component_name", "OpponentProfile");

    Bundle launchOptions = new Bundle();
    launchOptions.putLong("opponentId", opponentId);
    args.putBundle("arg_launch_options", launchOptions);

    params.setArguments(args);
    return params;
  }

  /**
   * Left empty: onCreateView always makes the close button visible.
   */
  @Override
  public void setMoreButtonVisible(boolean isVisible) { }

  @Override
  public void setRecyclerViewPresenters(List<RecyclerViewPresenter> newPresenters) { }

  @Override
  public void finishActivity() {
    Activity activity = getActivity();
    if (activity != null) {
      activity.finish();
    }
  }

  /**
   * A null bundle leaves opponentId unchanged, and a bundle without the key yields 0, which is
   * Bundle.getLong's default.
   */
  public void setFromProps(Bundle props) {
    if (props != null) { 
      this.opponentId = props.getLong("opponentId");
    }   
  }   

  @Override
  public void buildObjectGraph() {
    // This must run before the module is built, or the module receives the default opponentId of
    // 0.
    setFromProps(getArguments().getBundle("arg_launch_options"));
    W3ComponentProvider.get().newW3TheirProfileViewDxComponent(
        new TheirProfileViewDxModule(this, this.opponentId)
    ).inject(this);  
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View mainView = inflater.inflate(R.layout.fragment_react_native_with_header, container, false);

    HeaderWithBack header = (HeaderWithBack) mainView.findViewById(R.id.fragment_react_native_header);
    header.setTitle(getString(R.string.profile_title));
    header.setHeaderBackgroundDrawable(R.drawable.their_profile_fragment_header_background);
    header.setBackButtonVisible(View.VISIBLE);
    // The injected chat-mute flag chooses between the settings icon and the more icon.
    header.setCloseButtonResource(chatMuteEOSConfig.isChatMuteEnabled() ?
        R.drawable.icon_settings_chat_states :
        R.drawable.icon_more_states);
    header.setCloseButtonVisible(View.VISIBLE);
    header.findViewById(R.id.button_headerwithback_back).setOnClickListener(
        new View.OnClickListener() {
          @Override
          public void onClick(View view) {
            Activity activity = getActivity();
            // Skips the back action while the activity is already finishing, so a repeated tap
            // does not trigger it again.
            if (activity != null && !activity.isFinishing()) {
              activity.onBackPressed();
            }
          }
        });
    header.findViewById(R.id.button_headerwithback_close).setOnClickListener(
        new View.OnClickListener() {
          @Override
          public void onClick(View view) {
            // Guards against a click that arrives before the presenter has been injected.
            if (mPresenter != null) {
              mPresenter.onHeaderMoreClicked();
            }
          }
        });

    LinearLayout layout = (LinearLayout) mainView.findViewById(R.id.fragment_react_native_root_layout);
    // Detach the React Native view from any current parent and place it below the header
    View rnView = super.onCreateView(inflater, container, savedInstanceState);
    // A view that already has a parent cannot be added to another ViewGroup, so it is detached
    // first.
    ViewParent parent = rnView.getParent();
    if (parent != null) {
      ((ViewGroup) parent).removeView(rnView);
    }
    Resources resources = getResources();
    LinearLayout.LayoutParams lllp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    // The top margin moves the React Native view down by the header drop-shadow dimension.
    lllp.setMargins(0, resources.getDimensionPixelOffset(R.dimen.header_dropshadow_margin), 0, 0);
    layout.addView(rnView, lllp);

    return mainView;
  }
}
