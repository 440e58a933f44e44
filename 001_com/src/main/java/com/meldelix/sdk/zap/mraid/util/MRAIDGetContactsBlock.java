package com.meldelix.sdk.zap.mraid.util;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.provider.ContactsContract;
import android.util.Log;

import com.meldelix.sdk.zap.execution.ServiceThreadPoolExecutor;
import com.meldelix.sdk.zap.mraid.MRAIDContact;
import com.meldelix.sdk.zap.mraid.MRAIDContactPhoto;
import com.meldelix.sdk.zap.mraid.MRAIDDelegate$GetContactsCallback;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

/**
 * Runnable that pages through contacts having a phone number, sorted by display name, and reports
 * each page and then a final onComplete to the callback on the executor's thread.
 */
public class MRAIDGetContactsBlock implements Runnable {

    private static final int DEFAULT_PAGE_SIZE = 20;
    private static final String LOG_TAG = MRAIDGetContactsBlock.class.getSimpleName();

    private final Context mContext;
    private final int mOffset;
    private final int mMaxResults;
    private final int mPageSize;

    private final MRAIDDelegate$GetContactsCallback mCallback;

    /**
     * Not volatile: a cancel() made from another thread may not be seen at once by run().
     */
    private boolean mIsCancelled = false;

    public static MRAIDGetContactsBlock getContacts( final Context context, final int offset, final int maxResults,
            final MRAIDDelegate$GetContactsCallback callback ) {
        return getContacts( ServiceThreadPoolExecutor.getSharedThreadPool(), context, offset, maxResults, callback );
    }

    public static MRAIDGetContactsBlock getContacts( final Executor executor, final Context context,
            final int offset, final int maxResults, final MRAIDDelegate$GetContactsCallback callback ) {

        // The task is returned after it is queued so the caller can cancel it while it runs.
        final MRAIDGetContactsBlock logTask = new MRAIDGetContactsBlock( context, offset, maxResults, callback );
        executor.execute( logTask );

        return logTask;
    }

    /**
     * Constructor.
     * @param context Context object.
     * @param offset Position within list of all contacts to begin.
     * @param maxResults Maximum number of contacts to return.
     * @param callback Callback object to receive notifications.
     */
    public MRAIDGetContactsBlock( final Context context, final int offset, final int maxResults,
                final MRAIDDelegate$GetContactsCallback callback ) {
        this( context, offset, maxResults, DEFAULT_PAGE_SIZE, callback );
    }

    /**
     * Constructor.
     * @param context Context object.
     * @param offset Position within list of all contacts to begin.
     * @param maxResults Maximum number of contacts to return.
     * @param pageSize Number of contacts to send per page.
     * @param callback Callback object to receive notifications.
     */
    public MRAIDGetContactsBlock( final Context context, final int offset, final int maxResults, final int pageSize,
            final MRAIDDelegate$GetContactsCallback callback ) {
        mContext = context.getApplicationContext();
        // A negative offset is clamped to 0. An offset past the end makes moveToPosition fail, so
        // no pages are sent.
        mOffset = (offset < 0) ? 0 : offset;
        // Not clamped: a negative value never equals numReturned after an increment, so the loop
        // runs to the end of the cursor.
        mMaxResults = maxResults;
        // A zero or negative page size falls back to 20, so the modulo test below never divides by
        // zero.
        mPageSize = (pageSize <= 0) ? (DEFAULT_PAGE_SIZE) : (pageSize);
        mCallback = callback;
    }

    public void cancel() {
        mIsCancelled = true;
    }

    public boolean isCancelled() {
        return mIsCancelled;
    }

