/*
 * Copies host.link's string form to the clipboard as plain text labelled "url", then shows a short
 * toast from a string resource. Toast.makeText needs a thread with a Looper, normally the main
 * thread.
 */
package com.chartboost.heliumsdk.impl;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.widget.Toast;

import androidx.browser.R;

public class CopyUrlRunnable implements Runnable {
  public final LinkHolder host;

  public CopyUrlRunnable(LinkHolder host) {
    this.host = host;
  }

  @Override
  public void run() {
    ClipboardManager clipboard =
            (ClipboardManager) host.context.getSystemService(Context.CLIPBOARD_SERVICE);
    clipboard.setPrimaryClip(ClipData.newPlainText("url", host.link.toString()));

    String copyToastMsg = host.context.getString(R.string.copy_toast_msg);
    Toast.makeText(host.context, copyToastMsg, Toast.LENGTH_SHORT).show();
  }
}
