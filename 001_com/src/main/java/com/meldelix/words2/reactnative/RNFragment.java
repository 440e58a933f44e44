/*
 * Concrete fragment for a named React Native component. The create methods store the name and
 * launch options in the arguments that the base onCreate reads, and buildObjectGraph injects this
 * fragment through a subcomponent built with a module holding itself.
 */
package com.meldelix.words2.reactnative;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.meldelix.words2.W2ComponentProvider;

/**
 * Fragment used for rendering React Native components with the name specified by the fragment
 * arguments key "arg_component_name" in a {@link com.facebook.react.ReactRootView}.
 */
public class RNFragment extends RNBaseFragment<RNFragmentPresenter> {

    /**
     * launchOptions may be null; the flag is stored on the instance rather than in the arguments.
     */
    public static RNFragment create(@NonNull String componentName, Bundle launchOptions, boolean shouldUpdateProps) {
        RNFragment fragment = new RNFragment();

        Bundle args = new Bundle();
        args.putString("arg_component_name", componentName);
        args.putBundle("arg_launch_options", launchOptions);
        fragment.setArguments(args);
        fragment.setShouldUpdateProps(shouldUpdateProps);

        return fragment;
    }

    public static RNFragment create(@NonNull String componentName, Bundle launchOptions) {
        return create(componentName, launchOptions, false);
    }

    @Override
    protected void buildObjectGraph() {
        // Passing this fragment into RNDxModule lets the presenter receive the same instance being
        // injected.
        W2ComponentProvider.get().newReactNativeDxComponent(new RNDxModule(this)).inject(this);
    }
}
