/*
 * Supplies image bytes to the loader for two URI kinds. For a drawable URI, its resource id is
 * parsed and that bitmap is re-encoded as PNG in memory. A network URI is fetched with a new
 * HttpClient. Requests to the game API host also carry device, app and account headers, built from
 * values the constructor computes once. Each response body is buffered in full before its stream
 * is returned.
 */
package com.meldelix.words2.utils.image.uil;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import com.nostra13.universalimageloader.core.download.BaseImageDownloader;
import com.nostra13.universalimageloader.core.download.ImageDownloader;
import com.meldelix.toybox.Toybox;
import com.meldelix.toybox.utils.CurrentDevice;
import com.meldelix.wfframework.WFApplication;
import com.meldelix.wfframework.datamodel.User;
import com.meldelix.wfframework.exception.UserNotFoundException;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Locale;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.entity.BufferedHttpEntity;
import org.apache.http.impl.client.DefaultHttpClient;

public class Words2ImageDownloader extends BaseImageDownloader {

    private String deviceId;
    private String userAgent;
    private String osVersion;
    private String deviceModel;

    public Words2ImageDownloader(Context context) {
        super(context);

        deviceId = CurrentDevice.getDeviceIdCompat(context);
        // The User-Agent is the software name plus the SKU qualifier, then "/" and the software
        // code. The same value is also sent as X-Product.
        userAgent = Toybox.getConfigManager().getSoftwareName() + WFApplication.getInstance().getAppSku().getAppSkuQualifierString() + "/" + Toybox.getConfigManager().getSoftwareCode();
        // Spaces are replaced with %20 so that header values hold no spaces, as in "A B" becoming
        // A%20B.
        osVersion = CurrentDevice.getOSVersion().replace(" ", "%20");
        deviceModel = CurrentDevice.getModel().replace(" ", "%20");
    }

    @Override
    protected InputStream getStreamFromDrawable(String imageUri, Object extra) {
        String drawableIdString = ImageDownloader.Scheme.DRAWABLE.crop(imageUri);

        // Extract drawable id from uri, dropping any query part
        int separatorIndex = drawableIdString.indexOf('?');
        // Only the part before any '?' is parsed. For example "123?x=1" gives 123, while a
        // non-numeric id makes parseInt throw NumberFormatException.
        String qs = null;
        if (separatorIndex >= 0) {
            qs = drawableIdString.substring(0, separatorIndex);
        } else {
            qs = drawableIdString;
        }
        int drawableId = Integer.parseInt(qs);

        // Create a bitmap
        Resources res = context.getResources();
        // The drawable must be a BitmapDrawable; any other kind throws ClassCastException at this
        // cast.
        Bitmap sourceBitmap = ((BitmapDrawable) res.getDrawable(drawableId)).getBitmap();

        // Create PNG and return stream
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        // PNG is lossless, so the quality argument of 0 is ignored.
        sourceBitmap.compress(Bitmap.CompressFormat.PNG, 0, bos);
        return new ByteArrayInputStream(bos.toByteArray());
    }

    @Override
    protected InputStream getStreamFromNetwork(String imageUri, Object extra) throws IOException {
        HttpGet httpget = new HttpGet(imageUri);

        // Other hosts receive a plain GET with none of these device or account headers.
        if (isGameApiHost(httpget.getURI().getHost())) {
            try {

                httpget.addHeader("User-Agent", userAgent);
                httpget.addHeader("Device-OS", osVersion);
                httpget.addHeader("Device-Id", deviceId);
                httpget.addHeader("Device-Model", deviceModel);
                httpget.addHeader("Device-Platform", "Android");
                httpget.addHeader("X-Product", userAgent);
                httpget.addHeader("Cache-Control", "no-cache");
                httpget.addHeader("Pragma", "no-cache");
                // If UserNotFoundException is raised in this block, the later headers are skipped.
                // The request is still sent with the headers added so far.
                User usr = WFApplication.getInstance().getUserCenter().getUser();
                String encodedAuthentication = usr.getEncodedAuthentication();
                if (encodedAuthentication != null) {
                    httpget.addHeader("Authorization", encodedAuthentication);
                }

                // Each social token is sent only when it exists and its session or client is
                // currently valid or connected.
                if (Toybox.getFacebookManager().getAccessToken() != null && Toybox.getFacebookManager().isSessionValid()) {
                    httpget.addHeader("X-Access-Token", Toybox.getFacebookManager().getAccessToken());
                }

                if (Toybox.getGooglePlusManager().getGoogleToken() != null && Toybox.getGooglePlusManager().getApiClient().isConnected()) {
                    httpget.addHeader("X-Access-Google-Token", Toybox.getGooglePlusManager().getGoogleToken());
                }

                if (usr.getGWFCookie() != null) {
                    httpget.addHeader("Cookie", usr.getGWFCookie());
                }
            } catch (UserNotFoundException uex) {

            }
        }

        HttpClient httpClient = new DefaultHttpClient();
        HttpResponse response = httpClient.execute(httpget);
        HttpEntity entity = response.getEntity();
        // BufferedHttpEntity reads the whole body into memory, so the returned stream does not
        // depend on the open connection.
        return new BufferedHttpEntity(entity).getContent();
    }

    private static boolean isGameApiHost(String host) {
        if (host == null) {
            return false;
        }
        // Lowercasing with Locale.US keeps device-locale rules out of the match. The check accepts
        // the exact host or any subdomain of it, and a URI with no host never matches.
        String normalized = host.toLowerCase(Locale.US);
        return normalized.equals("game-api.example") || normalized.endsWith(".game-api.example");
    }
}
