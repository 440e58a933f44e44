/*
 * Shows and then dismisses a MatchOfTheDayCardDialog wired to a private EventBus. It checks that
 * no APP_DISCONNECTED handler entry on that bus still points at the dialog. The dialog gets the
 * match-of-the-day manager from the component provider and two of the manager's private fields,
 * eosConfig and taxonomyHelper, read by reflection through the field helper. The opponent is a
 * DiscoverUser built around user 42. The bus's handlerLists map is read directly after the main
 * looper has been drained.
 */
package com.meldelix.words2.matchoftheday.ui;

import static org.junit.Assert.assertNotSame;

import android.app.Activity;
import com.meldelix.start.FirstScreen;
import com.meldelix.start.GameEngineStandIn;
import com.meldelix.start.PackageSignatureStandIn;
import com.meldelix.start.ReactNativeLibrariesStandIn;
import com.meldelix.words2.discover.domain.DiscoverUser;
import com.meldelix.words2.matchoftheday.domain.MatchOfTheDayEOSConfig;
import com.meldelix.words2.matchoftheday.domain.MatchOfTheDayManager;
import com.meldelix.words2.matchoftheday.domain.MatchOfTheDayTaxonomyHelper;
import com.meldelix.words2.user.data.User;
import com.meldelix.wwf3.W2ComponentProvider;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.wwf3.Words2CIApplication;
import com.meldelix.wwf3.base.eventbus.Event;
import com.meldelix.wwf3.base.eventbus.EventBus;
import java.lang.reflect.Field;
import java.util.ArrayList;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/** The match-of-the-day card: once closed, it no longer listens for disconnects on the event bus. Own sandbox. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Words2CIApplication.class,
        instrumentedPackages = {"com.meldelix.wwf3.Words2Application", "com.meldelix.wwf3.jni", "com.meldelix.words2.jni",
                "com.facebook.soloader", "com.meldelix.words2.matchoftheday.ui.MatchOfTheDayCardDialogTest"},
        shadows = {GameEngineStandIn.class, ReactNativeLibrariesStandIn.class, PackageSignatureStandIn.class})
public class MatchOfTheDayCardDialogTest {

    // Runs once before the class's test; the @AfterClass method stops the server.
    @BeforeClass
    public static void startServer() throws Exception {
        FirstScreen.startServer();
    }

    @AfterClass
    public static void stopServer() {
        FirstScreen.stopServer();
    }

    @Test
    public void aClosedCardNoLongerListensForDisconnects() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        MatchOfTheDayManager manager = W2ComponentProvider.get().provideMatchOfTheDayManager();
        // A new bus instead of the app's, so only the dialog's own registrations can appear in it.
        EventBus bus = new EventBus();
        MatchOfTheDayCardDialog dialog = new MatchOfTheDayCardDialog(activity, Words2Application.getInstance(), bus,
                (MatchOfTheDayEOSConfig) field(manager, "eosConfig"), manager,
                (MatchOfTheDayTaxonomyHelper) field(manager, "taxonomyHelper"), null, null,
                W2ComponentProvider.get().provideUserStatsManager(),
                new DiscoverUser(new User(42L, "Opponent"), "Ann", "Lee", null, null, null, 0));
        // Shown first, so dismiss has an open dialog to close and any registration made on showing
        // has already happened.
        dialog.show();

        dialog.dismiss();
        // Runs any work that the dismissal queued on the main looper before the bus is inspected.
        ShadowLooper.idleMainLooper();

        // get returns null if nothing ever registered for this type. The loop then walks an empty
        // list and the test passes.
        ArrayList<EventBus.HandlerEntry> handlers = bus.handlerLists.get(Event.Type.APP_DISCONNECTED);
        for (EventBus.HandlerEntry entry : handlers == null ? new ArrayList<EventBus.HandlerEntry>() : handlers) {
            // Compares identity with the dialog, so entries for other handlers are allowed.
            assertNotSame("the closed card is still registered for APP_DISCONNECTED", dialog, entry.handlerRef.get());
        }
    }

    // Reads a private field declared on MatchOfTheDayManager from owner. The name must match a
    // declared field exactly, or getDeclaredField throws NoSuchFieldException. The caller casts
    // the returned value to the field's type.
    private static Object field(Object owner, String name) throws Exception {
        Field field = MatchOfTheDayManager.class.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }
}
