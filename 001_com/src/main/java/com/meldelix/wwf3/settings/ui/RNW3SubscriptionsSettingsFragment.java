/*
 * Wraps the React Native view from RNFragment inside a layout that also holds a header, then hides
 * that header so only the React view shows, below a top margin.
 */
package com.meldelix.wwf3.settings.ui;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.meldelix.wwf3.common.header.HeaderWithBack;
import com.meldelix.wwf3.reactnative.RNFragment;
import com.meldelix.wwf3.R;

public class RNW3SubscriptionsSettingsFragment extends RNFragment {

    public static RNW3SubscriptionsSettingsFragment newInstance() {
        RNW3SubscriptionsSettingsFragment fragment = new RNW3SubscriptionsSettingsFragment();
        Bundle arguments = new Bundle();
        // Stores the component name and an empty, non-null launch-options bundle under fixed
        // string keys in the fragment arguments.
        arguments.putString("arg_component_name", "SubscriptionsSettings");
        arguments.putBundle("arg_launch_options", new Bundle());
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_react_native_with_header, container, false);
        LinearLayout rootLayout = (LinearLayout) rootView.findViewById(R.id.fragment_react_native_root_layout);

        // The base class's view is first detached from any existing parent, because Android
        // rejects addView() for a child that already has one.
        View reactView = super.onCreateView(inflater, container, savedInstanceState);
        if (reactView != null && reactView.getParent() != null) {
            ((ViewGroup) reactView.getParent()).removeView(reactView);
        }
        Resources res = getResources();
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        // The React view fills the root layout and is offset from the top by the header
        // drop-shadow margin.
        params.setMargins(0, res.getDimensionPixelOffset(R.dimen.header_dropshadow_margin), 0, 0);
        rootLayout.addView(reactView, params);
        HeaderWithBack header = (HeaderWithBack) rootView.findViewById(R.id.fragment_react_native_header);
        // GONE removes the header from layout as well as hiding it, so it takes no space.
        header.setVisibility(View.GONE);
        return rootView;
    }

}
