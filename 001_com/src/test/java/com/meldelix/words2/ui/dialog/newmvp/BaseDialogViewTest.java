/*
 * Subclasses BaseDialogView anonymously with isCancellable returning false. Through Robolectric's
 * dialog shadow, it checks that the constructed dialog is not cancelable.
 */
package com.meldelix.words2.ui.dialog.newmvp;

import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.meldelix.wwf3.ui.dialog.newmvp.BaseDialogPresenterData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BaseDialogViewTest {

    @Test
    public void aDialogThatIsNotCancellableCannotBeCancelled() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        BaseDialogView<BaseDialogPresenter, BaseDialogPresenterData, Void> dialog =
                new BaseDialogView<BaseDialogPresenter, BaseDialogPresenterData, Void>(activity, null) {
                    @Override
                    protected void buildObjectGraph() {
                    }

                    @Override
                    protected boolean isCancellable() {
                        return false;
                    }
                };

        // Checked right after construction without calling show, so the constructor must already
        // have applied the flag.
        assertFalse(shadowOf(dialog).isCancelable());
    }
}
