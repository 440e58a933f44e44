/*
 * Static helpers for sharing: reading the GL framebuffer into a Bitmap, checking whether an intent
 * has a handler, launching a text share to one messenger package, and writing an image to the
 * cache so a FileProvider uri can go out with the text. The static shareDisabled flag makes
 * captureBoard and both showSocialShareChooser overloads return early, and resetShareFlags clears
 * it and shareInProgress. The View overload snapshots the view and then calls the Bitmap overload,
 * which hands listener, text, context and uri to o12 through UIUtils.runOnUIThread.
 */
package com.meldelix.wwf3.socialsharing;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.opengl.GLES20;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.FileProvider;

import com.chartboost.heliumsdk.impl.o12;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.wwf3.common.Words2UXBaseActivity;
import com.meldelix.wwf3.common.utils.CurrentDevice;
import com.meldelix.words2.common.utils.ListUtils;
import com.meldelix.wwf3.common.utils.UIUtils;
import com.meldelix.words2.config.domain.Words2Config;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.IntBuffer;
import java.util.List;

public class SharingUtils {

  public static boolean shareDisabled = false;
  public static EventBus.IEventHandler eventHandler;
  public static boolean shareInProgress = false;

  /**
   * Capture the current state of the board into a bitmap
   *
   * @param viewWidth  view's width
   * @param viewHeight view's height
   */

  public static Bitmap captureBoard(int viewWidth, int viewHeight, int offset) {

    if (SharingUtils.shareDisabled) {
      return null;
    }

    // Needs viewHeight greater than offset: a difference of zero makes Bitmap.createBitmap throw,
    // and a negative one makes these array sizes negative. Reading starts at y = offset from the
    // bottom, so the bottom offset rows of the surface are left out.
    int[] mPixelBuffer = new int[viewWidth * (viewHeight - offset)];

    int[] mPixelBufferFinal = new int[viewWidth * (viewHeight - offset)];
    // glReadPixels reads from the framebuffer of the GL context current on the calling thread, so
    // this must run on that GL thread.
    IntBuffer ib = IntBuffer.wrap(mPixelBuffer);
    ib.position(0);

    // get it!
    GLES20.glReadPixels(0, offset, viewWidth, viewHeight - offset, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, ib);

    // swap bytes
    int pix, pb, pr, pix1;
    for (int y = 0; y < (viewHeight - offset); y++) {
      for (int x = 0; x < viewWidth; x++) {
        pix = mPixelBuffer[y * viewWidth + x];
        // Swaps red and blue: as read, each int holds 0xAABBGGRR, and pix1 becomes 0xAARRGGBB for
        // ARGB_8888. For example, opaque red read as 0xFF0000FF gives pb = 0x00, pr = 0x00FF0000
        // and pix1 = 0xFFFF0000.
        pb = (pix >> 16) & 0xFF;
        pr = (pix << 16) & 0x00FF0000;
        pix1 = (pix & 0xFF00FF00) | pr | pb;
        int sx = viewWidth;
        int sy = viewHeight - offset;
        // GL rows run bottom-up, so row y lands at row sy - y - 1. With sy = 100, the first row
        // read (y = 0) becomes the bitmap's last row, 99.
        mPixelBufferFinal[(sy - y - 1) * sx + x] = pix1;
      }
    }

    Bitmap bitmap = Bitmap.createBitmap(mPixelBufferFinal, viewWidth, viewHeight - offset, Bitmap.Config.ARGB_8888);
    return bitmap;

  }

  /**
   * Returns true when queryIntentActivities finds at least one matching activity, with emptiness
   * judged by ListUtils.isEmpty.
   */
  public static boolean checkActivityAvailable(Words2Application application, Intent intent) {
    PackageManager packageManager = application.getPackageManager();

    List<ResolveInfo> activities = packageManager.queryIntentActivities(intent, 0);
    boolean isIntentSafe = !ListUtils.isEmpty(activities);

    return isIntentSafe;
  }

