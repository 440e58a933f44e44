package com.meldelix.words2.editprofile.ui;

import static com.meldelix.start.SignedInUser.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.meldelix.start.FirstScreen;
import com.meldelix.start.GameEngineStandIn;
import com.meldelix.start.PackageSignatureStandIn;
import com.meldelix.start.ReactNativeLibrariesStandIn;
import com.meldelix.start.SignedInUser;
import com.meldelix.words2.base.recyclerview.RecyclerViewAdapter;
import com.meldelix.words2.myprofile.ui.ProfileActivity;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.wwf3.Words2CIApplication;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * The profile editor, opened from the profile screen for the signed-up user, hosts its fragment, lists the
 * profile's cells and takes its loading spinner away; a changed name is kept by the servers' stand-in (own
 * sandbox: tests.md).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Words2CIApplication.class,
        instrumentedPackages = {"com.meldelix.wwf3.Words2Application", "com.meldelix.wwf3.jni", "com.meldelix.words2.jni",
                "com.facebook.soloader", "com.meldelix.words2.editprofile.ui.NewEditProfileFragmentActivityTest"},
        shadows = {GameEngineStandIn.class, ReactNativeLibrariesStandIn.class, PackageSignatureStandIn.class})
public class NewEditProfileFragmentActivityTest {

    @BeforeClass
    public static void startServer() throws Exception {
        FirstScreen.startServer();
    }

    @AfterClass
    public static void stopServer() {
        FirstScreen.stopServer();
    }

    /**
     * A signed-up user opens the editor from the profile screen's entry, as a user does; it lists the profile's cells.
     * An emptied name is refused (required, and back asks to discard; "no" keeps editing); a new name is saved
     * through the servers' stand-in on back, is the user's name and is there when the editor is opened again.
     */
    @Test
    public void theEditorListsTheProfileCellsAndANewNameIsThereOnReopening() throws Exception {
        SignedInUser.signUp("reader@example.org", "reader_one");

        // open waits until the profile entry shows this name, so it also checks that the sign-up
        // name reached the profile screen.
        NewEditProfileFragmentActivity activity = open("reader_one");
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.zn_fragment_container) instanceof W2EditProfileFragment);
        RecyclerView list = activity.findViewById(R.id.recyclerview_profile_edit);
        assertTrue(list.getAdapter().getItemCount() > 1);
        EditText name = activity.findViewById(R.id.edit_profile_username);
        // Focus is given and then taken away, so the emptied field is validated as it is when a
        // user leaves it.
        name.requestFocus();
        name.setText("");
        name.clearFocus();
        assertEquals(activity.getString(R.string.profile_edit_required_field), String.valueOf(name.getError()));
        // With the required name missing, back does not save; it opens the discard dialog.
        activity.onBackPressed();
        View discard = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertNotNull(find(discard, activity.getString(R.string.profile_edit_discard_changes)));
        // "No" must leave the editor open with the edit in place, which the next line checks.
        find(discard, activity.getString(R.string.dialog_no)).performClick();
        assertFalse(activity.isFinishing());
        name.setText("ReaderTwo");
        activity.onBackPressed();
        // Back with a valid name saves first, so finishing is waited for rather than asserted at
        // once.
        waitFor(activity::isFinishing);

        // Reopening goes through the profile screen again, so the new name has to show there as
        // well as in the editor's field.
        open("ReaderTwo");
        assertEquals("ReaderTwo", Words2Application.getInstance().getUserCenter().getUser().getUsername());
    }

    /**
     * Opens the profile screen as its navigator does, waits for its profile entry to show the user's name and taps it;
     * the editor that it opens shows the same name.
     */
    private static NewEditProfileFragmentActivity open(String userName) throws Exception {
        // The flags match the navigator's, so the second call opens the screen the same way as the
        // first.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProfileActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class, intent).setup().get();
        // One-element array so the lambda can keep the entry it found for the click after the
        // wait.
        View[] entry = {null};
        // The decor is laid out on each poll because the list's rows are only bound during layout.
        waitFor(() -> (entry[0] = laidOut(profile).findViewById(R.id.section_entry_your_profile)) != null
                && userName.contentEquals(((TextView) entry[0].findViewById(R.id.textview_profile_section_yourprofile_username)).getText()));
        entry[0].performClick();
        NewEditProfileFragmentActivity activity = Robolectric.buildActivity(NewEditProfileFragmentActivity.class,
                shadowOf(profile).getNextStartedActivity()).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerview_profile_edit);
        View spinner = activity.findViewById(R.id.layout_editprofile_loading);
        // Ready means the adapter is set, the spinner is gone and the name cell has its text.
        waitFor(() -> list.getAdapter() != null && spinner.getVisibility() == View.GONE && userName(activity).getText() != null);
        assertEquals(userName, ((EditText) laidOut(activity).findViewById(R.id.edit_profile_username)).getText().toString());
        return activity;
    }

    // Measures and lays out at an exact 320 x 470 so that lists bind their rows.
    private static View laidOut(android.app.Activity activity) {
        View decor = activity.getWindow().getDecorView();
        decor.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(470, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 320, 470);
        return decor;
    }

    // Depth-first search for the first TextView whose text equals the given text; returns null
    // when there is none.
    private static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    // Returns the first name-and-picture cell's presenter, or null while the adapter is unset or
    // holds no such cell.
    private static EditProfileUsernamePicturePresenter userName(NewEditProfileFragmentActivity activity) {
        RecyclerViewAdapter cells = (RecyclerViewAdapter) ((RecyclerView) activity.findViewById(R.id.recyclerview_profile_edit)).getAdapter();
        for (int i = 0; cells != null && i < cells.getItemCount(); i++) {
            if (cells.getPresenter(i) instanceof EditProfileUsernamePicturePresenter) {
                return (EditProfileUsernamePicturePresenter) cells.getPresenter(i);
            }
        }
        return null;
    }
}
