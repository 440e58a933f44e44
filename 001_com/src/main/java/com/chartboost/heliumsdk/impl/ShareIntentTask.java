/*
 * A Runnable that opens the system share chooser for a JPEG image with text. It first installs a
 * SharingEventHandler that wraps the listener as SharingUtils' static handler, and registers it
 * for the share-item-selected and native-dialog-dismissed events. Then it builds the share text, a
 * SEND intent carrying the image URI and the text, and a chooser whose pick is reported through a
 * broadcast PendingIntent.
 */
package com.chartboost.heliumsdk.impl;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.meldelix.wwf3.R;
import com.meldelix.wwf3.base.eventbus.Event;
import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.words2.config.domain.Words2Config;
import com.meldelix.wwf3.screenshot.domain.ScreenshotShareBroadcastReceiver;
import com.meldelix.words2.socialsharing.SharingListener;
import com.meldelix.words2.socialsharing.SharingUtils;

public final class ShareIntentTask implements Runnable {
    public final Uri assetUri;
    public final Context context;
    public final SharingListener listener;
    public final String text;

    public ShareIntentTask(SharingListener sharingListener, String text, Context context, Uri uri) {
        this.listener = sharingListener;
        this.text = text;
        this.context = context;
        this.assetUri = uri;
    }

    @Override
    public final void run() {
        SharingListener sharingListener = this.listener;
        String text = this.text;
        Context context = this.context;
        Uri uri = this.assetUri;
        // Each run replaces the static handler reference. Registering it before the chooser opens
        // lets the events raised by that chooser reach it.
        SharingUtils.eventHandler = new SharingEventHandler(sharingListener);
        EventBus.getInstance().registerEvent(new Event.Type[]{Event.Type.SCREENSHOT_SHARE_ITEM_SELECTED, Event.Type.SCREENSHOT_SHARE_NATIVE_DIALOG_DISMISSED}, SharingUtils.eventHandler);
        // The share URL and the hashtag string are appended after the message, with spaces between
        // them.
        String shareText = StringBuilderUtils.concatBuilder(text, " ").append(Words2Config.getSocialShareUrl()).append(" ").append(context.getString(R.string.leaderboard_share_hashtag)).toString();
        Intent intent = new Intent();
        intent.setAction("android.intent.action.SEND");
        intent.setFlags(268435456);
        intent.putExtra("android.intent.extra.STREAM", uri);
        intent.putExtra("android.intent.extra.TEXT", shareText);
        intent.setType("image/jpeg");
        // the receiver is told which share target the user picked
        PendingIntent broadcast = PendingIntent.getBroadcast(context, 0, new Intent(context, ScreenshotShareBroadcastReceiver.class), 335544320);
        ((Activity) context).startActivityForResult(Intent.createChooser(intent, context.getString(R.string.social_share_share_with), broadcast.getIntentSender()), 1);
    }
}
