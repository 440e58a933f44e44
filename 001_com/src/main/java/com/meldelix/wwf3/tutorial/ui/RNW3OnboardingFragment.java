/*
 * Shows a React Native component inside a layout that also has a header, with the header hidden
 * and the component's view placed under a top margin. newInstance stores the component name and
 * launch options under the keys arg_component_name and arg_launch_options, and onCreateView takes
 * the view that RNFragment builds and moves it into this fragment's own root layout.
 */
package com.meldelix.wwf3.tutorial.ui;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.LinearLayout;

import com.meldelix.wwf3.common.header.HeaderWithBack;
import com.meldelix.wwf3.reactnative.RNFragment;
import com.meldelix.wwf3.R;

public class RNW3OnboardingFragment extends RNFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View rootView = inflater.inflate(R.layout.fragment_react_native_with_header, container, false);
        final HeaderWithBack headerWithBack = (HeaderWithBack)rootView.findViewById(R.id.fragment_react_native_header);
        headerWithBack.setVisibility(View.GONE);
        final LinearLayout rootLayout = (LinearLayout)rootView.findViewById(R.id.fragment_react_native_root_layout);
        // RNFragment builds the React Native view. If that view already has a parent, it is
        // detached first, because addView throws when the child still belongs to another
        // ViewGroup.
        final View fragmentView = super.onCreateView(inflater, container, savedInstanceState);
        final ViewParent parent = fragmentView.getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup)parent).removeView(fragmentView);
        }
        final Resources res = getResources();
        final LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        // The top margin equals the header drop-shadow dimension, so the component starts at that
        // offset even though the header itself is GONE.
        params.setMargins(0, res.getDimensionPixelOffset(R.dimen.header_dropshadow_margin), 0, 0);
        rootLayout.addView(fragmentView, params);

        return rootView;
    }

    public static RNW3OnboardingFragment newInstance() {
        final RNW3OnboardingFragment fragment = new RNW3OnboardingFragment();
        final Bundle args = new Bundle();
        args.putString("arg_component_name", "WelcomeDialog");
        // Launch options are stored as null rather than as an empty Bundle.
        args.putBundle("arg_launch_options", null);
        fragment.setArguments(args);
        return fragment;
    }
}
