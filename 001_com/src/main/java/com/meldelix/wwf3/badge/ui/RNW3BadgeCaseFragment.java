/*
 * Hosts the BadgeCase React Native component inside a layout topped by a back header. newInstance
 * sets the component name and an empty launch-options bundle. onCreateView adds the user id to
 * that bundle and moves the React view into the root layout below the header. It also wires the
 * header so a tap navigates back.
 */
package com.meldelix.wwf3.badge.ui;

import android.app.Activity;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.meldelix.wwf3.common.header.HeaderWithBack;
import com.meldelix.wwf3.reactnative.RNFragment;
import com.meldelix.wwf3.R;

public class RNW3BadgeCaseFragment extends RNFragment {

  public static RNW3BadgeCaseFragment newInstance() {
    RNW3BadgeCaseFragment
        fragment = new RNW3BadgeCaseFragment();

    Bundle args = new Bundle();
    args.putString("arg_component_name", "BadgeCase");
    args.putBundle("arg_launch_options", new Bundle());
    fragment.setArguments(args);

    return fragment;
  }

  @Override
  public View onCreateView(
      LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    View layout = inflater.inflate(R.layout.fragment_react_native_with_header, container, false);

    // Add gwfId to the launch options bundle
    if(getArguments() != null) {
      // The id comes from the activity intent's "user_id" extra and defaults to -1 when that extra
      // is absent. It is written before super.onCreateView runs.
      getArguments().getBundle("arg_launch_options")
                    .putLong("gwfId", getActivity().getIntent().getLongExtra("user_id", -1));
    }

    LinearLayout mainLayout = (LinearLayout) layout.findViewById(R.id.fragment_react_native_root_layout);
    View reactNativeView = super.onCreateView(inflater, container, savedInstanceState);

    // Detach the react view from its current parent so it can be added to this layout
    if (reactNativeView != null && reactNativeView.getParent() != null) {
      ((ViewGroup) reactNativeView.getParent()).removeView(reactNativeView);
    }

    Resources res = getResources();
    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    // The top margin is the header_dropshadow_margin dimension converted to pixels. Width and
    // height are set to fill the root layout.
    lp.setMargins(0, res.getDimensionPixelOffset(R.dimen.header_dropshadow_margin), 0, 0);
    mainLayout.addView(reactNativeView, lp);


    // Setup the titlebar
    HeaderWithBack mHeader = (HeaderWithBack) layout.findViewById(R.id.fragment_react_native_header);
    mHeader.setTitle(getString(R.string.badge_case_header_text));
    mHeader.setOnClickListener(new View.OnClickListener() {
      @Override
      public final void onClick(View v) {
        Activity activity = getActivity();
        // Skips the back press when the fragment is detached or the activity is already finishing,
        // so a late tap does nothing.
        if (activity != null && !activity.isFinishing()) {
          activity.onBackPressed();
        }
      }
    });

    return layout;
  }

}
