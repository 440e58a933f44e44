/*
 * Immutable value that carries both users, the memory and the two optional profile bitmaps into
 * the memories dialog. Instances come from builder(), which returns the AutoValue implementation's
 * builder, or from toBuilder(). The cell presenter uses toBuilder() to add bitmaps to existing
 * data.
 */
package com.meldelix.wwf3.memories.ui;

import android.graphics.Bitmap;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.meldelix.wwf3.ui.dialog.newmvp.BaseDialogPresenterData;
import com.meldelix.words2.user.data.User;
import com.meldelix.wwf2.free.AutoValue_MemoriesDialogData;
import com.meldelix.wwf3.memories.data.Memory;

@AutoValue
public abstract class MemoriesDialogData extends BaseDialogPresenterData {

    public static MemoriesDialogData.Builder builder() {
        return new AutoValue_MemoriesDialogData.Builder();
    }

    public abstract User currentUser();
    public abstract User opponent();
    public abstract Memory memory();
    /**
     * Only the two bitmaps may be null; build() rejects data that is missing any other property.
     */
    @Nullable
    public abstract Bitmap currentUserBitmap();
    @Nullable
    public abstract Bitmap opponentBitmap();

    public abstract Builder toBuilder();

    @AutoValue.Builder
    public abstract static class Builder {
        public abstract Builder currentUser(User user);
        public abstract Builder opponent(User opponent);
        public abstract Builder memory(Memory memory);
        public abstract Builder currentUserBitmap(Bitmap bitmap);
        public abstract Builder opponentBitmap(Bitmap bitmap);

        public abstract MemoriesDialogData build();
    }
}
