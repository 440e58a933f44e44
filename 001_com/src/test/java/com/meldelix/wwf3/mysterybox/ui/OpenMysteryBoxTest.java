/*
 * Grants a mystery box package to a freshly signed-up user and opens it through the same bridge
 * call JavaScript makes, under Robolectric. Each test builds the main activity, grants the package
 * and refreshes the inventory, then waits until the box is listed as unclaimed. It then claims the
 * box and picks up the MysteryBoxActivity intent the main activity started. Building that activity
 * lets the rewards animation and the summary fragment be driven by taps. The first test checks the
 * rewards and inventory, and the second checks that the summary stays after the animation's own
 * timer fires.
 */
package com.meldelix.wwf3.mysterybox.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import com.facebook.react.bridge.ReactApplicationContext;
import com.meldelix.start.FirstScreen;
import com.meldelix.start.GameEngineStandIn;
import com.meldelix.start.PackageSignatureStandIn;
import com.meldelix.start.ReactNativeLibrariesStandIn;
import com.meldelix.start.SignedInUser;
import com.meldelix.words2.economy.domain.EconomyManager;
import com.meldelix.words2.inventory.data.InventoryItemType;
import com.meldelix.words2.inventory.domain.InventoryManager;
import com.meldelix.words2.reactnative.bridge.RNMysteryBoxBridge;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.Words2CIApplication;
import com.meldelix.wwf3.Words3Application;
import com.meldelix.wwf3.Words3UXActivity;
import com.meldelix.wwf3.mysterybox.domain.MysteryBoxManager;
import com.meldelix.wwf3.reactnative.bridge.RNAppBridge;
import com.meldelix.wwf3.reactnative.bridge.RNGameListBridge;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * A box granted to a new user comes to the inventory from the servers; JavaScript's claim opens it on its screen,
 * which plays through to the rewards and their summary, and the box's products reach the inventory (own sandbox).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Words2CIApplication.class,
        instrumentedPackages = {"com.meldelix.wwf3.Words2Application", "com.meldelix.wwf3.jni", "com.meldelix.words2.jni",
                "com.meldelix.words2.dependency.ui.BaseDependencyProtocol",
                "com.facebook.soloader", "com.meldelix.wwf3.mysterybox.ui.OpenMysteryBoxFragment"},
        shadows = {GameEngineStandIn.class, ReactNativeLibrariesStandIn.class, PackageSignatureStandIn.class})
public class OpenMysteryBoxTest {

    // Runs once before the class's tests; stopServer below runs once after the last one.
    @BeforeClass
    public static void startServer() throws Exception {
        FirstScreen.startServer();
    }

    @AfterClass
    public static void stopServer() {
        FirstScreen.stopServer();
    }

