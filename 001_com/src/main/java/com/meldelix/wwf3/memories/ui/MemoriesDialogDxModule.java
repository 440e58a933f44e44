/*
 * Dagger module constructed with the dialog view and its data, neither of which may be null.
 */
package com.meldelix.wwf3.memories.ui;

import androidx.annotation.NonNull;

import dagger.Module;

@Module
public class MemoriesDialogDxModule {
    MemoriesDialogView view;
    MemoriesDialogData data;

    public MemoriesDialogDxModule(@NonNull MemoriesDialogView view,
                                 @NonNull MemoriesDialogData data) {
        this.view = view;
        this.data = data;
    }
}
