/*
 * Fragment that shows the React Native "MyProfile" component beneath a back header. newInstance
 * stores the component name in the arguments. onCreateView inflates the header layout and lets the
 * RNFragment superclass build the React Native view. It then moves that view into the layout's
 * linear container and returns the whole tree.
 */
package com.meldelix.wwf3.myprofile.ui;

import android.app.Activity;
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

public class RNW3ProfileFragment extends RNFragment {

    public static RNW3ProfileFragment newInstance() {
        RNW3ProfileFragment fragment = new RNW3ProfileFragment();

        Bundle args = new Bundle();
        args.putString("arg_component_name", "MyProfile");
        args.putBundle("arg_launch_options", null);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_react_native_with_header, container, false);

        HeaderWithBack header = (HeaderWithBack) rootView.findViewById(R.id.fragment_react_native_header);
        header.setTitle(getString(R.string.profile_title));
        header.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Activity activity = getActivity();
                // A tap anywhere on the header goes back, but only while an activity is attached
                // and not already finishing. getActivity() returns null once the fragment is
                // detached.
                if (activity != null && !activity.isFinishing()) {
                    activity.onBackPressed();
                }
            }
        });

        LinearLayout rnLayout = (LinearLayout) rootView.findViewById(R.id.fragment_react_native_root_layout);

        // The superclass result is not returned directly; it is reparented into rnLayout below.
        View RNView = super.onCreateView(inflater, container, savedInstanceState);

        // Detach the React Native view from any previous parent before adding it below the header
        ViewParent rnParent = RNView.getParent();
        // A View can have only one parent, and addView on a view that still has one throws
        // IllegalStateException.
        if (rnParent != null) {
            ((ViewGroup) rnParent).removeView(RNView);
        }

        Resources res = getResources();
        LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);

        // Only the top is inset, by the header_dropshadow_margin dimension in pixels. Width and
        // height fill the container.
        linearLayoutParams.setMargins(0,
                res.getDimensionPixelOffset(R.dimen.header_dropshadow_margin),
                0,
                0);

        rnLayout.addView(RNView, linearLayoutParams);

        return rootView;
    }
}
