/*
 * Shows one player's profile, identified by a zid and snid that the hosting activity supplies
 * through IProfileFragmentListener, and lets the player change fields or the profile picture.
 * onCreateView fetches the profile on a background task and registers a content observer on that
 * zid's URI. Results arrive in onProfileUpdate, which stores the profile and hands it to every
 * registered IProfileDisplayView on the UI thread, or defers it until onResume while paused. New
 * pictures come from the gallery, the camera or a URL and are decoded at reduced size; uploads are
 * sent through ProfilesController as Base64-encoded JPEG.
 */
package com.meldelix.sdk.zlmc.ui.profiles;

import com.meldelix.sdk.zlmc.core.util.SocialUtil;
import com.meldelix.sdk.zlmc.profiles.ProfilesDefs;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ProgressBar;

import com.meldelix.commons.ui.ImageDownloadService;
import com.meldelix.sdk.zlmc.R;
import com.meldelix.sdk.zlmc.client.ZLMC;
import com.meldelix.sdk.zlmc.core.net.pbr.PBRRemoteServiceCallback;
import com.meldelix.sdk.zlmc.core.net.pbr.ThreadMode;
import com.meldelix.sdk.zlmc.core.util.MiscUtils;
import com.meldelix.sdk.zlmc.core.util.SocialUtil.SNID;
import com.meldelix.sdk.zlmc.profiles.Profile;
import com.meldelix.sdk.zlmc.profiles.ProfileFetchAsyncTask;
import com.meldelix.sdk.zlmc.profiles.ProfileFetchAsyncTask.IProfileDataConsumer;
import com.meldelix.sdk.zlmc.profiles.ProfilesController;
import com.meldelix.sdk.zlmc.profiles.ProfilesDefs.ContentColumns;
import com.meldelix.sdk.zlmc.profiles.ProfilesDefs.ProfileField;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONObject;

/**
 * This base fragment displays the data of a single profile.
 * 
 * To write a profile fragment:
 * 1. Derive your class from BaseProfileFragment and define getLayoutId().
 * 2. Override setUpHeader() and setupProfileDisplayViews() to set up your views.
 * 3. Implement loadCustomImage() and let the hosting activity implement IProfileFragmentListener.
 */
public abstract class BaseProfileFragment extends Fragment implements ProfileFetchAsyncTask.IProfileDataConsumer, ProfilesContentObserver.IProfilesContentObserverCallback {
	protected static final String TAG = BaseProfileFragment.class.getSimpleName();

	/** 
	 * Returns the layout ID of your overall fragment (i.e. R.layout.some_fragment_layout). This will be displayed
	 * by the fragment.
	 */
	public int getLayoutId() {
		// Subclasses must override this, because onCreateView inflates whatever ID is returned.
		return 0;
	}

	/** Implementation should associate with provided view */
	protected void setUpHeader(View fragmentView) {}
	protected void setupProfileDisplayViews(View view) {}

	/**
	 * Called from onCreateView only when both zid and snid are known.
	 */
	public void setUpViews(View view) {
		setUpHeader(view);
		setupProfileDisplayViews(view);
	}

	/**
	 * Holds the latest matching profile, and is replaced by each update even while the fragment is
	 * paused.
	 */
	public Profile profile;
	/**
	 * Filled through registerProfileView; updateViews walks it in insertion order.
	 */
	protected ArrayList<IProfileDisplayView> displayViews = new ArrayList<IProfileDisplayView>();

	protected String zid;
	protected SocialUtil.SNID snid;
	protected ProgressBar progressBar;
	protected ProfilesContentObserver contentObserver;
	protected IProfileFragmentListener listener;
	/**
	 * Set by every onProfileUpdate so that onResume can redeliver the last profile that arrived
	 * while paused or detached.
	 */
	protected boolean profileUpdatePending = false;
	/**
	 * Starts true so that updates arriving before the first onResume are only stored, not drawn.
	 */
	protected boolean paused = true;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// onAttach runs before onCreate, so listener is already set when the activity implements
		// IProfileFragmentListener; otherwise zid and snid stay null and onCreateView closes the
		// fragment.
		if (listener != null) {
			this.zid 	= listener.getZID();
			this.snid 	= listener.getSNID();
		}

