/*
 * Async task that builds the bitmap for a gallery pick off the main thread. Back on the main
 * thread it dismisses progress. On success it hands the image to the fragment and marks its source
 * as "choose"; on failure it shows the image failure message.
 */
package com.meldelix.sdk.zlmc.ui.profiles;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;

import com.meldelix.sdk.zlmc.R;

final class BaseProfileFragmentGalleryImageTask extends AsyncTask<Void, Void, Bitmap> {

	final BaseProfileFragment fragment;

	final Intent data;

	BaseProfileFragmentGalleryImageTask(BaseProfileFragment fragment, Intent intent) {
		super();
		this.fragment = fragment;
		this.data = intent;
	}

	@Override
	protected final Bitmap doInBackground(Void... params) {
		// A null bitmap from getGalleryBitmap is what sends onPostExecute to the failure message.
		return this.fragment.getGalleryBitmap(this.data);
	}

	@Override
	protected final void onPostExecute(Bitmap result) {
		this.fragment.dismissProgress();

		if (result != null) {
			this.fragment.onImageRequestComplete(result);
			// Set after onImageRequestComplete, so that call still sees the previous imageSource.
			this.fragment.imageSource = "choose";
		}
		else {
			this.fragment.showMessage(this.fragment.getString(R.string.zn_profile_account_image_failure));
		}
	}
}
