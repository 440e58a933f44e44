/*
 * Checks that SyncRefreshCallback turns a failure to store a sync result into a refresh error for
 * GameCenter observers. The local-storage proxy throws from performTransaction. The GameCenter is
 * built around it, with GameCenterTest.StandInApplication extended to supply real resources. An
 * observer proxy queues each error code passed to onRefreshError. onPostExecute is called directly
 * with a result whose first list holds one null entry, and the first queued code must be
 * UnexpectedFailure.
 */
package com.meldelix.wfframework.appmodel.game;

import static org.junit.Assert.assertEquals;

import android.content.res.Resources;
import com.meldelix.wfframework.appmodel.AppModelErrorCode;
import com.meldelix.wfframework.appmodel.sync.SyncService;
import com.meldelix.wfframework.localstorage.ILocalStorage;
import com.meldelix.wfframework.remoteservice.RemoteServiceSyncResult;
import com.meldelix.start.FirstScreen;
import com.meldelix.start.GameEngineStandIn;
import com.meldelix.start.PackageSignatureStandIn;
import com.meldelix.start.ReactNativeLibrariesStandIn;
import com.meldelix.wwf3.Words2CIApplication;
import java.lang.reflect.Proxy;
import java.util.Collections;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Words2CIApplication.class,
        instrumentedPackages = {"com.meldelix.wwf3.Words2Application", "com.meldelix.wwf3.jni", "com.meldelix.words2.jni",
                "com.facebook.soloader", "com.meldelix.wfframework.appmodel.game.SyncRefreshCallback"},
        shadows = {GameEngineStandIn.class, ReactNativeLibrariesStandIn.class, PackageSignatureStandIn.class})
public class SyncRefreshCallbackTest {

    @BeforeClass
    public static void startServer() throws Exception {
        FirstScreen.startServer();
    }

    @AfterClass
    public static void stopServer() {
        FirstScreen.stopServer();
    }

    @Test
    public void aSyncResultThatFailsToBeStoredIsReportedAsARefreshError() throws Exception {
        ILocalStorage localStorage = (ILocalStorage) Proxy.newProxyInstance(ILocalStorage.class.getClassLoader(),
                new Class<?>[]{ILocalStorage.class}, (proxy, method, args) -> {
                    if (method.getName().equals("performTransaction")) {
                        throw new IllegalStateException("disk full");
                    }
                    return null;
                });
        GameCenter gameCenter = new GameCenter(null, localStorage, null, null, null, null, null, null, null,
                new GameCenterTest.StandInApplication() {
                    // Resources come from the Robolectric application; every other method keeps
                    // the base class's null, zero or false answers.
                    @Override public Resources getResources() { return RuntimeEnvironment.getApplication().getResources(); }
                }, "Words", null, null);
        BlockingQueue<AppModelErrorCode> errors = new LinkedBlockingQueue<>();
        gameCenter.addObserver((IGameCenterObserver) Proxy.newProxyInstance(IGameCenterObserver.class.getClassLoader(),
                new Class<?>[]{IGameCenterObserver.class}, (proxy, method, args) -> {
                    if (method.getName().equals("onRefreshError")) {
                        errors.add((AppModelErrorCode) args[0]);
                    }
                    // hashCode must return an int, since a proxy returning null for a primitive
                    // return type throws; any hashing of the observer would otherwise fail.
                    return method.getName().equals("hashCode") ? 0 : null;
                }));
        RemoteServiceSyncResult result = new RemoteServiceSyncResult(Collections.singletonList(null), null, null, null,
                null, null, null, null);

        new SyncRefreshCallback(gameCenter, RuntimeEnvironment.getApplication(), null, null, 0L, null, 0L,
                SyncService.SyncServicePollType.Short, null, 0).onPostExecute(1, result);

        // poll waits up to ten seconds because the error may be delivered on another thread; a
        // null after that fails the comparison.
        assertEquals(AppModelErrorCode.UnexpectedFailure, errors.poll(10, TimeUnit.SECONDS));
    }
}
