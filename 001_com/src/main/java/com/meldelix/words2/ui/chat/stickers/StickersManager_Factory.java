package com.meldelix.words2.ui.chat.stickers;

import dagger.internal.Factory;

public enum StickersManager_Factory implements Factory<StickersManager> {
    INSTANCE;

    @Override
    public StickersManager get() {  
        // Each get builds a new manager; single-instance scope is applied by whatever wraps this
        // factory.
        return new StickersManager();  
    }

    public static Factory<StickersManager> create() {  
        return INSTANCE;  
    }
}
