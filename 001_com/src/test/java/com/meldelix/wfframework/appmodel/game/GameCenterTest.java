/*
 * Submits a local swap-plus partial move through GameCenter, answers it as the server would, and
 * checks what reaches partial-move storage. Dynamic proxies implement ILocalStorage and
 * IRemoteService. The storage proxy hands out a PartialMoveDatabaseStorage subclass that only
 * records saves, and the remote proxy keeps the callback given to sendSwapPlusPartialMove. The
 * test completes that callback with a UseSwapPlusResult parsed by Gson. It expects one saved move
 * carrying the id from the response rather than the local id.
 */
package com.meldelix.wfframework.appmodel.game;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.meldelix.wfframework.WFApplication;
import com.meldelix.wfframework.WFDxComponent;
import com.meldelix.wfframework.appmodel.conversation.IConversationCenter;
import com.meldelix.wfframework.appmodel.user.IUserCenter;
import com.meldelix.wfframework.datamodel.PartialMove;
import com.meldelix.wfframework.localstorage.ILocalStorage;
import com.meldelix.wfframework.localstorage.datamodel.database.PartialMoveDatabaseStorage;
import com.meldelix.wfframework.network.WFGsonAdapterFactory;
import com.meldelix.wfframework.pushnotif.PushNotifManager;
import com.meldelix.wfframework.remoteservice.IRemoteService;
import com.meldelix.wfframework.remoteservice.IRemoteServiceCallback;
import com.meldelix.words2.inventory.data.UseSwapPlusResult;
import com.meldelix.start.FirstScreen;
import com.meldelix.start.GameEngineStandIn;
import com.meldelix.start.PackageSignatureStandIn;
import com.meldelix.start.ReactNativeLibrariesStandIn;
import com.meldelix.wwf3.Words2CIApplication;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import okhttp3.OkHttpClient;
import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The listed classes and packages are loaded through Robolectric's instrumenting class loader, and
 * the three shadow classes replace parts of them while the test runs.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Words2CIApplication.class,
        instrumentedPackages = {"com.meldelix.wwf3.Words2Application", "com.meldelix.wwf3.jni", "com.meldelix.words2.jni",
                "com.facebook.soloader", "com.meldelix.wfframework.appmodel.game.GameCenter"},
        shadows = {GameEngineStandIn.class, ReactNativeLibrariesStandIn.class, PackageSignatureStandIn.class})
public class GameCenterTest {

    // FirstScreen.startServer runs once before all tests in the class, and stopServer once after
    // them.
    @BeforeClass
    public static void startServer() throws Exception {
        FirstScreen.startServer();
    }

    @AfterClass
    public static void stopServer() {
        FirstScreen.stopServer();
    }

