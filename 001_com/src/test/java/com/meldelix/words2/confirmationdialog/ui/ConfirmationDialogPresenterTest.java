/*
 * Checks that a ConfirmationDialogPresenter given only a title and a message builds a view whose
 * button is visible. The presenter receives a resumed activity through its mActivity weak
 * reference before buildDialogView runs. FirstScreen's server is started once before the class's
 * test and stopped after it.
 */
package com.meldelix.words2.confirmationdialog.ui;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import com.meldelix.start.FirstScreen;
import com.meldelix.start.GameEngineStandIn;
import com.meldelix.start.PackageSignatureStandIn;
import com.meldelix.start.ReactNativeLibrariesStandIn;
import com.meldelix.wwf3.Words2CIApplication;
import com.meldelix.wwf3.confirmationdialog.ui.ConfirmationDialogView;
import java.lang.ref.WeakReference;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The confirmation dialog built without a dismiss delay. Own sandbox. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Words2CIApplication.class,
        instrumentedPackages = {"com.meldelix.wwf3.Words2Application", "com.meldelix.wwf3.jni", "com.meldelix.words2.jni",
                "com.facebook.soloader", "com.meldelix.words2.confirmationdialog.ui.ConfirmationDialogPresenterTest"},
        shadows = {GameEngineStandIn.class, ReactNativeLibrariesStandIn.class, PackageSignatureStandIn.class})
public class ConfirmationDialogPresenterTest {

    @BeforeClass
    public static void startServer() throws Exception {
        FirstScreen.startServer();
    }

    @AfterClass
    public static void stopServer() {
        FirstScreen.stopServer();
    }

    @Test
    public void aDialogWithoutADelayKeepsItsButton() {
        // setup() moves the activity through create, start and resume before the presenter holds
        // it.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ConfirmationDialogPresenter presenter = new ConfirmationDialogPresenter("Error", "Try again later");
        // Written straight into the field, so buildDialogView finds an activity in the reference.
        // The local variable keeps the activity reachable for the whole test.
        presenter.mActivity = new WeakReference<>(activity);

        ConfirmationDialogView view = presenter.buildDialogView();

        // A GONE or INVISIBLE button fails this check.
        assertEquals(View.VISIBLE, view.mButton.getVisibility());
    }
}
