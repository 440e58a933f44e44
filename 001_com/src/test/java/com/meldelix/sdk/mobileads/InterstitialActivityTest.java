package com.meldelix.sdk.mobileads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class InterstitialActivityTest {

    /** Records what the activity reports to the ad's delegate, in order. */
    private static final class RecordingDelegate implements InterstitialAdContainerDelegate {
        final List<String> calls = new ArrayList<>();

        @Override public void onAdContainerCreated(AdContainer container) { calls.add("created"); }
        @Override public void onAdContainerVisible(AdContainer container) { calls.add("visible"); }
        @Override public void onAdContainerHidden(AdContainer container) { calls.add("hidden"); }
        @Override public void onAdContainerDestroyed(AdContainer container) { calls.add("destroyed"); }
        @Override public void onUserRequestedClose(AdContainer container) { calls.add("close"); }
    }

    /**
     * The activity finds its delegate by the id in this extra. setup() runs the activity through
     * create, start and resume.
     */
    private static ActivityController<InterstitialActivity> launch(int delegateId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), InterstitialActivity.class)
                .putExtra(InterstitialActivity.INTENT_EXTRA_DELEGATE_ID, delegateId);
        return Robolectric.buildActivity(InterstitialActivity.class, intent).setup();
    }

    @Test
    public void showsTheAdOfItsDelegateAndHandsTheCloseButtonToIt() {
        RecordingDelegate delegate = new RecordingDelegate();
        // Registering the delegate yields the id the activity will look up.
        InterstitialAdContainerDelegateProvider.InterstitialAdContainerDelegateId id =
                InterstitialAdContainerDelegateProvider.onDelegateCreated(delegate);
        ActivityController<InterstitialActivity> controller = launch(id.getId());
        InterstitialActivity activity = controller.get();
        // Creating and resuming reach the delegate as created, then visible.
        assertEquals(List.of("created", "visible"), delegate.calls);

        View ad = new View(activity);
        activity.showAd(ad);
        // The ad's parent is the container that also receives the close button.
        ViewGroup container = (ViewGroup) ad.getParent();
        activity.showCloseButton();
        // The close button is added last, so it is the container's final child.
        View closeButton = container.getChildAt(container.getChildCount() - 1);
        // showAd removed the waiting view, leaving 2 children with the ad first.
        assertEquals("the waiting view went, the ad and the close button stay", 2, container.getChildCount());
        assertSame(ad, container.getChildAt(0));
        // performClick returns true only when a click listener ran.
        assertTrue(closeButton.performClick());
        assertEquals("close", delegate.calls.get(delegate.calls.size() - 1));

        // Closing and then tearing down add hidden and destroyed after close, in that order.
        activity.closeAd();
        controller.pause().stop().destroy();
        assertEquals(List.of("created", "visible", "close", "hidden", "destroyed"), delegate.calls);
        // Unregistered so the id carries no delegate into other tests.
        InterstitialAdContainerDelegateProvider.onDelegateDestroyed(id);
    }

    @Test
    public void closesAtOnceWhenItsDelegateIsGone() {
        InterstitialAdContainerDelegateProvider.InterstitialAdContainerDelegateId id =
                InterstitialAdContainerDelegateProvider.onDelegateCreated(new RecordingDelegate());
        // Removed before launch, so the id points at no delegate.
        InterstitialAdContainerDelegateProvider.onDelegateDestroyed(id);

        // With its delegate gone, the activity finishes during setup.
        assertTrue(launch(id.getId()).get().isFinishing());
    }
}
