package com.meldelix.words2.navigators;

import android.content.DialogInterface;
import android.support.annotation.Nullable;

import com.meldelix.words2.ui.dialog.mvp.DialogMvpPresenter$DialogResultCallback;
import com.meldelix.wwf2.free.AutoValue_TwoButtonDialogNavigator_Data;

import java.lang.ref.WeakReference;

/**
 * Immutable dialog arguments in which every field may be null.
 */
public abstract class TwoButtonDialogNavigator$Data {
    @Nullable
    public abstract String title();

    @Nullable
    public abstract String subtitle();

    @Nullable
    public abstract String positiveTitle();

    @Nullable
    public abstract String negativeTitle();

    @Nullable
    public abstract WeakReference<DialogMvpPresenter$DialogResultCallback<Boolean>> callback();

    @Nullable
    public abstract WeakReference<DialogInterface.OnCancelListener> onCancelListener();

    /**
     * Every setter is preset to null, because otherwise AutoValue's build() would throw for a
     * field left unset.
     */
    public static TwoButtonDialogNavigator$Data$Builder builder() {
        // The casts choose the String or WeakReference overloads, which would be ambiguous with a
        // bare null.
        return new AutoValue_TwoButtonDialogNavigator_Data()
                .setTitle((String) null)
                .setSubtitle((String) null)
                .setPositiveTitle((String) null)
                .setNegativeTitle((String) null)
                .setCallback((WeakReference<DialogMvpPresenter$DialogResultCallback<Boolean>>) null)
                .setOnCancelListener((WeakReference<DialogInterface.OnCancelListener>) null);
    }
}
