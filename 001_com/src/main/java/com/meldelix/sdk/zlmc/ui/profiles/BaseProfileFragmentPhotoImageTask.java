/*
 * Async task that loads the temporary camera image off the main thread and corrects it for the
 * EXIF orientation stored in the file at tempImageUri. Back on the main thread it dismisses
 * progress. It then either delivers the image and marks its source as "take", or shows the image
 * failure message.
 */
package com.meldelix.sdk.zlmc.ui.profiles;

import android.content.Intent;
import android.graphics.Bitmap;
import android.media.ExifInterface;
import android.os.AsyncTask;

import com.meldelix.sdk.zlmc.R;
import com.meldelix.sdk.zlmc.core.util.MiscUtils;

final class BaseProfileFragmentPhotoImageTask extends AsyncTask<Void, Void, Bitmap> {

	final BaseProfileFragment fragment;

	final Intent data;

	BaseProfileFragmentPhotoImageTask(BaseProfileFragment fragment, Intent intent) {
		super();
		this.fragment = fragment;
		this.data = intent;
	}

	@Override
	protected final Bitmap doInBackground(Void... params) {
		Bitmap tempImageBitmap = null;

		try {
			// Any exception or OutOfMemoryError from here on returns the bitmap as it stood at
			// that point: null if loading failed, or the uncorrected bitmap if reading EXIF or
			// transforming failed.
			tempImageBitmap = this.fragment.getTempImagBitmap(this.data);

			if (tempImageBitmap == null) {
				tempImageBitmap = null;
			}
			else {
					// Orientation is read from the file at the static tempImageUri, not from the
					// intent.
					ExifInterface exif = new ExifInterface(BaseProfileFragment.tempImageUri.getPath());
					// A missing orientation tag defaults to NORMAL, so the bitmap comes back
					// unchanged.
					int attribute = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
						
					switch (attribute) {
					case ExifInterface.ORIENTATION_NORMAL: // Do nothing
						break;
					case ExifInterface.ORIENTATION_ROTATE_90:
						tempImageBitmap = MiscUtils.rotateBitmap(tempImageBitmap, 90);
						break;
					case ExifInterface.ORIENTATION_ROTATE_180:
						tempImageBitmap = MiscUtils.rotateBitmap(tempImageBitmap, 180);
						break;
					case ExifInterface.ORIENTATION_ROTATE_270:
						tempImageBitmap = MiscUtils.rotateBitmap(tempImageBitmap, 270);
						break;
					case ExifInterface.ORIENTATION_FLIP_HORIZONTAL:
						tempImageBitmap = MiscUtils.flipBitmap(tempImageBitmap, true);
						break;
					case ExifInterface.ORIENTATION_FLIP_VERTICAL:
						tempImageBitmap = MiscUtils.flipBitmap(tempImageBitmap, false);
						break;
					// The transpose and transverse orientations, and any unknown value, land here
					// and leave the bitmap as loaded.
					default:
						// Do nothing
					}
			}
		}
		catch (OutOfMemoryError e) {
		}
		catch (Exception e) {
		}

		return tempImageBitmap;
	}

	@Override
	protected final void onPostExecute(Bitmap result) {
		this.fragment.dismissProgress();

		if (result != null) {
			this.fragment.onImageRequestComplete(result);
			// Set after onImageRequestComplete, so that call still sees the previous imageSource.
			this.fragment.imageSource = "take";
		}
		else {
			this.fragment.showMessage(this.fragment.getString(R.string.zn_profile_account_image_failure));
		}
	}
}
