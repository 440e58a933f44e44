/*
 * Runs a first launch end to end. It checks that the Robolectric application is the manifest's,
 * starts the launcher through FirstScreen and checks the splash content and its spinner. It then
 * waits for the intent the launcher sends and expects the login activity with the launcher
 * finishing. Finally it checks Words2Application's server-time offset.
 */
package com.meldelix.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.ViewGroup;

import com.meldelix.wwf3.Words2Application;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the program as the platform does: the manifest's Application through onCreate (named for
 * this package in robolectric.properties), then the MAIN/LAUNCHER activity through setup, with the
 * game's servers' stand-in listening where the manifest's SERVER_URL setting points. A first-run
 * user, with no account, is sent on to the login screen once the launch screen has the pre-auth
 * experiments (or its wait for them runs out).
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @BeforeClass
    public static void startServer() throws Exception {
        FirstScreen.startServer();
    }

    @AfterClass
    public static void stopServer() {
        FirstScreen.stopServer();
    }

    @Test
    public void aFirstRunUserGoesFromTheLaunchScreenToTheLoginScreen() throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        // The class named in the manifest's application entry must be the one Robolectric created;
        // otherwise the rest would run against a different Application.
        assertEquals(application.getApplicationInfo().className, application.getClass().getName());

        Activity launcher = FirstScreen.startLauncher(application);
        assertEquals("com.meldelix.wwf3.launch.ui.Words3LaunchActivity", launcher.getClass().getName());
        ViewGroup content = launcher.findViewById(android.R.id.content);
        assertTrue("the launch screen shows its splash", content.getChildCount() > 0);
        // The spinner id is looked up by name at run time rather than through a generated R field.
        int spinner = launcher.getResources().getIdentifier("splash_spinner", "id", launcher.getPackageName());
        assertNotNull(launcher.findViewById(spinner));

        Intent next = FirstScreen.waitForNextScreen(launcher);
        assertNotNull("the launch screen hands a first-run user on", next);
        assertEquals("com.meldelix.wwf3.auth.ui.W3AuthActivity", next.getComponent().getClassName());
        assertTrue(launcher.isFinishing());

        // The servers' clock an hour behind this device's: the server time that the first-run
        // screens read is the servers'.
        long now = System.currentTimeMillis();
        Words2Application words = (Words2Application) application;
        // The argument is in seconds. For now = 10,000,000 ms it is 10,000 - 3,600 = 6,400 s, so
        // getServerTime should be near 6,400,000 ms.
        words.calculateClientOffsetFromServer(now / 1000 - 3600);
        // The 5,000 ms tolerance covers the time passed since now was read and the truncation done
        // by now / 1000.
        assertEquals(now - 3_600_000, words.getServerTime(), 5_000);
    }
}