    @Test
    public void javaScriptOpensAGrantedBoxAndItsProductsReachTheInventory() throws Exception {
        SignedInUser.signUp("box@example.org", "box_opener");
        // The main activity is built first because the claim's next activity is read from its
        // shadow.
        Words3UXActivity main = Robolectric.buildActivity(Words3UXActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), Words3UXActivity.class)).setup().get();
        // Each bridge below takes the same React context, built on the Robolectric application.
        ReactApplicationContext context = new ReactApplicationContext(RuntimeEnvironment.getApplication());
        new RNAppBridge(context).dismissSplashScreen();
        new RNGameListBridge(context).onViewAppear();
        EconomyManager economy = Words3Application.getInstance().getWords3DxComponent().provideEconomyManager();
        InventoryManager inventory = Words3Application.getInstance().getWords3DxComponent().provideInventoryManager();
        MysteryBoxManager boxes = Words3Application.getInstance().getWords3DxComponent().provideMysteryBoxManager();
        // toList() collects everything the grant emits and blocks until it completes, failing
        // after 30 seconds.
        economy.grantPackage("mystery_box_bronze_02", Words3Application.getInstance().getUserCenter().getUserId(), null)
                .toList().timeout(30, TimeUnit.SECONDS).toBlocking().first();
        // lastOrDefault(null) waits for the refresh to complete even when it emits nothing.
        inventory.refreshInventoryItems().timeout(30, TimeUnit.SECONDS).toBlocking().lastOrDefault(null);
        // A single box is expected, so the first key below is the granted one.
        assertEquals(1, boxes.getMysteryBoxes().size());
        long box = boxes.getMysteryBoxes().keySet().iterator().next();
        // The box must count as unclaimed before the claim; claiming earlier could start nothing.
        SignedInUser.waitFor(() -> boxes.getUnclaimedMysteryBoxIds().contains(box));

        // The bridge takes the box id as a string, as JavaScript passes it.
        new RNMysteryBoxBridge(context).claimMysteryBox(String.valueOf(box));
        Intent opened = null;
        // Up to 300 rounds of 100 ms looper time, with no real sleep between them, unlike the
        // second test.
        for (int i = 0; i < 300 && opened == null; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            opened = shadowOf(main).getNextStartedActivity();
        }
        assertEquals(MysteryBoxActivity.class.getName(), opened.getComponent().getClassName());
        // Robolectric only records the started intent, so the box screen is built from it by hand.
        MysteryBoxActivity screen = Robolectric.buildActivity(MysteryBoxActivity.class, opened).setup().get();
        SignedInUser.waitFor(() -> screen.getSupportFragmentManager().getFragments().stream()
                .anyMatch(fragment -> fragment instanceof RewardsAnimationFragment));
        // A tap on the overlay moves the animation on to the summary.
        screen.findViewById(R.id.animation_overlay).performClick();
        SignedInUser.waitFor(() -> screen.getSupportFragmentManager().getFragments().stream()
                .anyMatch(fragment -> fragment instanceof RewardsSummaryFragment));
        // The summary shows what the box held (its roll product is no reward): 1 hindsight and 25 coins.
        assertEquals(List.of(1, 25), screen.getFragmentData().mysteryBoxRewardViewModelList().stream()
                .map(MysteryBoxRewardViewModel::quantity).sorted().collect(Collectors.toList()));

        // The coins are read from the "pending_inventory" preferences under "coin"; 0 is returned
        // when the key is missing.
        assertEquals(25, RuntimeEnvironment.getApplication().getSharedPreferences("pending_inventory", 0).getLong("coin", 0));
        assertEquals(1, inventory.getInventoryItem(InventoryItemType.HINDSIGHT).quantity());
        // A second refresh after the claim must leave no boxes, showing the opened box is gone
        // from the server's inventory.
        inventory.refreshInventoryItems().timeout(30, TimeUnit.SECONDS).toBlocking().lastOrDefault(null);
        assertTrue(boxes.getMysteryBoxes().isEmpty());
    }

    // A phone's height: on the default 470dp screen the rewards grid squeezes the reward's start view to no height.
    @Test
    @Config(qualifiers = "w411dp-h891dp", instrumentedPackages = "com.meldelix.wwf3.mysterybox.ui.RewardsSummaryFragment")
    public void tappingThroughTheRewardsAnimationStopsAtTheSummary() throws Exception {
        SignedInUser.signUp("tapper@example.org", "box_tapper");
        Words3UXActivity main = Robolectric.buildActivity(Words3UXActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), Words3UXActivity.class)).setup().get();
        ReactApplicationContext context = new ReactApplicationContext(RuntimeEnvironment.getApplication());
        new RNAppBridge(context).dismissSplashScreen();
        new RNGameListBridge(context).onViewAppear();
        MysteryBoxManager boxes = Words3Application.getInstance().getWords3DxComponent().provideMysteryBoxManager();
        Words3Application.getInstance().getWords3DxComponent().provideEconomyManager()
                .grantPackage("mystery_box_bronze_02", Words3Application.getInstance().getUserCenter().getUserId(), null)
                .toList().timeout(30, TimeUnit.SECONDS).toBlocking().first();
        Words3Application.getInstance().getWords3DxComponent().provideInventoryManager().refreshInventoryItems()
                .timeout(30, TimeUnit.SECONDS).toBlocking().lastOrDefault(null);
        long box = boxes.getMysteryBoxes().keySet().iterator().next();
        SignedInUser.waitFor(() -> boxes.getUnclaimedMysteryBoxIds().contains(box));

        new RNMysteryBoxBridge(context).claimMysteryBox(String.valueOf(box));
        Intent opened = null;
        // Each round gives the looper 100 ms and then sleeps 100 ms, whether or not an activity
        // has started, so the loop takes at least one round.
        for (int i = 0; i < 300 && opened == null; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            opened = shadowOf(main).getNextStartedActivity();
            Thread.sleep(100);
        }
        MysteryBoxActivity screen = Robolectric.buildActivity(MysteryBoxActivity.class, opened).setup().get();
        SignedInUser.waitFor(() -> screen.getSupportFragmentManager().getFragments().stream()
                .anyMatch(fragment -> fragment instanceof RewardsAnimationFragment));
        // The user taps on once both rewards have landed in their slots (the grid stays a second before moving on).
        SignedInUser.waitFor(() -> screen.findViewById(R.id.open_mystery_box_reward_1).getVisibility() == View.VISIBLE);
        screen.findViewById(R.id.animation_overlay).performClick();
        SignedInUser.waitFor(() -> screen.getSupportFragmentManager().getFragments().stream()
                .anyMatch(fragment -> fragment instanceof RewardsSummaryFragment));
        // The animation's own move on, a second after the last reward landed, comes behind the summary.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);

        // The screen must still be open and still show the summary after the timer, so the late
        // move on neither finishes it nor replaces the summary.
        assertFalse(screen.isFinishing());
        assertTrue(screen.getSupportFragmentManager().getFragments().stream()
                .anyMatch(fragment -> fragment instanceof RewardsSummaryFragment));
    }
}