    @Test
    public void aSubmittedSwapPlusPartialMoveIsSavedUnderTheServersId() {
        List<PartialMove> saved = new ArrayList<>();
        // Only save is overridden; any other call reaches the superclass code, which was built
        // with a null first argument.
        PartialMoveDatabaseStorage partialMoves = new PartialMoveDatabaseStorage(null, "partial_moves") {
            @Override
            public void save(PartialMove partialMove) {
                saved.add(partialMove);
            }
        };
        ILocalStorage localStorage = (ILocalStorage) Proxy.newProxyInstance(ILocalStorage.class.getClassLoader(),
                new Class<?>[]{ILocalStorage.class},
                (proxy, method, args) -> method.getName().equals("getPartialMoveStorage") ? partialMoves : null);
        List<IRemoteServiceCallback<UseSwapPlusResult>> sent = new ArrayList<>();
        IRemoteService remoteService = (IRemoteService) Proxy.newProxyInstance(IRemoteService.class.getClassLoader(),
                new Class<?>[]{IRemoteService.class}, (proxy, method, args) -> {
                    if (method.getName().equals("sendSwapPlusPartialMove")) {
                        // The callback is taken as the last argument whatever the other parameters
                        // are; returning null means no request is ever made.
                        sent.add((IRemoteServiceCallback<UseSwapPlusResult>) args[args.length - 1]);
                    }
                    return null;
                });
        // Only the local storage, remote service, application and the game-type string are
        // supplied; every other collaborator is null, so the submit path must not reach them.
        GameCenter gameCenter = new GameCenter(null, localStorage, null, null, remoteService, null, null, null, null,
                new StandInApplication(), "Words", null, null);
        // The values 7, 3, "1,2", 42 and 99 reappear in the answer below as game_id, move_index,
        // tile_ids, user_id and board_checksum.
        PartialMove local = new PartialMove(PartialMove.PARTIAL_MOVE_ID_LOCAL, 7, 3, 0,
                PartialMove.PARTIAL_MOVE_TYPE_SWAP_PLUS, "1,2", 42, 99, new Date(), null);

        gameCenter.submitSwapPlusPartialMoveToServer(local, 0, null);
        // The answer is parsed through a Gson with WFGsonAdapterFactory registered; its one
        // partial move has id 9001 and type tile_swap_plus.
        Gson gson = new GsonBuilder().registerTypeAdapterFactory(WFGsonAdapterFactory.create()).create();
        UseSwapPlusResult answer = gson.fromJson("{\"product_identifier\":\"swap_plus\",\"game_data\":{\"game_id\":7,"
                + "\"intermediate_state\":{\"move_index\":3,\"user_id\":42,\"partial_moves\":[{\"id\":\"9001\","
                + "\"type\":\"tile_swap_plus\",\"ts\":1700000000,\"metadata\":{\"tile_ids\":\"1,2\"},\"board_checksum\":99}]}}}",
                UseSwapPlusResult.class);
        // Completing the first captured callback, with 1 as its first argument, must lead to
        // exactly one save whose id is 9001 in place of PARTIAL_MOVE_ID_LOCAL.
        sent.get(0).onComplete(1, answer);

        assertEquals(1, saved.size());
        assertEquals("9001", saved.get(0).getPartialMoveId());
    }

    /** The game center only hands its application to the remote-service callbacks, for their context. */
    static class StandInApplication extends WFApplication {
        /**
         * Only getApplicationContext returns something real, the Robolectric application; every
         * other override returns null, zero or false, or does nothing. SyncRefreshCallbackTest
         * extends this class too.
         */
        @Override public Context getApplicationContext() { return RuntimeEnvironment.getApplication(); }
        @Override public WFDxComponent getWords2DxComponent() { return null; }
        @Override public JSONObject getCacheTrimExpression() { return null; }
        @Override public void addDebugInterceptors(OkHttpClient.Builder builder) { }
        @Override public void caughtException(Throwable throwable) { }
        @Override public void initDxComponent() { }
        @Override public void onRegisterSounds() { }
        @Override public WFApplication.AppSku getAppSku() { return null; }
        @Override public String getBuildInformation() { return null; }
        @Override public String getGWFServerUrl() { return null; }
        @Override public String getDapiServerUrl() { return null; }
        @Override public String getServerConfigUrl() { return null; }
        @Override public JSONObject getSupportedGameVersions() { return null; }
        @Override public boolean isUpgradeRequired() { return false; }
        @Override public String getForcedUpgradeUrl(boolean canInstallFirstPartyApps) { return null; }
        @Override public IGameCenter getGameCenter() { return null; }
        @Override public IUserCenter getUserCenter() { return null; }
        @Override public IConversationCenter getConversationCenter() { return null; }
        @Override public ILocalStorage getLocalStorage() { return null; }
        @Override public String getGameType() { return null; }
        @Override public int getZTrackClientId() { return 0; }
        @Override public int getMeldelixAppId() { return 0; }
        @Override public int getMeldelixWordsAppId() { return 0; }
        @Override public String getGcmSender() { return null; }
        @Override public String getTabletBannerAdSlotName() { return null; }
        @Override public String getScreenshot2MailRecipient() { return null; }
        @Override public int getCoerceGameId() { return 0; }
        @Override public String getFacebookAppId() { return null; }
        @Override public String getFacebookUrl() { return null; }
        @Override public String getMobileAdsBannerTopAdSlotName() { return null; }
        @Override public String getMobileAdsBannerAdSlotName() { return null; }
        @Override public String getMobileAdsInterstitialAdSlotName() { return null; }
        @Override public String getMobileAdsInterstitialVideoAdSlotName() { return null; }
        @Override public String getGameName() { return null; }
        @Override public String getApplicationName() { return null; }
        @Override public void reportOnceASessionData() { }
        @Override public boolean isProdServer() { return false; }
        @Override public PushNotifManager createNewPushNotifManager() { return null; }
    }
}