    @Override
    public void run() {

        // Minimize work if they really want no results.
        if ( mMaxResults == 0 ) {

            // onComplete is still called, with 0 as the total, so the callback always gets a
            // completion.
            mCallback.onComplete( 0 );

        } else {

            final ContentResolver contentResolver = mContext.getContentResolver();
            Cursor cursor = null;
            int numReturned = 0;
            int totalResults = 0;

            // Without contacts permission the query throws SecurityException. The cursor then
            // stays null and onComplete(0) is reported.
            try {
                cursor = contentResolver.query( ContactsContract.Contacts.CONTENT_URI, null,
                        ContactsContract.Contacts.HAS_PHONE_NUMBER + " = ?", new String[] { "1" },
                                ContactsContract.Contacts.DISPLAY_NAME + " ASC" );

            } catch ( SecurityException e ) {
                Log.e( LOG_TAG, "Exception getting contacts: ", e );

            }

            if ( cursor != null ) {

                try {
                    totalResults = cursor.getCount();

                    // The payload list is reused and cleared after each page. A callback that
                    // keeps the list itself sees it emptied.
                    final List<MRAIDContact> payload = new ArrayList<MRAIDContact>( mPageSize );
                    boolean continueQuery = cursor.moveToPosition( mOffset );

                    // Iterate over contacts...
                    while ( !mIsCancelled && continueQuery ) {

                        final MRAIDContact contact = new MRAIDContact();

                        contact.id = cursor.getString( cursor.getColumnIndex( ContactsContract.Contacts._ID ) );
                        contact.name = cursor.getString( cursor.getColumnIndex(
                                ContactsContract.Contacts.DISPLAY_NAME ) );
                        // Opens one photo stream and one phone query per contact, so the cost
                        // grows with the page size.
                        contact.hasPhoto = hasPhoto( contentResolver, contact.id );

                        // Get contact's phone numbers...
                        final Cursor numberCursor = contentResolver.query(
                                ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,
                                ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?", new String[] { contact.id },
                                null );

                        while ( numberCursor.moveToNext() ) {
                            contact.addPhoneNumber(
                                    numberCursor.getInt( numberCursor.getColumnIndex(
                                            ContactsContract.CommonDataKinds.Phone.TYPE ) ),
                                    numberCursor.getString( numberCursor.getColumnIndex(
                                            ContactsContract.CommonDataKinds.Phone.NUMBER ) ) );
                        }

                        numberCursor.close();

                        // Add this contact to the current page payload...
                        payload.add( contact );
                        numReturned++;

                        // Stops once maxResults contacts are gathered, on cancel, or at the cursor
                        // end. The flag doubles as "more pages follow" in the callback.
                        continueQuery = !(numReturned >= mMaxResults || mIsCancelled) && cursor.moveToNext();

                        // Notify callback with page worth of contacts...
                        if ( !mIsCancelled && ( (numReturned % mPageSize == 0) || !continueQuery ) ) {
                            mCallback.onLoadedContacts( payload, totalResults, continueQuery );
                            payload.clear();
                        }
                    }

                } finally {
                    cursor.close();
                }
            }

            // Reports the count of all matching contacts, not how many were returned. It runs even
            // after cancel.
            mCallback.onComplete( totalResults );
        }
    }

    /**
     * Determine whether a contact has a photo.
     *
     * @param contentResolver Resolver to use.
     * @param id Contact id to check.
     * @return True if found, false otherwise.
     */
    public static boolean hasPhoto( final ContentResolver contentResolver, final String id ) {
        boolean hasPhoto = false;

        if ( MRAIDContactPhoto.isSupported() ) {
            InputStream photoDisStream = null;
            try {
                // Long.parseLong throws NumberFormatException for a non-numeric id, and that
                // exception is not caught here.
                if ( ( photoDisStream = ContactsContract.Contacts.openContactPhotoInputStream( contentResolver,
                    ContentUris.withAppendedId( ContactsContract.Contacts.CONTENT_URI, Long.parseLong( id ) ) ) ) != null ) {

                    // The stream is only probed for existence and is closed at once. A non-null
                    // stream means the contact has a photo.
                    photoDisStream.close();
                    hasPhoto = true;
                }
            } catch ( final IOException e ) {
                Log.e( LOG_TAG, "Exception checking for contact photo for contact id " + id, e );
            }
        }

        return hasPhoto;
    }

}
