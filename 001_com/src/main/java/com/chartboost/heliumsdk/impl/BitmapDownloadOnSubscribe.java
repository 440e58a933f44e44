/*
 * Downloads an image when subscribed and emits the decoded Bitmap to the subscriber, then
 * completes. Data that decodes to no bitmap is reported through the subscriber's onError. A bad
 * URL, a failed connection or a failed read is thrown from call() instead of being reported
 * through onError.
 */
package com.chartboost.heliumsdk.impl;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.meldelix.wwf3.game.domain.GameNotificationManagerException;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;

import rx.Observable;
import rx.Subscriber;
import rx.exceptions.Exceptions;

public final class BitmapDownloadOnSubscribe implements Observable.OnSubscribe {
    public final String url;

    @Override
    public final void call(Object subscriber) {
        Subscriber obj = (Subscriber) subscriber;
        String url = this.url;

        try {
            URL client = new URL(url);
            URLConnection connection = client.openConnection();
            boolean doInput = true;
            // A URL whose connection is not an HttpURLConnection fails this cast with
            // ClassCastException, which the catch below rethrows.
            HttpURLConnection httpURLConnection = (HttpURLConnection) connection;
            httpURLConnection.setDoInput(doInput);
            httpURLConnection.connect();
            InputStream input = httpURLConnection.getInputStream();
            Bitmap bitmap = BitmapFactory.decodeStream(input);
            // BitmapFactory.decodeStream returns null when the bytes are not a decodable image,
            // which is the only case sent to onError.
            if (bitmap == null) {
                GameNotificationManagerException ex = new GameNotificationManagerException("Could not decode rich notif asset from: " + url);
                obj.onError((Throwable) ex);
            } else {
                obj.onNext(bitmap);
                obj.onCompleted();
            }

        } catch (Throwable e) {
            // Exceptions.propagate rethrows runtime exceptions and errors as they are and wraps
            // checked ones in a RuntimeException, so call() can throw them without declaring them.
            throw Exceptions.propagate(e);
        }
    }

    public BitmapDownloadOnSubscribe(String url) {
        super();
        this.url = url;
    }
}
