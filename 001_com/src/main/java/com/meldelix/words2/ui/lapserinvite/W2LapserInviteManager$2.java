/*
 * Runs the share action for the manager's selected invite channel. It first counts a click for
 * that channel, then opens a send intent carrying the invite message, but only if an activity is
 * current. Every branch formats lapser_invite_sms_text with a per-channel link string. SMS and
 * WHATSAPP start the activity plainly, while FBMESSENGER and FBREQUEST start it for a result with
 * request code 1. The click is counted even when no activity is current and nothing opens.
 */
package com.meldelix.words2.ui.lapserinvite;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.meldelix.wwf2.free.R;
import com.meldelix.wwf2.free.InviteChannel;

final class W2LapserInviteManager$2 implements Runnable {
    final W2LapserInviteManager manager;

    W2LapserInviteManager$2(W2LapserInviteManager manager) {
        this.manager = manager;
    }

    public final void run() {
        // The channel is read from the manager when run executes, so the value held at that moment
        // picks the branch.
        switch (manager.selectedChannel) {
            case SMS:
                manager.trackClicked(InviteChannel.SMS.getText());
                Activity mainActivity = manager.app.getCurrentActivity();
                if (mainActivity != null) {
                    // ACTION_SENDTO with an smsto: URI and no number leaves the recipient to the
                    // user; the message goes in the sms_body extra.
                    Intent sendIntent = new Intent(android.content.Intent.ACTION_SENDTO, Uri.parse("smsto:"));
                    sendIntent.putExtra("sms_body", mainActivity.getString(R.string.lapser_invite_sms_text, mainActivity.getString(R.string.lapser_invite_sms_link)));
                    mainActivity.startActivity(sendIntent);
                }
                break;
            case FBMESSENGER:
                manager.trackClicked(InviteChannel.FBMESSENGER.getText());
                mainActivity = manager.app.getCurrentActivity();
                if (mainActivity != null) {
                    Intent shareIntent = new Intent("android.intent.action.SEND");
                    // Pinning the package sends the intent only to that app; the manager checks
                    // that an activity in the same package can take it before offering this slot.
                    shareIntent.setPackage("com.facebook.orca");
                    shareIntent.setType("text/plain");
                    shareIntent.putExtra("android.intent.extra.TEXT", mainActivity.getString(R.string.lapser_invite_sms_text, mainActivity.getString(R.string.lapser_invite_request_link)));
                    mainActivity.startActivityForResult(shareIntent, 1);
                }
                break;
            case FBREQUEST:
                manager.trackClicked(InviteChannel.FBREQUEST.getText());
                mainActivity = manager.app.getCurrentActivity();
                if (mainActivity != null) {
                    Intent requestsIntent = new Intent(Intent.ACTION_SEND);
                    requestsIntent.setPackage("com.facebook.katana");
                    requestsIntent.setType("text/plain");
                    requestsIntent.putExtra("android.intent.extra.TEXT", mainActivity.getString(R.string.lapser_invite_sms_text, mainActivity.getString(R.string.lapser_invite_request_link)));
                    mainActivity.startActivityForResult(requestsIntent, 1);
                }
                break;
            case WHATSAPP:
                manager.trackClicked(InviteChannel.WHATSAPP.getText());
                mainActivity = manager.app.getCurrentActivity();
                if (mainActivity != null) {
                    Uri uri = Uri.parse("smsto:");
                    Intent whatsappIntent = new Intent(Intent.ACTION_SEND, uri);
                    whatsappIntent.setType("text/plain");
                    whatsappIntent.putExtra("android.intent.extra.TEXT", mainActivity.getString(R.string.lapser_invite_sms_text, mainActivity.getString(R.string.lapser_invite_whatsapp_link)));
                    whatsappIntent.setPackage("com.whatsapp");
                    mainActivity.startActivity(whatsappIntent);
                }
                break;
            // Any other channel only logs an error; no click is counted and nothing opens.
            default:
                Log.e(W2LapserInviteManager.logTag, "Requesting an enum that isnt setup yet");
        }
    }
}
