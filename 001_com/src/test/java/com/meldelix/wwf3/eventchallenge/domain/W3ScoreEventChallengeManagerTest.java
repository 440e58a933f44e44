/*
 * Checks that a score event's mystery box doober reward reports errors from both its image and its
 * progress bar data when the image URL points at a path the local server does not serve. The test
 * builds a Challenge from a config and English native-client texts. It wraps that challenge and
 * one interval reward in a ScoreEventChallengeController. A W3ScoreEventChallengeManager subclass
 * returns this controller as its active challenge. After the manager's onPostInitialize, the
 * mystery box manager is asked for the handler under the doober key. Both of that handler's
 * observables are subscribed, and the test waits until each has failed.
 */
package com.meldelix.wwf3.eventchallenge.domain;

import static com.meldelix.start.SignedInUser.waitFor;

import com.meldelix.start.FirstScreen;
import com.meldelix.start.GameEngineStandIn;
import com.meldelix.start.PackageSignatureStandIn;
import com.meldelix.start.ReactNativeLibrariesStandIn;
import com.meldelix.words2.challenge.data.Challenge;
import com.meldelix.words2.challenge.data.ChallengeIntervalReward;
import com.meldelix.words2.challenge.data.ChallengeIntervalRewardState;
import com.meldelix.words2.challenge.data.ChallengeRewardType;
import com.meldelix.words2.challenge.data.ChallengeState;
import com.meldelix.words2.challenge.data.ChallengeStatus;
import com.meldelix.words2.challenge.data.ChallengeType;
import com.meldelix.words2.challenge.data.ChallengeWinCondition;
import com.meldelix.words2.challenge.data.ChallengeWinConditionType;
import com.meldelix.words2.challenge.domain.ChallengeController;
import com.meldelix.words2.challenge.domain.ChallengeIntervalRewardController;
import com.meldelix.words2.eventchallenge.domain.ScoreEventChallengeController;
import com.meldelix.words2.inventory.data.InventoryItemType;
import com.meldelix.wwf3.W3ComponentProvider;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.wwf3.Words2CIApplication;
import com.meldelix.wwf3.Words3DxComponent;
import com.meldelix.wwf3.mysterybox.domain.MysteryBoxManager;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import standin.GameServerStandIn;

