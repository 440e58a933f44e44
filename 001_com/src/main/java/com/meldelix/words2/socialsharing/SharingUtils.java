package com.meldelix.words2.socialsharing;
import com.meldelix.wwf3.socialsharing.ShareIntentListAdapter;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.opengl.GLES20;
import android.support.v4.content.FileProvider;
import android.view.View;

import com.meldelix.toybox.utils.CurrentDevice;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.analytics.Words2ZTrackHelper;
import com.meldelix.words2.common.utils.UIUtils;
import com.meldelix.wwf2.free.R;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.IntBuffer;
import java.util.List;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import com.meldelix.wwf3.W2ComponentProvider;
import com.meldelix.words2.common.utils.ListUtils;
import com.meldelix.words2.config.domain.Words2Config;
import com.meldelix.words2.facebook.domain.FacebookManager;
import com.meldelix.words2.common.Words2UXBaseActivity;
import java.util.ArrayList;

/**
 * Class for common utilities related to social sharing.
 */
public class SharingUtils
{
    /**
     * Shared static flags limit the app to one chooser at a time. They are written from caller
     * threads and the UI thread without synchronization.
     */
    static boolean chooserOpen = false;
    static boolean shareSent = false;

    /**
     * Clears both flags, so a chooser whose result never came back no longer blocks the next
     * share.
     */
    public static void resetShareFlags() {
        chooserOpen = false;
        shareSent = false;
    }

    /**
     * Reads the GL framebuffer, so it must run on the thread holding the GL context. Returns null
     * while a chooser is open.
     */
    public static Bitmap captureBoard(int width, int boardTop, int boardBottom)
    {
        Bitmap screen;
        if (chooserOpen) {
            screen = null;
        } else {
            // boardTop must exceed boardBottom, since a negative height makes the array allocation
            // throw. In GL coordinates y grows upward, so top minus bottom is the row count.
            final int height = boardTop - boardBottom;
            int[] pixels = new int[width * height];
            int[] flaggedPixels = new int[width * height];
            IntBuffer iPixelBuffer = IntBuffer.wrap(pixels);
            iPixelBuffer.position(0);
            GLES20.glReadPixels(0, boardBottom, width, height, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, iPixelBuffer);
            // Flip vertically and swap the red and blue channels
            for (int i = 0; i < height; i++) {
                for (int j = 0; j < width; j++) {
                    final int pix = pixels[i * width + j];
                    // GL returns RGBA bytes, which read as ABGR ints on little-endian devices.
                    // Swapping bits 0-7 with 16-23 gives ARGB, for example 0xFF0000FF (red)
                    // becomes 0xFFFF0000.
                    final int pb = (pix >> 16) & 0xff;
                    final int pr = (pix << 16) & 0x00ff0000;
                    final int pix1 = (pix & 0xff00ff00) | pr | pb;
                    // GL rows start at the bottom, so row i is written to row height-1-i to make
                    // the image upright.
                    flaggedPixels[(height - i - 1) * width + j] = pix1;
                }
            }
            screen = Bitmap.createBitmap(flaggedPixels, width, height, Bitmap.Config.ARGB_8888);
        }
        return screen;
    }

    /**
     * Creates a share chooser for the specified view. This will generate a bitmap
     * of the view and set up the application chooser to share that image.
     *
     * @param context The context.
     * @param shareText The text to share.
     * @param viewToShare The view to take and image from.
     */
    public static void showSocialShareChooser(final Context context, final String shareText, View viewToShare, String trackingSection, String trackingItem, String trackingDetail, String trackingSource)
    {
        if (viewToShare != null && chooserOpen == false) {
            // The cache is enabled only for the capture. It stays enabled if getDrawingCache
            // returns null.
            viewToShare.setDrawingCacheEnabled(true);
            Bitmap bitmap = viewToShare.getDrawingCache();
            if (bitmap != null) {
                // The bitmap overload saves the file synchronously before returning, so turning
                // the cache off afterwards does not affect the saved image.
                showSocialShareChooser(context, shareText, bitmap, trackingSection, trackingItem, trackingDetail, trackingSource);
                viewToShare.setDrawingCacheEnabled(false);
            }
        }
    }

