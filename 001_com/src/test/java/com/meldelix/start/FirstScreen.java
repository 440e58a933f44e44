package com.meldelix.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.concurrent.TimeUnit;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import standin.GameServerStandIn;

/**
 * The README's start command: starts the program as the platform does, under Robolectric on this
 * machine, and prints what its screens show. Robolectric builds the Application that the manifest
 * names and runs its onCreate; this then launches the activity that answers MAIN/LAUNCHER, prints
 * its views, lets the launch screen get the pre-auth experiments (or its wait for them run out), and
 * starts and prints the screen the launch code hands a first-run user to. The game's servers'
 * stand-in (stubs/standin/GameServerStandIn) listens on the port of the manifest's SERVER_URL
 * setting from before the Application is built until the end. Run it with
 * {@code mvn -B test -Dtest=FirstScreen -Dsurefire.failIfNoSpecifiedTests=false}.
 */
@RunWith(RobolectricTestRunner.class)
public class FirstScreen {

    /** The game's servers' stand-in, on the port the manifest's SERVER_URL setting names. */
    static final GameServerStandIn SERVER = new GameServerStandIn();

    /** Runs before Robolectric builds the Application, which reaches the servers on its way. */
    @BeforeClass
    public static void startServer() throws Exception {
        SERVER.start(GameServerStandIn.PORT);
    }

    @AfterClass
    public static void stopServer() {
        SERVER.stop();
    }

    /** The launch screen's wait for the pre-auth experiments ends after 10 s at the latest. */
    static final long LAUNCH_GATE_TIMEOUT_SECONDS = 11;

    @Test
    public void printTheFirstScreens() throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        System.out.println("Application: " + application.getClass().getName());

        Activity launcher = startLauncher(application);
        print(launcher);

        Intent next = waitForNextScreen(launcher);
        // Null means the gate's wait ran out without a hand-off, so printing stops at the launch
        // screen.
        if (next == null) {
            System.out.println("The launch screen started no other screen.");
            return;
        }
        // The class comes from the intent as a string; asSubclass throws ClassCastException if it
        // is not an Activity.
        Class<? extends Activity> nextClass =
                Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
        print(Robolectric.buildActivity(nextClass, next).setup().get());
    }

    /**
     * Runs the main looper until the launch screen starts another screen or the launch gate's wait is
     * over: the gate polls on the main looper, the stand-in server answers on background threads in
     * real time, so both clocks move on together, 100 ms a step (at least: a slow machine's step
     * takes longer, and the gate's wait is still run out).
     */
    static Intent waitForNextScreen(Activity launcher) throws InterruptedException {
        // 11 s in 100 ms steps gives 110 steps, each taking at least 100 ms of real time, so the
        // loop outlasts the gate's 10 s wait.
        long steps = TimeUnit.SECONDS.toMillis(LAUNCH_GATE_TIMEOUT_SECONDS) / 100;
        Intent next = null;
        for (long step = 0; next == null && step < steps; step++) {
            // Advancing the looper's clock by 100 ms lets the gate's posted timeouts fire on
            // schedule.
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            next = shadowOf(launcher).getNextStartedActivity();
            if (next == null) {
                // The sleep lets the server's real-time threads move as far as the looper clock
                // did; it is skipped once a screen has started.
                Thread.sleep(100);
            }
        }
        return next;
    }

    /** Resolves MAIN/LAUNCHER through the package manager and runs the activity through setup. */
    static Activity startLauncher(Application application) throws ClassNotFoundException {
        // setPackage limits resolution to this app, so another package's launcher cannot answer.
        Intent main = new Intent(Intent.ACTION_MAIN)
                .addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(application.getPackageName());
        // Returns null when the manifest declares no matching activity.
        ResolveInfo launcher = application.getPackageManager().resolveActivity(main, 0);
        if (launcher == null) {
            throw new IllegalStateException("The manifest names no MAIN/LAUNCHER activity");
        }
        Class<? extends Activity> launcherClass =
                Class.forName(launcher.activityInfo.name).asSubclass(Activity.class);
        // The component is set explicitly so the built activity gets the same intent the platform
        // would deliver.
        main.setComponent(new ComponentName(application, launcherClass));
        // A start from the home screen comes from outside any task, which is why NEW_TASK is
        // added.
        main.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return Robolectric.buildActivity(launcherClass, main).setup().get();
    }

    static void print(Activity activity) {
        System.out.println("Screen: " + activity.getClass().getName());
        print(activity.findViewById(android.R.id.content), "  ");
    }

    static void print(View view, String indent) {
        StringBuilder line = new StringBuilder(indent).append(view.getClass().getSimpleName());
        if (view.getId() != View.NO_ID) {
            try {
                // Some ids have no entry name in the resources, and the numeric id is printed for
                // those instead.
                line.append(" id/").append(view.getResources().getResourceEntryName(view.getId()));
            } catch (Resources.NotFoundException e) {
                line.append(" id=").append(view.getId());
            }
        }
        if (view instanceof TextView) {
            line.append(" \"").append(((TextView) view).getText()).append('"');
        }
        if (view.getVisibility() != View.VISIBLE) {
            // Any view that is neither VISIBLE nor GONE is INVISIBLE.
            line.append(view.getVisibility() == View.GONE ? " (gone)" : " (invisible)");
        }
        System.out.println(line);
        // Printed depth-first, with each level indented two more spaces.
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), indent + "  ");
            }
        }
    }
}
