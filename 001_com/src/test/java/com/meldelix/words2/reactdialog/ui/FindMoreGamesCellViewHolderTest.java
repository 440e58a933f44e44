/*
 * Binds a FindMoreGamesCellViewHolder to a presenter whose isChecked returns true. It checks that
 * the holder's checkbox is checked and that onChecked is never called. The view model carries only
 * a title, a description and empty avatar data, and the holder wraps a bare FrameLayout on the
 * application context. The anonymous presenter is where the holder reads its state and reports
 * changes.
 */
package com.meldelix.words2.reactdialog.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.FrameLayout;
import com.meldelix.start.FirstScreen;
import com.meldelix.start.GameEngineStandIn;
import com.meldelix.start.PackageSignatureStandIn;
import com.meldelix.start.ReactNativeLibrariesStandIn;
import com.meldelix.words2.avatar.ui.AvatarViewData;
import com.meldelix.wwf3.Words2CIApplication;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** A find-more-games cell shows its presenter's checked state (own sandbox: tests.md). */
@RunWith(RobolectricTestRunner.class)
@Config(application = Words2CIApplication.class,
        instrumentedPackages = {"com.meldelix.wwf3.Words2Application", "com.meldelix.wwf3.jni", "com.meldelix.words2.jni",
                "com.facebook.soloader", "com.meldelix.words2.reactdialog.ui.FindMoreGamesCellViewHolderTest"},
        shadows = {GameEngineStandIn.class, ReactNativeLibrariesStandIn.class, PackageSignatureStandIn.class})
public class FindMoreGamesCellViewHolderTest {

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
    public void aCellThatStartsCheckedShowsItsBoxChecked() {
        // A one-element array so the anonymous presenter can count calls, since a captured local
        // must be effectively final.
        int[] onCheckedCalls = {0};
        FindMoreGamesCellViewModel viewData = FindMoreGamesCellViewModel.builder()
                .setTitle("Title").setDescription("Description").setAvatarData(AvatarViewData.builder().build()).build();
        FindMoreGamesCellViewHolder holder = new FindMoreGamesCellViewHolder(new FrameLayout(RuntimeEnvironment.getApplication()));

        holder.bindPresenter(new FindMoreGamesCellViewHolder.Presenter() {
            public FindMoreGamesCellViewModel getViewData() { return viewData; }
            public boolean isChecked() { return true; }
            // Counts every onChecked call. Setting the box from isChecked during binding must not
            // be reported back as a change.
            public void onChecked(boolean isChecked) { onCheckedCalls[0]++; }
            public boolean shouldShowCheckbox() { return true; }
            public boolean isCTAEnabled() { return true; }
            public void onCTAClicked() { }
            // Both colours are 0; the check concerns only the checkbox.
            public int getBackgroundColor() { return 0; }
            public int getCTAColor() { return 0; }
        });

        // Read straight after binding, so the checked state must be applied inside bindPresenter.
        assertTrue(holder.mCheckBox.isChecked());
        // Zero calls means that binding a checked state is not treated as a user change.
        assertEquals(0, onCheckedCalls[0]);
    }
}
