package com.meldelix.wwf2.free;

import android.content.Intent;
import android.net.Uri;

import com.torroza.android.internal.TorrozaAdLayout;

/** Opens an ad's click URL in the browser, off the UI thread. */
public class ClickThread extends Thread {
    private final TorrozaAdLayout layout;
    private final String url;

    public ClickThread(TorrozaAdLayout layout, String url) {
        this.layout = layout;
        this.url = url;
    }

    @Override
    public void run() {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // The layout's context need not be an Activity, and starting an activity from a
        // non-Activity context needs FLAG_ACTIVITY_NEW_TASK.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        layout.getContext().startActivity(intent);
    }
}