  public static void resetShareFlags() {
    SharingUtils.shareDisabled = false;
    SharingUtils.shareInProgress = false;
  }

  /**
   * Does nothing when there is no current activity. A non-empty smsMessage is sent as it stands,
   * so urlString or the configured fallback url only reaches the text when smsMessage is empty.
   * Request code 1 identifies the result in the activity's onActivityResult.
   */
  public static void shareWithFBMessenger(Words2Application application, String urlString, String smsMessage) {

    Words2UXBaseActivity w2BaseActivity = application.getCurrentActivity();

    if (w2BaseActivity != null) {
      String content = urlString;
      if (TextUtils.isEmpty(urlString)) {
        content = Words2Config.getLapserInviteFbMessengerUrl();
      }
      String smsMessageToSend = smsMessage;
      if (TextUtils.isEmpty(smsMessage)) {
        smsMessageToSend = w2BaseActivity.getString(R.string.lapser_invite_sms_text, content);
      }
      Intent share = new Intent(Intent.ACTION_SEND);
      share.setPackage("com.facebook.orca"); // make sure you are using FaceBook Messenger
      share.setType("text/plain");
      share.putExtra(Intent.EXTRA_TEXT, smsMessageToSend);

      // startActivityForResult throws ActivityNotFoundException when no installed activity handles
      // the package set above.
      w2BaseActivity.startActivityForResult(share, 1);
    }
  }

  /**
   * Builds the same package, action and type as shareWithFBMessenger, so the result tells whether
   * that launch would find a handler.
   */
  public static boolean shouldShowFBMessenger(Words2Application application) {
    Intent share = new Intent(Intent.ACTION_SEND);
    share.setPackage("com.facebook.orca"); // make sure you are using FaceBook Messenger
    share.setType("text/plain");

    return checkActivityAvailable(application, share);
  }

  public static void showSocialShareChooser(Context context, String text, View imageView, SharingListener listener) {

    if (imageView == null) {
      return;
    }

    if (SharingUtils.shareDisabled) {
      return;
    }

    // The drawing cache must stay enabled until the Bitmap overload has compressed the bitmap into
    // the cache file, which it does before returning; only the uri is passed on from there.
    imageView.setDrawingCacheEnabled(true);
    Bitmap bitmap = imageView.getDrawingCache();
    if (bitmap == null) {
      return;
    }

    showSocialShareChooser(context, text, bitmap, listener);

    imageView.setDrawingCacheEnabled(false);

  }

  public static void showSocialShareChooser(Context context, String text, Bitmap bitmap, SharingListener listener) {
    if (SharingUtils.shareDisabled) {
      return;
    }

    // The cached image always has this one name, so each share overwrites the previous image.
    String shareFileName = "share.png";
    File shareFile = null;
    Uri uri = null;

    // With no bitmap, the chooser still opens for text with a null uri; only an empty text
    // together with a null bitmap stops it.
    if (bitmap != null) {
      String packageName = context.getPackageName();
      // getUriForFile throws IllegalArgumentException unless a FileProvider with this authority is
      // declared and its paths cover the cache file.
      final String authority = packageName + ".fileprovider";
      try {
        CurrentDevice.deleteCacheData(context, shareFileName);
        shareFile = CurrentDevice.getCacheFile(context, shareFileName);
        try {
          FileOutputStream fos = new FileOutputStream(shareFile);
          bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
          fos.flush();
          fos.close();
        } catch (FileNotFoundException ex) {
          Words2Application.getInstance().caughtException(ex);
        } catch (IOException e) {
          Words2Application.getInstance().caughtException(e);
        }
        uri = FileProvider.getUriForFile(context, authority, shareFile);
      } catch (IOException e) {
        Words2Application.getInstance().caughtException(e);
        // cache file could not be prepared; skip writing and sharing the image
      }
    } else if (TextUtils.isEmpty(text)) {
      return;
    }

    // show chooser on UI thread
    UIUtils.runOnUIThread(new o12(listener, text, context, uri));
  }

}
