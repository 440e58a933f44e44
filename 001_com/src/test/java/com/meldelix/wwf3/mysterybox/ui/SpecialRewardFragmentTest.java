/*
 * Checks that two dismissals of a special reward fragment advance its reward queue only once. A
 * queue manager that counts showNext calls is put into the fragment's private queueManagerRef
 * field by reflection. onClick is then called twice and the count is checked.
 */
package com.meldelix.wwf3.mysterybox.ui;

import static org.junit.Assert.assertEquals;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The special reward's exit, reached by a tap and again by the end of the fly-up. */
@RunWith(RobolectricTestRunner.class)
public class SpecialRewardFragmentTest {

    @Test
    public void aSecondDismissalDoesNotSkipTheNextReward() throws Exception {
        int[] shown = new int[1];
        // Counts showNext calls in shown[0]; add and getFragmentData do nothing.
        OpenMysteryBoxPresenter.FragmentQueueManager queue = new OpenMysteryBoxPresenter.FragmentQueueManager() {
            @Override public void add(RewardFragment rf) {}
            @Override public RewardFragment.FragmentData getFragmentData() { return null; }
            @Override public void showNext() { shown[0]++; }
        };
        SpecialRewardFragment fragment = new SpecialRewardFragment();
        // queueManagerRef is private, so the weak reference to the counting queue is set through
        // reflection.
        Field queueRef = SpecialRewardFragment.class.getDeclaredField("queueManagerRef");
        queueRef.setAccessible(true);
        queueRef.set(fragment, new WeakReference<>(queue));

        fragment.onClick();
        // The second call plays the part of the fly-up's end arriving after the tap.
        fragment.onClick();

        // A count of two would mean the second dismissal moved past the next reward.
        assertEquals(1, shown[0]);
    }
}
