/*
 * Declares one hook that returns a database Cursor for a content Uri.
 */
package com.chartboost.heliumsdk.impl;

import android.database.Cursor;
import android.net.Uri;

public interface CursorProvider {
    Cursor query(Uri contentUri);
}
