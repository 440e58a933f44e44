/*
 * Hosts a React Native component inside an MVP fragment and reports the fragment's visibility to
 * it. The subclass's buildObjectGraph injects the helper during onCreate, and the component name
 * and launch options are then read from the arguments. onCreateView gets the root view from the
 * helper, and onResume registers this fragment once as a listener for the React context. Entering
 * and leaving the fragment replace the root view's app properties with a view state, and onDestroy
 * unmounts the view and unregisters the listener.
 */
package com.meldelix.words2.reactnative;
import com.meldelix.wwf3.reactnative.RNHelper;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.react.ReactInstanceManager;
import com.facebook.react.ReactRootView;
import com.facebook.react.bridge.ReactContext;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.wwf3.base.fragmentmvp.FragmentPresenter;
import com.meldelix.wwf3.base.fragmentmvp.FragmentView;
import com.meldelix.words2.base.fragmentmvp.MvpFragment;

import javax.inject.Inject;

public abstract class RNBaseFragment<Presenter extends FragmentPresenter> extends MvpFragment<Presenter> implements
        ReactInstanceManager.ReactInstanceEventListener, FragmentView {

    @Inject Words2Application application;
    @Inject RNHelper rnHelper;

    private ReactContext reactContext;
    ReactInstanceManager reactInstanceManager;
    private ReactRootView reactRootView;
    private String componentName;
    /**
     * Set in onResume and cleared in onDestroy, so repeated resumes register the listener only
     * once.
     */
    private boolean eventListenerAdded;
    private Bundle launchOptions;
    private boolean shouldUpdateProps;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before the next line, because rnHelper is null until the subclass's injection
        // fills it.
        buildObjectGraph();
        reactInstanceManager = rnHelper.getReactInstanceManager();

        if (getArguments() != null) {
            componentName = getArguments().getString("arg_component_name");
            launchOptions = getArguments().getBundle("arg_launch_options");
        }

        // Thrown when there are no arguments or the "arg_component_name" key is absent, so every
        // fragment must be built with a component name.
        if (componentName == null) {
            throw new IllegalStateException("Cannot loadApp if component name is null");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // shouldUpdateProps is read here, so setShouldUpdateProps only has effect if called before
        // the view is created.
        reactRootView = rnHelper.getOrCreateReactRootView(RNHelper.ReactRootViewContainerType.FRAGMENT, componentName, launchOptions, shouldUpdateProps);
        // Only the first view creation fetches the context and sends app properties; if the
        // manager has no context yet, the field stays null and the next view creation tries again.
        if (reactContext == null) {
            reactContext = reactInstanceManager.getCurrentReactContext();
            rnHelper.sendAppProperties();
        }
        return reactRootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        Activity activity = getActivity();
        // Skips the helper's resume when the fragment is detached or its activity is finishing.
        if (activity != null && !activity.isFinishing()) {
            rnHelper.onResume(getActivity());
        }
        if (!eventListenerAdded) {
            reactInstanceManager.addReactInstanceEventListener(this);
            eventListenerAdded = true;
        }
    }

    @Override
    public void onEnterFragment() {
        super.onEnterFragment();
        // Before onCreateView has run there is no root view, so no state is sent.
        if (reactRootView != null) {
            sendViewState("appearing");
            sendViewState("appeared");
        }
    }

    @Override
    public void onLeaveFragment() {
        super.onLeaveFragment();
        if (reactRootView != null) {
            sendViewState("disappearing");
            sendViewState("disappeared");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        rnHelper.unmountRootView(RNHelper.ReactRootViewContainerType.FRAGMENT, componentName);
        reactInstanceManager.removeReactInstanceEventListener(this);
        eventListenerAdded = false;
    }

    @Override
    public void onReactContextInitialized(ReactContext context) {
        reactContext = context;
    }

    /**
     * Each call replaces the root view's app properties with a bundle holding only the "viewState"
     * key, so two back-to-back calls leave the second state in place.
     */
    private void sendViewState(String viewState) {
        Bundle bundle = new Bundle();
        bundle.putString("viewState", viewState);
        reactRootView.setAppProperties(bundle);
    }

    protected abstract void buildObjectGraph();

    /**
     * This flag is passed to {@link RNHelper} when the root view is obtained in onCreateView.
     *
     * @param shouldUpdateProps whether the root view's props should be updated
     */
    public void setShouldUpdateProps(boolean shouldUpdateProps) {
        this.shouldUpdateProps = shouldUpdateProps;
    }
}