    /**
     * Creates a share chooser for the specified bitmap. This will save the bitmap as
     * a jpeg to local storage and set up the application chooser to share that image.
     *
     * @param context The context.
     * @param shareText The text to share.
     * @param bitmap The bitmap to share as a jpeg image.
     */
    public static void showSocialShareChooser(final Context context, final String shareText, Bitmap bitmap, final String trackingSection, final String trackingItem, final String trackingDetail, final String trackingSource)
    {
        if (bitmap != null) {
            showSocialShareChooser(context, shareText, bitmap, trackingSection, trackingItem, trackingDetail, trackingSource, null);
        }
    }

    /**
     * As above, and the listener (may be null) hears which app was picked (its package name) or
     * that the chooser was dismissed without a share. With a null bitmap the text alone is
     * shared; with neither nothing happens.
     */
    public static void showSocialShareChooser(final Context context, final String shareText, Bitmap bitmap, final String trackingSection, final String trackingItem, final String trackingDetail, final String trackingSource, final SharingListener listener)
    {
        if ((bitmap != null || !TextUtils.isEmpty(shareText)) && chooserOpen == false) {
            // Despite the name "share.png", the saved data is JPEG. storageFile can be null when
            // cache setup fails, and the text alone is then shared.
            final File storageFile = bitmap == null ? null : saveBitmapToCache(context, bitmap, "share.png");
            final Uri fileUri = storageFile == null ? null : FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider",
                    storageFile);
            // Set before posting to the UI thread so that a second call made in the meantime is
            // rejected.
            chooserOpen = true;
            UIUtils.runOnUIThread(new Runnable()
            {
                @Override
                public void run()
                {
                    // Launch a chooser dialog listing the apps that can share an image
                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                    shareIntent.setType(fileUri == null ? "text/plain" : "image/jpeg");

                    List<ResolveInfo> shareIntents = context.getPackageManager().queryIntentActivities(shareIntent, 0);
                    if (!shareIntents.isEmpty()) {
                        final ShareIntentListAdapter adapter = new ShareIntentListAdapter(context, shareIntents);
                        // Create an alert dialog builder with the list of share applications
                        AlertDialog.Builder builder = new AlertDialog.Builder(context);
                        builder.setTitle(context.getResources().getString(R.string.social_share_share_with));
                        builder.setAdapter(adapter, new DialogInterface.OnClickListener()
                        {
                            @Override
                            public void onClick(DialogInterface dialog, int which)
                            {
                                // This is an intent for one of the share applications. Depending on the type chosen, set up the intent
                                ResolveInfo intentInfo = adapter.getItem(which);
                                Intent targetIntent = new Intent(Intent.ACTION_SEND);
                                if (fileUri != null) {
                                    targetIntent.putExtra(Intent.EXTRA_STREAM, fileUri);
                                }
                                targetIntent.setComponent(new ComponentName(intentInfo.activityInfo.packageName, intentInfo.activityInfo.name));
                                // Facebook targets get only the image and no EXTRA_TEXT. Every
                                // other target also gets the share text, with a wildcard type.
                                if (fileUri != null && (intentInfo.activityInfo.packageName.toLowerCase().contains("facebook") ||
                                        intentInfo.activityInfo.name.toLowerCase().contains("facebook"))) {
                                    targetIntent.setType("image/jpeg");
                                } else {
                                    targetIntent.putExtra(Intent.EXTRA_TEXT, shareText);
                                    targetIntent.setType("*/*");
                                }
                                // Make note that the share was sent so we don't count a cancel event
                                Words2ZTrackHelper.getInstance().countSocialSharing(trackingSection, intentInfo.activityInfo.packageName, "shared", trackingItem, trackingDetail, trackingSource);
                                // Must be set before the dialog dismisses, so that onDismiss does
                                // not log a cancel after a real share.
                                shareSent = true;
                                if (listener != null) {
                                    listener.dialogItemSelected(intentInfo.activityInfo.packageName);
                                }
                                context.startActivity(targetIntent);
                            }
                        });
                        AlertDialog shareDialog = builder.create();
                        shareDialog.setOnDismissListener(new DialogInterface.OnDismissListener()
                        {
                            @Override
                            public void onDismiss(DialogInterface dialog)
                            {
                                // Log a cancel event if it wasn't sent
                                if (shareSent == false) {
                                    Words2ZTrackHelper.getInstance().countSocialSharing(trackingSection, null, "cancelled", trackingItem, trackingDetail, trackingSource);
                                    if (listener != null) {
                                        listener.dialogCancelled();
                                    }
                                }
                                // Both flags reset on every dismissal, so the next chooser starts
                                // fresh.
                                chooserOpen = false;
                                shareSent = false;
                            }
                        });
                        shareDialog.show();
                    } else {
                        // With no targets no dialog opens, so the lock is released here, otherwise
                        // sharing would stay blocked.
                        chooserOpen = false;
                        if (listener != null) {
                            listener.dialogCancelled();
                        }
                    }
                }
            });
        }
    }

    /**
     * Returns null when cache setup fails. After a write error it still returns the file, which
     * may be partial or empty.
     */
    private static File saveBitmapToCache(Context context, Bitmap bitmap, String endingFileName)
    {
        // Save the bitmap as a jpeg to a cache file
        File storageFile = null;
        try {
            // The old file is deleted first, so each share overwrites a single cached image.
            CurrentDevice.deleteCacheData(context, endingFileName);
            storageFile = CurrentDevice.getCacheFile(context, endingFileName);
        } catch (IOException ioe) {
            return null;
        }

        try {
            // The stream is not closed when compress or flush throws.
            FileOutputStream out = new FileOutputStream(storageFile);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
            out.close();
        } catch (FileNotFoundException e) {
            Words2Application.getInstance().caughtException(e);
        } catch (IOException e) {
            Words2Application.getInstance().caughtException(e);
        }
        return storageFile;
    }

    public static boolean checkActivityAvailable(Words2Application application, Intent intent) {
        PackageManager packageManager = application.getPackageManager();
        List<ResolveInfo> activities = packageManager.queryIntentActivities(intent, 0);
        // True when at least one installed activity can handle the intent.
        return !ListUtils.isEmpty(activities);
    }

    /**
     * The invite text with the link; an empty link falls back to the configured lapser invite link.
     */
    private static String inviteText(Context context, String urlString) {
        String content = TextUtils.isEmpty(urlString) ? Words2Config.getLapserInviteFbMessengerUrl() : urlString;
        return context.getString(R.string.lapser_invite_sms_text, content);
    }

    public static void shareWithFBMessenger(Words2Application application, String urlString, String smsMessage) {
        Words2UXBaseActivity activity = application.getCurrentActivity();
        if (activity != null) {
            Intent share = new Intent(Intent.ACTION_SEND);
            share.setPackage("com.facebook.orca");
            share.setType("text/plain");
            share.putExtra(Intent.EXTRA_TEXT, TextUtils.isEmpty(smsMessage) ? inviteText(activity, urlString) : smsMessage);
            // Request code 1 identifies this send when the result comes back to the activity.
            activity.startActivityForResult(share, 1);
        }
    }

    public static boolean shouldShowFBMessenger(Words2Application application) {
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setPackage("com.facebook.orca");
        share.setType("text/plain");
        return checkActivityAvailable(application, share);
    }

    private static Intent smsIntent() {
        return new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:"));
    }

    public static boolean shouldShowSMS(Words2Application application) {
        return checkActivityAvailable(application, smsIntent());
    }

    public static void shareWithSMS(Words2Application application, String urlString) {
        Words2UXBaseActivity activity = application.getCurrentActivity();
        if (activity != null) {
            Intent sms = smsIntent();
            sms.putExtra("sms_body", inviteText(activity, urlString));
            activity.startActivity(sms);
        }
    }

    private static Intent whatsAppIntent() {
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setPackage("com.whatsapp");
        share.setType("text/plain");
        return share;
    }

    public static boolean shouldShowWhatsApp(Words2Application application) {
        return checkActivityAvailable(application, whatsAppIntent());
    }

    public static void shareWithWhatsApp(Words2Application application, String urlString) {
        Words2UXBaseActivity activity = application.getCurrentActivity();
        if (activity != null) {
            Intent share = whatsAppIntent();
            share.putExtra(Intent.EXTRA_TEXT, inviteText(activity, urlString));
            activity.startActivity(share);
        }
    }

    /**
     * A Facebook game request needs a signed-in Facebook session.
     */
    public static boolean shouldShowFBRequest(Words2Application application, FacebookManager facebookManager) {
        return facebookManager != null && facebookManager.isSessionValid();
    }

    public static void shareWithFBRequest(Words2Application application, String urlString) {
        Words2UXBaseActivity activity = application.getCurrentActivity();
        if (activity != null) {
            // No recipients given: the request dialog lets the user pick them.
            W2ComponentProvider.get().provideFacebookManager().inviteFriends(activity, new ArrayList<String>(), null,
                    inviteText(activity, urlString), null);
        }
    }
}
