/*
 * Creates the concrete React Native fragment, stores its component name and launch options in its
 * arguments bundle, and wires its dependencies through the per-fragment subcomponent.
 */
package com.meldelix.wwf3.reactnative;
import com.meldelix.words2.reactnative.RNBaseFragment;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.meldelix.wwf3.W2ComponentProvider;

public class RNFragment extends RNBaseFragment<RNFragmentPresenter> {
    public static RNFragment create(@NonNull String componentName, Bundle launchOptions) {
        // Shorthand that leaves prop updates off.
        return create(componentName, launchOptions, false);
    }

    public static RNFragment create(@NonNull String componentName, Bundle launchOptions, boolean shouldUpdateProps) {
        RNFragment fragment = new RNFragment();
        Bundle args = new Bundle();
        args.putString("arg_component_name", componentName);
        args.putBundle("arg_launch_options", launchOptions);
        fragment.setArguments(args);
        fragment.setShouldUpdateProps(shouldUpdateProps);
        return fragment;
    }

    @Override
    public void buildObjectGraph() {
        // Passes this fragment into a new module so the subcomponent can supply it to the
        // presenter, then injects this same instance.
        W2ComponentProvider.get().newReactNativeDxComponent(new RNDxModule(this)).inject(this);
    }
}
