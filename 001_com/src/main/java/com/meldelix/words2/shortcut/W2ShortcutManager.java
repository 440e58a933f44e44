/*
 * Singleton that decides, from an intent's title extra, whether a shortcut was requested.
 */
package com.meldelix.words2.shortcut;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class W2ShortcutManager {

    @Inject
    public W2ShortcutManager() { }

    /**
     * Returns true only when the title extra equals enable_shortcut exactly. A missing or empty
     * extra yields false, and the emptiness check keeps equals from being called on null.
     */
    public boolean shouldCreateShortcut(Intent intent) {
        if (!TextUtils.isEmpty(intent
                .getStringExtra("title"))) {
            return intent.getStringExtra("title").equals("enable_shortcut");
        }
        return false;
    }

    public void createShortcut(Context context) {
    }

}