/** The score event's mystery box reward, whose doober image cannot be loaded. Own sandbox. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Words2CIApplication.class,
        instrumentedPackages = {"com.meldelix.wwf3.Words2Application", "com.meldelix.wwf3.jni", "com.meldelix.words2.jni",
                "com.facebook.soloader", "com.meldelix.wwf3.eventchallenge.domain.W3ScoreEventChallengeManagerTest"},
        shadows = {GameEngineStandIn.class, ReactNativeLibrariesStandIn.class, PackageSignatureStandIn.class})
public class W3ScoreEventChallengeManagerTest {

    @BeforeClass
    public static void startServer() throws Exception {
        FirstScreen.startServer();
    }

    @AfterClass
    public static void stopServer() {
        FirstScreen.stopServer();
    }

    @Test
    public void rewardImagesFailWhenTheDooberImageCannotBeLoaded() throws Exception {
        Words2Application application = Words2Application.getInstance();
        // The manager's helpers come from the running app's component, so the image loader used is
        // the one the app itself uses.
        Words3DxComponent component = W3ComponentProvider.get();
        // A running score event whose config names a doober image the servers don't have.
        Map<String, Object> config = new HashMap<>();
        config.put("version", 1.5);
        // Same host and port as the local server, under a path it does not serve, so loading the
        // image fails.
        config.put("doober_image_base_url", "http://localhost:" + GameServerStandIn.PORT + "/no_such_images/");
        config.put("doober_image_name", "doober");
        Map<String, Object> customViewData = new HashMap<>();
        customViewData.put("config", config);
        Map<String, Object> nativeClient = new HashMap<>();
        // These maps fill the event's English native-client texts: a widget image name, two
        // congrats dialogs and an empty inline notification map.
        nativeClient.put("game_events_widget", Collections.singletonMap("game_event_widget_image_name", "widget"));
        Map<String, Object> congratsDialog = new HashMap<>();
        congratsDialog.put("challenge_complete", dialog("Event complete"));
        congratsDialog.put("milestone_complete", dialog("Milestone complete"));
        nativeClient.put("congrats_dialog", congratsDialog);
        nativeClient.put("inline_notification", new HashMap<>());
        customViewData.put("en", Collections.singletonMap("native_client", nativeClient));
        Map<String, Object> winCondition = Collections.singletonMap("score_to_win", 100);
        // Challenge 7 is in progress and published, with dates running from the epoch to
        // Long.MAX_VALUE / 2 ms, a span that brackets any current time. Its one win condition
        // carries a score_to_win of 100.
        Challenge challenge = new Challenge(7, ChallengeState.IN_PROGRESS, ChallengeType.SCORE, ChallengeStatus.PUBLISHED,
                new Date(0), new Date(Long.MAX_VALUE / 2), new Date(0), false, customViewData, new Date(0), "score event", 0,
                Collections.singletonList(new ChallengeWinCondition(ChallengeWinConditionType.SCORE, winCondition)));
        // One in-progress interval reward for challenge 7, listed under key 0.
        Map<Integer, List<ChallengeIntervalRewardController>> intervalRewards = Collections.singletonMap(0,
                Collections.singletonList(new ChallengeIntervalRewardController(new ChallengeIntervalReward(7,
                        ChallengeRewardType.PACKAGE, "coins", 50, 0, ChallengeIntervalRewardState.IN_PROGRESS, 0))));
        // The controller joins the challenge, two empty lists and the interval rewards, and reads
        // time from the component's server time.
        ScoreEventChallengeController active = new ScoreEventChallengeController(
                new ChallengeController(challenge, new ArrayList<>(), new ArrayList<>(), intervalRewards),
                application, component.provideServerTime());

        MysteryBoxManager mysteryBoxManager = component.provideMysteryBoxManager();
        // Only the image loader, popup manager, claimable manager and mystery box manager are
        // given; every other argument is null.
        W3ScoreEventChallengeManager manager = new W3ScoreEventChallengeManager(application, null, null, null, null, null,
                null, component.provideImageLoaderManager(), null, null, null, null, null, null, component.providePopUpManager(),
                null, null, null, component.provideClaimableManager(), null, null, null, null, mysteryBoxManager, null, null) {
            // Overridden so the manager works on the challenge built above.
            @Override
            public ScoreEventChallengeController getActiveChallenge() {
                return active;
            }
        };
        // Called before the handler is looked up, because the test relies on this call to hook the
        // score event's reward into mysteryBoxManager.
        manager.onPostInitialize();
        MysteryBoxManager.SpecialRewardHandler reward = mysteryBoxManager.getSpecialRewardHandler(InventoryItemType.MYSTERY_BOX_DOOBER.getKey());

        // One-element arrays let the lambdas record an error, since captured locals must be
        // effectively final.
        Throwable[] imageError = new Throwable[1];
        Throwable[] progressBarError = new Throwable[1];
        // The success handlers do nothing; only an error fills a slot.
        reward.getImage().subscribe(bitmap -> { }, error -> imageError[0] = error);
        reward.getProgressBarViewData().subscribe(data -> { }, error -> progressBarError[0] = error);

        // The reward screen ends the reward on these errors instead of waiting for the image.
        waitFor(() -> imageError[0] != null && progressBarError[0] != null);
    }

    // Builds one congrats dialog's texts with the given title and every other field an empty
    // string.
    private static Map<String, Object> dialog(String title) {
        Map<String, Object> dialog = new HashMap<>();
        dialog.put("title", title);
        dialog.put("subtitle", "");
        dialog.put("center_animation_file_url", "");
        dialog.put("particle_animation_file_url", "");
        dialog.put("message", "");
        return dialog;
    }
}