		// Gives the display views a non-null profile before the first fetch result arrives.
		this.profile 	= new Profile(); // use empty profile for default.
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		// This can be overridden for the inheriting classes.
		View view 							= inflater.inflate(getLayoutId(), container, false);
		// Set by launchActivityWithBundle when another profile screen is opened, and passed on to
		// fetchProfile.
		boolean shouldForceRefresh 	= getActivity().getIntent().getBooleanExtra("FORCE_REFRESH", false);

		// Without an identity nothing is fetched or observed; the inflated view is still returned
		// while the listener closes the screen.
		if (zid == null || snid == null) {
			finishFragment();
		}
		else {
			setUpViews(view);
			setupProfileDisplayViews(view);

			contentObserver = getNewContentObserver();
			// Kept in a field so onDestroy can unregister it; it is created only on this branch,
			// hence the null check there.
			getActivity().getContentResolver().registerContentObserver(getUriToObserve(), true, contentObserver);
			fetchProfile(shouldForceRefresh);
		}

		return view;
	}

	@Override 
	public void onAttach(Activity activity) {
		super.onAttach(activity);

		if (activity instanceof IProfileFragmentListener) {
			listener = (IProfileFragmentListener) activity;
		}
	}

	protected void finishFragment() {
		hideSoftKeyboard();

		if (listener != null) {
			listener.onClose(this);
		}
	}

	protected void hideSoftKeyboard() {
		if (getActivity().getCurrentFocus() != null) {
			InputMethodManager inputMethodManager = (InputMethodManager) getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
			inputMethodManager.hideSoftInputFromWindow(getActivity().getCurrentFocus()
					.getWindowToken(), 0);
		}
	}

	protected Uri getUriToObserve() {
		// The profiles content URI with the zid appended as a path segment; it is registered with
		// descendants, so that player's sub-URIs also notify.
		return ProfilesDefs.ContentColumns.getContentUri().buildUpon().appendPath(zid).build();
	}

	protected ProfilesContentObserver getNewContentObserver() {
		return new ProfilesContentObserver(this, new Handler());
	}

	@Override 
	public void onDestroy() {
		super.onDestroy();

		if (contentObserver != null) {
			getActivity().getContentResolver().unregisterContentObserver(contentObserver);
		}
	}

	@Override
	public void fetchProfile(boolean forceRefresh)
	{
		// Runs asynchronously, and results come back through onProfileUpdate on this fragment.
		ProfileFetchAsyncTask task = new ProfileFetchAsyncTask(this, zid, snid, forceRefresh);
		MiscUtils.executeAysncTask(task, null);
	}

	@Override
	public void onProfileUpdate(List<Profile> profiles) {
		// Only the first profile whose zid matches is used; a list with no match changes nothing.
		for (Profile p : profiles) {
			if (zid.equals(p.getZid())) {
				onProfileUpdate(p);
				break;
			}
		}
	}

	public void onProfileUpdate(Profile profile) {
		profileUpdatePending = true;
		this.profile = profile;

		// Only update the views if the fragment is currently attached to the activity and not paused.
		if (getActivity() != null && isAdded() && !paused) {
			// Fetch results and observer callbacks may arrive on other threads, but the display
			// views must only be touched on the main thread.
			if (Looper.getMainLooper().getThread() != Thread.currentThread()) {
				// Run on UI thread if the running thread is not on the UI thread.
				getActivity().runOnUiThread(new BaseProfileFragmentUpdateViewsRunnable(this, profile));
			} else {
				// We are on the main thread.
				updateViews(profile);
			}

		}
	}

	@Override
	public void onResume() {
		super.onResume();
		paused = false;

		// Replays the profile stored while the fragment was paused, now that the views may be
		// updated.
		if (profile != null && profileUpdatePending) {
			onProfileUpdate(profile);
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		paused = true;
	}

	/** Adds a view that updateViews hands each fetched profile to. */
	protected void registerProfileView(IProfileDisplayView displayView) {
		displayViews.add(displayView);
	}

	protected void updateViews(Profile profile) {
		for(IProfileDisplayView displayView : displayViews) {
			displayView.updateProfileDisplay(profile);
		}
	}

	protected void updateProfileInfo(ProfilesDefs.ProfileField[] fieldsToUpdate, Object[] values, PBRRemoteServiceCallback<JSONObject> callback, ThreadMode threadmode) {
		// Tracking runs as soon as the request has been issued, not when it completes.
		ProfilesController.getInstance().setProfileInfo(snid, zid, fieldsToUpdate, values, true, callback, threadmode);

		// track the updated fields
		zTrackUpdatedFields(fieldsToUpdate);
	}

	/**
	 * Called with the fields sent in a profile update. Does nothing by default;
	 * subclasses can override it.
	 * @param fieldsToUpdate the fields that were sent
	 */
	protected void zTrackUpdatedFields(ProfilesDefs.ProfileField[] fieldsToUpdate) {
		for (ProfilesDefs.ProfileField field : fieldsToUpdate) {
			switch(field) {
			case FirstName:
				break;
			case LastName:
				break;
			case Birthday:
				break;
			case Location:
				break;
			case UserName:
				break;
			case Email:
				break;
			case Password:
				break;
			case Phone:
				break;
			case Gender:
				break;
			}
		}
	}

	protected void updateProfileImage(Bitmap bitmap, PBRRemoteServiceCallback<JSONObject> callback, ThreadMode threadmode) {
		Bitmap scaledBitmap = MiscUtils.scaleImage(bitmap, 1024.0F);
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		scaledBitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
		// The upload body is a JSON object holding a MIME type and the Base64 text of the
		// full-quality JPEG bytes.
		JSONObject jsonImage = new JSONObject();

		try {
			jsonImage.put("type", "image/jpeg");
			jsonImage.put("content", Base64.encodeToString(baos.toByteArray(), Base64.DEFAULT));
			baos.close();
			ProfilesController.getInstance().setProfileImage(snid, zid, jsonImage, callback, threadmode);
		} catch (Exception ex) {
			callback.onError(0, "Update Profile Image Exception: " + ex);
		} catch (OutOfMemoryError ex) {
			callback.onError(0, "Update Profile Image OOM: " + ex);
		}
	}

	protected Bitmap tryAndLoadInSmallerBitmap(String filePath, int maxTries) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		// The first pass reads only outWidth and outHeight, which calculateInSampleSize needs,
		// without allocating pixels.
		options.inJustDecodeBounds = true;
		Bitmap bitmap = null;

		BitmapFactory.decodeFile(filePath, options);
		options.inJustDecodeBounds = false;
		options.inSampleSize = calculateInSampleSize(options, 1024, 1024);

		// The sample size doubles only after a decode that returns without throwing, for example
		// 2, 4, 8, 16 across four null results. A thrown error is swallowed and the next try
		// reuses the same size. With maxTries of 0, or when every try fails, null is returned.
		for (int count = 0; count < maxTries; ++count) {
			try {
				bitmap = BitmapFactory.decodeFile(filePath, options);
				options.inSampleSize *= 2;

				if (bitmap != null) {
					// Return immediately if we finally got a bitmap.
					return bitmap;
				}
			} catch (OutOfMemoryError ex) {
			} catch (Exception ex) {
			}
		}

		return bitmap;
	}

	public void openGallery() 
	{
		Intent openGalleryIntent = new Intent(Intent.ACTION_PICK);
		openGalleryIntent.setType("image/*");
		// The result goes to the activity, because startActivityForResult is called on it;
		// BaseProfileFragmentActivity routes it back to handleOpenGalleryResult by request code.
		getActivity().startActivityForResult(openGalleryIntent, listener.getReqCodePickImage());
	}

	public Bitmap getGalleryBitmap(Intent intent)
	{
		String filePath = null;
		Cursor cursor 	= null;

		try {
			Uri selectedImage 			= intent.getData();
			// Reads the picked item's file path from the MediaStore DATA column. Any failure,
			// including an empty cursor, returns null, and the finally block still closes the
			// cursor.
			String[] filePathColumn = { MediaStore.Images.Media.DATA };
			cursor 								= getActivity().getContentResolver().query(selectedImage, filePathColumn, null, null, null);
			cursor.moveToFirst();
			int columnIndex 			= cursor.getColumnIndex(filePathColumn[0]);
			filePath 							= cursor.getString(columnIndex);
		} catch (Exception exc) {
			return null;
		}
		finally {
			if (cursor != null) {
				cursor.close();
			}
		}

		// Up to four decodes are tried, shrinking as described in tryAndLoadInSmallerBitmap.
		return filePath == null ? null : tryAndLoadInSmallerBitmap(filePath, 4);
	}

	/**
	 * Halves both dimensions first and doubles the sample only while both halves still exceed the
	 * target. Example: 4000 by 3000 against 1024 by 1024 gives halves 2000 and 1500, which both
	 * exceed, so the sample becomes 2; 1000 and 750 do not, so 2 is returned and the decode is
	 * 2000 by 1500. A 2000 by 500 image returns 1.
	 */
	public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
		final int height 		= options.outHeight;
		final int width 		= options.outWidth;
		int inSampleSize 		= 1;
		int newHeight				= height / 2;
		int newWidth				= width / 2;

		if (height > reqHeight || width > reqWidth) {
			while ((newHeight / inSampleSize) > reqHeight && (newWidth / inSampleSize) > reqWidth) {
				inSampleSize *= 2;
			}
		}

		return inSampleSize;
	}

	public void handleOpenGalleryResult(int resultCode, Intent data) {
		// Cancelled picks do nothing; only RESULT_OK starts the progress spinner and the
		// background task.
		if (resultCode == Activity.RESULT_OK) {
			showProgress();
			MiscUtils.executeAysncTask(new BaseProfileFragmentGalleryImageTask(this, data), null);
		}
	}

	/**
	 * Static, so every fragment instance and later photo reuses the same file URI once it is set;
	 * takePhoto creates it only when it is null.
	 */
	public static Uri tempImageUri = null;

	public void takePhoto() {
		Intent takePhotoIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

		if (tempImageUri == null && !setTempImageUri()) {
			showMessage(getString(R.string.zn_profile_account_image_failure));
		} else {
			takePhotoIntent.putExtra(MediaStore.EXTRA_OUTPUT, tempImageUri);
			// As with the gallery, the result reaches the activity, which passes it to
			// handleTakePhotoResult.
			getActivity().startActivityForResult(takePhotoIntent, listener.getReqCodeTakeImage());
		}
	}

	@SuppressLint("WorldWriteableFiles")
	protected boolean setTempImageUri() {
		// The public pictures directory is tried first, with the file deleted and recreated empty.
		// If that leaves the URI unset, a private file in the app's files directory is used
		// instead, and only a failure there returns false.
		boolean successfullySetUri = true;
		final String stateOfExternalStorage = Environment.getExternalStorageState();

		// If we are using a sdcard, use this here.
		if (Environment.MEDIA_MOUNTED.equals(stateOfExternalStorage)) {
			final String directory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + "/meldelix/";
			new File(directory).mkdirs();
			File file = new File(directory + "zn_profile.jpg");

			try {
				if (file.exists()) {
					file.delete();
				}

				file.createNewFile();
				tempImageUri = Uri.fromFile(file);
			} catch (Exception exc) {
			}
		}

		// Also reached when the storage is mounted but creating the file threw, since the URI is
		// then still null.
		if (tempImageUri == null) {
			File file = new File(getActivity().getFilesDir(), "zn_profile.jpg");

			try {
				if (file.exists()) {
					file.delete();
				}

				// Create the file in the app's files dir as private.
				getActivity().openFileOutput("zn_profile.jpg", Context.MODE_PRIVATE).close();

				tempImageUri = Uri.fromFile(file);
				successfullySetUri = true;
			} catch (Exception exc) {
				successfullySetUri = false;
			}
		}

		return successfullySetUri;
	}

	public Bitmap getTempImagBitmap(Intent data) {
		Bitmap bitmap 					= null;
		Uri imageUri 						= tempImageUri;
		// Observers of the temp URI are notified before the photo the camera wrote there is
		// decoded.
		getActivity().getContentResolver().notifyChange(imageUri, null);
		bitmap 									= tryAndLoadInSmallerBitmap(imageUri.getPath(), 4);

		// If the file cannot be decoded, the Bitmap in the result's "data" extra is used; a null
		// intent or a missing extra yields null.
		if (bitmap == null) {
			try {
				bitmap = (Bitmap)data.getExtras().get("data");
			}
			catch (OutOfMemoryError ex) {
				return null;
			} catch (Exception ex) {
				return null;
			}
		}

		return bitmap;
	}

	public void handleTakePhotoResult(int resultCode, Intent data) {
		if (resultCode == Activity.RESULT_OK) {
			showProgress();
			MiscUtils.executeAysncTask(new BaseProfileFragmentPhotoImageTask(this, data), null);
		}
	}

	public String imageSource = null;

	public void loadFacebookImage(String facebookImageUrl) {
		// Facebook images are recorded with the source "facebook" in imageSource.
		loadCustomImage(facebookImageUrl, "facebook");
	}

	/** Downloads the picture (a Facebook one, say) and hands it on as the requested image. */
	public void loadCustomImage(String imageUrl, String imageSource) {
		this.imageSource = imageSource;
		// The downloaded bitmap goes to onImageRequestComplete, which is empty here for subclasses
		// to override; a stopped download is ignored.
		ImageDownloadService.bindService(this).loadImage(imageUrl, new ImageDownloadService.OnImageLoadedCallback() {
			@Override
			public void onImageLoaded(String imageURL, Bitmap bitmap, Rect padding) {
				onImageRequestComplete(bitmap);
			}

			@Override
			public void onDownloadServiceStopped(String imageURL) {
			}
		});
	}

	/** Opens another profile screen for the same player; forceRefresh has it fetch the profile anew. */
	protected void launchActivity(Class<? extends BaseProfileFragmentActivity> cls, boolean forceRefresh) {
		launchActivityWithBundle(cls, null, forceRefresh);
	}

	protected void launchActivityWithBundle(Class<? extends BaseProfileFragmentActivity> cls, Bundle bundle, boolean forceRefresh) {
		Bundle extras = bundle != null ? bundle : new Bundle();
		// This is the extra that the new screen's onCreateView reads to decide whether
		// fetchProfile forces a refresh; a bundle passed in by the caller gets it written in
		// place.
		extras.putBoolean("FORCE_REFRESH", forceRefresh);
		ZLMC.getInstance().startProfilesFragmentActivity(getActivity(), extras, cls, zid, snid, false);
	}

	/** The game's settings belong to the hosting game: the profile screens close and hand back to it. */
	protected void openSettings() {
		finishFragment();
	}

	public void onImageRequestComplete(Bitmap bitmap) {}

	public void showProgress() {
		// Both post through getActivity without checking it, unlike showMessage, so they need the
		// fragment to be attached.
		getActivity().runOnUiThread(new BaseProfileFragmentShowProgressRunnable(this));
	}

	public void dismissProgress() {
		getActivity().runOnUiThread(new BaseProfileFragmentHideProgressRunnable(this));
	}

	public void showMessage(final String toastMessage) {
		// Ensure that Context is not null before we do anything with it.
		if (getActivity() != null) {
			getActivity().runOnUiThread(new BaseProfileFragmentToastRunnable(this, toastMessage));
		}
	}

	/** Get locale from app resources */
	protected Locale getCurrentLocale() {
		return getResources().getConfiguration().locale;
	}

	/**
	 * Empty hook that the activity calls after its own back handling.
	 */
	protected void onBackPressed() {	
	}
}
