/*
 * Hosts the React Native "Store" component inside a fragment, passing it a game id and a taxonomy
 * context as launch options. newInstance packs these into the arguments. onCreateView wraps the
 * superclass's view in this fragment's own layout, then refreshes the launch options from the
 * hosting activity's intent.
 */
package com.meldelix.wwf3.store.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.meldelix.wwf3.reactnative.RNFragment;
import com.meldelix.wwf3.R;

public class RNW3StoreFragment extends RNFragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Arguments hold the component name under arg_component_name and a nested bundle under
     * arg_launch_options, which carries gameId and taxonomyContext.
     */
    public static RNW3StoreFragment newInstance(long gameId,  String context) {
        RNW3StoreFragment storeFragment = new RNW3StoreFragment();

        // Add the react native properties.
        Bundle reactNativeBundle = new Bundle();
        reactNativeBundle.putString("arg_component_name", "Store");
        Bundle opts = new Bundle();
        opts.putLong("gameId", gameId);
        opts.putString("taxonomyContext", context);
        reactNativeBundle.putBundle("arg_launch_options", opts);
        storeFragment.setArguments(reactNativeBundle);

        return storeFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_react_native_no_header, container, false);
        LinearLayout reactNativeViewLayout = (LinearLayout)rootView.findViewById(R.id.fragment_react_native_root_layout);

        // A view can have only one parent, and addView below throws if it already has one, so the
        // view is detached first.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        if (view != null) {
            if(view.getParent() != null) {
                ((ViewGroup)view.getParent()).removeView(view);
            }
        }

        // TODO: Move this to resource.
        final float scale = getResources().getDisplayMetrics().density;
        // Converts a 0 dp margin to pixels: 0 * density + 0.5 truncates to 0 on every density.
        int pixels = (int) (0 * scale + 0.5f);
        LinearLayout.LayoutParams reactNativeViewLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        reactNativeViewLayoutParams.setMargins(pixels, pixels, pixels, pixels);
        reactNativeViewLayout.addView(view, reactNativeViewLayoutParams);

        if (getArguments() != null) {
            // Replaces the stored launch options with the activity's intent extras. A missing
            // gameId extra becomes -1 and a missing taxonomyContext becomes null. This expects the
            // arguments to hold a launch-options bundle, as newInstance sets up.
            getArguments().getBundle("arg_launch_options").putLong("gameId", getActivity().getIntent().getLongExtra("gameId", -1));
            getArguments().getBundle("arg_launch_options").putString("taxonomyContext", getActivity().getIntent().getStringExtra("taxonomyContext"));
        }

        return rootView;
    }
}
