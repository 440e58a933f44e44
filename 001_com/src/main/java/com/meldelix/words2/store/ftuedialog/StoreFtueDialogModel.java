/*
 * Model half of the store coin first-time dialog; it adds no state of its own and only hands the
 * StoreFtueDialog presenter to DialogMvpModel.
 */
package com.meldelix.words2.store.ftuedialog;

import android.support.annotation.NonNull;

import com.meldelix.words2.base.olddialogmvp.DialogMvpModel;
import com.meldelix.wwf2.free.StoreFtueDialog;

public class StoreFtueDialogModel extends DialogMvpModel<StoreFtueDialog, DialogMvpModel.DialogMvpData>
{
    public StoreFtueDialogModel(@NonNull StoreFtueDialog presenter)
    {
        super(presenter);
    }
}
