/*
 * Stores serialized ApiCall objects as individual files in a per-instance directory, then reads
 * them back by identifier, lists them oldest first and deletes them by identifier. Each
 * OfflineManager registers a lowercased, slash-prefixed relative path with the singleton
 * OfflineLocationManager, which rejects duplicates per storage type, resolves the base folder on
 * internal or external storage and tracks whether external storage is connected. The location
 * manager must be initialized with a Context before any path operation, and the constructor does
 * this first. After close() the relative path is null, so every storage method throws
 * IllegalStateException.
 */
package com.meldelix.sdk;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.UUID;

public class OfflineManager {

	protected final static String LOG_TAG = "OfflineManager";

	/**
	 * Directory holding this instance's call files, built from the relativePath argument as given
	 * rather than from the cleaned form.
	 */
	private File mFilePath;
	/**
	 * Cleaned key registered with the location manager; every storage method checks it with
	 * TextUtils.isEmpty, so it also marks whether close() has run.
	 */
	private String mRelativePath;
	/**
	 * Selects both which path list the key is tracked in and whether isStorageAvailable consults
	 * the connection state.
	 */
	private boolean mExternalStorage;

	@SuppressWarnings("unused")
	private OfflineManager() {
		super();
		// Explicitly call manager with all parameters
	}

	/**
	 * Throws IllegalArgumentException for a null or empty relativePath and IllegalStateException
	 * if the cleaned path is already registered for the same storage type, so "Logs" followed by
	 * "/logs" fails because both clean to "/logs".
	 */
	public OfflineManager(Context context, String relativePath, boolean useExternalStorage) {
		// Save Storage settings for use later
		mExternalStorage = useExternalStorage;
		// Ensure location manager is initialized
		OfflineLocationManager.INSTANCE.init(context);

		// As long as the relative path does not already exist in the location
		// manager, it will add this as a new unique path
		// @see OfflineLocationManager
		mRelativePath = OfflineLocationManager.INSTANCE.addRelativePath(relativePath, useExternalStorage);

		// May return null when the base location cannot be resolved; the call also creates the
		// base folder when it is missing.
		File tempPath = OfflineLocationManager.INSTANCE.getPathToOfflineLocation(useExternalStorage);
		if (tempPath == null || mRelativePath == null) {
			// This could be an error:
			//  1. Either there was an error getting state of external storage
			//  2. Or offline location mgr is not initialized properly
			// Incorrect storage path will cause system to be in corrupt state so
			// exception is being thrown
			throw new IllegalStateException("Unable to create path for offline storage");
		}
		// The result of mkdirs is not checked; a missing directory surfaces later as an
		// IOException when a file is opened for writing, and saveApiCall turns that into
		// IllegalStateException.
		mFilePath = new File(tempPath, relativePath);
		// Create directory if it doesn't already exist
		mFilePath.mkdirs();
	}

	/**
	 * Saves serialized ApiCall to file
	 * @param apiCall
	 *            : ApiCall to store in offline storage
	 */
	public void saveApiCall(ApiCall apiCall) {
		// Failures from every stage set this flag, so a single IllegalStateException is thrown
		// only after the stream has been closed.
		BufferedOutputStream outputStream = null;
		boolean successful = true;

		// Quickly check to ensure manager has not been closed(dereferenced)
		// and we are still in good state
		if (apiCall != null && !TextUtils.isEmpty(mRelativePath) && isStorageAvailable()) {
			// Create unique identifier for this apiCall
			String id = UUID.randomUUID().toString().replace("-", "").toLowerCase();
			// Create new file in storage location that matches id
			File file = new File(mFilePath, id);

			// The file name is a 32-character lowercase hex UUID with the dashes removed, and
			// opening with append false truncates any file that already has that name.
			try {
				// Create OutputStream to write to instance of location
				// manager
				outputStream = new BufferedOutputStream(new FileOutputStream(file, false));

				// Write serialized api call to file
				byte[] data = apiCall.serialize();
				// Bytes may still sit in the buffer after this write; close() flushes them, which
				// is why a failed close also counts as a failed save.
				outputStream.write(data);
			} catch (IOException e) {
				successful = false;
				MeldelixLogger.log(Log.ERROR, LOG_TAG, "Could not create output stream");
			} finally {
				// Close out stream
				try {
					if (outputStream != null) {
						outputStream.close();
					}
				} catch (IOException e) {
					successful = false;
					MeldelixLogger.log(Log.ERROR, LOG_TAG, "Could not close output stream");
				}
			}
		} else {
			// A null call, a closed manager and disconnected external storage all end in the same
			// exception below.
			successful = false;
		}
		if (!successful) {
			// Something went horribly wrong
			// This can be any number of reasons:
			//  state of external storage, cant write to output or
			//  cant close OutputStream
			throw new IllegalStateException("Unable to save ApiCall to path: " + mRelativePath);
		}
	}

	/**
	 * Retrieves ApiCall matching identifier from storage location
	 * @param identifier
	 *            : String the file name that is unique to the instance of file
	 * @return ApiCall instance that matches supplied identifier
	 */
	public ApiCall apiCall(String identifier) {
		// Reads the whole file into memory, then hands the bytes to ApiCall.deserialize.
		ApiCall apiCall = null;
		BufferedInputStream inputStream = null;
		boolean successful = true;
		if (!TextUtils.isEmpty(identifier) && !TextUtils.isEmpty(mRelativePath) && isStorageAvailable()) {
			File file = new File(mFilePath, identifier);

			try {
				inputStream = new BufferedInputStream(new FileInputStream(file));
				ByteArrayOutputStream data = new ByteArrayOutputStream();
				byte[] buffer = new byte[2048];
				int bytesRead;
				// read returns -1 at end of stream, so files of any size are copied in chunks; a
				// 5000-byte file arrives as 2048, 2048 and 904 bytes.
				while ((bytesRead = inputStream.read(buffer)) != -1) {
					data.write(buffer, 0, bytesRead);
				}
				// An empty file is treated as a failure instead of being passed to deserialize.
				if (data.size() > 0) {
					apiCall = ApiCall.deserialize(data.toByteArray());
				} else {
					successful = false;
					MeldelixLogger.log(Log.ERROR, LOG_TAG, "Unable to deserialize call: " + identifier);
				}
			} catch (FileNotFoundException e) {
				successful = false;
				MeldelixLogger.log(Log.ERROR, LOG_TAG, "Unable to find call: " + identifier);
			} catch (IOException e) {
				successful = false;
				MeldelixLogger.log(Log.ERROR, LOG_TAG, "Could not read input stream");
			} finally {
				// Close stream safely
				try {
					if (inputStream != null) {
						inputStream.close();
					}
				} catch (IOException e) {
					successful = false;
					MeldelixLogger.log(Log.ERROR, LOG_TAG, "Could not close input stream");
				}
			}
		} else {
			successful = false;
		}
		if (!successful) {
			throw new IllegalStateException("Unable to read ApiCall from offline storage: " + mRelativePath);
		}
		return apiCall;
	}

	/**
	 * Gets identifiers for a specified number of oldest apiCalls, earliest
	 * apiCalls are first in array
	 * @param windowSize
	 *            : int number of identifiers to return (i.e. data window size)
	 * @return List<String> of file names that identify stored apiCalls
	 */
	public List<String> identifiersForOldestApiCalls(int windowSize) {
		if (TextUtils.isEmpty(mRelativePath) || !isStorageAvailable()) {
			throw new IllegalStateException("Unable to get path for offline storage: " + mRelativePath);
		}
		// Get list of all apiCall files
		File[] files = mFilePath.listFiles();

		// We shouldn't need filter to remove files beginning with '.'
		// because the saveApiCall method means all files are apiCalls

		// Sorting oldest first
		Arrays.sort(files, new Comparator<File>() {
			// Compares lastModified explicitly instead of subtracting the two longs, because
			// casting the difference to int could overflow and flip the sign.
			@Override
			public int compare(File file1, File file2) {
				if (file1.lastModified() > file2.lastModified()) {
					return 1;
				} else
					if (file1.lastModified() < file2.lastModified()) {
						return -1;
					} else {
						// Arrays.sort on objects is stable, so files with equal timestamps keep
						// the order listFiles gave them.
						return 0;
					}
			}
		});
		List<String> apiCallFileNames = new ArrayList<String>();
		// Takes at most windowSize names; with five files and a windowSize of 3 the three oldest
		// are returned, and zero or a negative size gives an empty list.
		for (int i = 0; i < files.length; i++) {
			if (i < windowSize) {
				apiCallFileNames.add(files[i].getName());
			} else {
				break;
			}
		}
		return apiCallFileNames;
	}

	/**
	 * Deletes apiCall files from storage; this will be called when apiCalls
	 * succeed so that they are not continually saved and refreshed on retry.
	 * @param identifiers
	 *            : List<String> of identifiers to delete from offline
	 *            storage
	 */
	public void deleteApiCalls(List<String> identifiers) {
		// Deletion failures are only logged and the loop continues, so one bad identifier does not
		// stop the rest from being removed.
		if (TextUtils.isEmpty(mRelativePath) || !isStorageAvailable()) {
			throw new IllegalStateException("Unable to get path for offline storage: " + mRelativePath);
		}
		// Loop over identifiers
		for (String filename : identifiers) {
			// Create file object that matches identifier
			File file = new File(mFilePath, filename);
			// Attempt to delete file
			if (!file.delete()) {
				// An identifier whose file is already gone also fails to delete and is logged
				// here.
				MeldelixLogger.log(Log.ERROR, LOG_TAG, "Unable to delete call: " + filename);
			}
		}
	}

	/**
	 * Get the cleaned relative path for offline manager instance
	 * @return String identifier of store
	 */
	public String getRelativePath() {
		// Returns the cleaned form, for example "/logs" for a manager created with "Logs", or null
		// after close().
		return mRelativePath;
	}

	/**
	 * Method getter for external storage flag
	 * @return true if this instance uses external storage
	 */
	public boolean getUsingExternalStorage() {
		return mExternalStorage;
	}

	/**
	 * Internal method to determine if instance of storage is available
	 * @return true if internal or external storage is available
	 */
	private boolean isStorageAvailable() {
		// Internal storage always counts as available; external storage uses the last connection
		// state the location manager recorded.
		boolean status = false;
		if (!mExternalStorage) {
			status = true;
		} else {
			status = OfflineLocationManager.INSTANCE.isExternalStorageConnected();
		}
		return status;
	}

	/**
	 * Must run at most once, because a second call passes the null path to removeRelativePath,
	 * where verifyRelativePathOperation rejects it with IllegalArgumentException.
	 */
	public void close() {
		// Unregistering first lets a new manager reuse the same relative path.
		OfflineLocationManager.INSTANCE.removeRelativePath(mRelativePath, mExternalStorage);
		mRelativePath = null;
	}

	/**
	 * Unregisters the path of a manager that was dropped without close(), but only when the
	 * garbage collector finalizes it, so the timing is not predictable.
	 */
	@Override
	protected void finalize() throws Throwable {
		super.finalize();
		close();
	}

	/**
	 * Static location manager helper - used to ensure there is a single
	 * re-referenceable location for offline manager objects for each sandbox in
	 * offline manager storage
	 * @see OfflineManager
	 */
	protected enum OfflineLocationManager implements EventListener {

		/**
		 * The single enum constant holds state shared by every OfflineManager in the process.
		 */
		INSTANCE;

		// Constant
		private final static String OFFLINE_STORAGE_FOLDER = "com.meldelix.api.OfflineManager";

		// Members
		private Context mContext; // Does not have lifecycle tied to Location
									// Manager - lifetime of application

		// Store locations loaded with OfflineManager instances
		private List<String> mInternalPaths;
		/**
		 * Holds cleaned paths for each storage type separately, so the same path may be registered
		 * once internally and once externally.
		 */
		private List<String> mExternalPaths;

		// Handle both internal and external storage location paths
		private PathSpec mExternalFileStorage;
		/**
		 * Each PathSpec is resolved against the stored context on every getPathToOfflineLocation
		 * call rather than once.
		 */
		private PathSpec mInternalFileStorage;

		// Use events to receive state of external storage
		private boolean mExternalStorageConnected;

		/**
		 * Guards every relative path operation; init is not synchronized, unlike the path methods.
		 */
		private boolean mIsInitialized;

		/**
		 * Runs once when the enum is loaded; external storage counts as disconnected until init
		 * reads the current state from Events.
		 */
		private OfflineLocationManager() {
			mIsInitialized = false;
			mInternalPaths = new ArrayList<String>();
			mExternalPaths = new ArrayList<String>();
			mExternalStorageConnected = false;
			// Locations are resolved when get locations is called
			mExternalFileStorage = new PathSpec(OFFLINE_STORAGE_FOLDER, PathSpec.StorageType.EXTERNAL);
			mInternalFileStorage = new PathSpec(OFFLINE_STORAGE_FOLDER, PathSpec.StorageType.INTERNAL);
		}

		/**
		 * Only the first call has any effect, and later calls ignore their context, even a null
		 * one.
		 */
		public void init(Context context) {
			// Only initialize manager once
			if (!mIsInitialized) {
				if (context == null) {
					throw new IllegalArgumentException("Context cannot be 'null'");
				}
				// Keeping the application context avoids holding a shorter-lived context in a
				// singleton that lives for the whole process.
				mContext = context.getApplicationContext();
				// Request last state of data
				mExternalStorageConnected = Events.INSTANCE.isExternalStorageAvailable();
				mIsInitialized = true;
			}
		}

		//! Relative path operation methods

		public synchronized String addRelativePath(String path, boolean useExternalStorage) {
			verifyRelativePathOperation(path);
			// Got new directory path; now start making sure there are no
			// duplicates of location used in data stores
			String finalPath = getCleanRelativePath(path);
			// The returned cleaned path is what callers must pass back to removeRelativePath and
			// containsRelativePath.
			if (!useExternalStorage) {
				trackPath(mInternalPaths, finalPath, "Internal");
			} else {
				trackPath(mExternalPaths, finalPath, "External");
			}
			return finalPath;
		}

		/**
		 * Thread safe request to remove a location from the data store paths
		 * @param path
		 *            of relative path to be removed; if path is not found,
		 *            this will do nothing
		 */
		public synchronized void removeRelativePath(String path, boolean useExternalStorage) {
			// Removing a path that is not registered does nothing, because List.remove just
			// returns false.
			verifyRelativePathOperation(path);
			String finalPath = getCleanRelativePath(path);
			if (!useExternalStorage) {
				mInternalPaths.remove(finalPath);
			} else {
				mExternalPaths.remove(finalPath);
			}
		}

		/**
		 * Thread safe request to check whether a relative path has been added to
		 * location manager.
		 * @param path
		 *            of relative path that is intended to check
		 */
		public synchronized boolean containsRelativePath(String path, boolean useExternalStorage) {
			verifyRelativePathOperation(path);
			String finalPath = getCleanRelativePath(path);
			// Paths are compared in cleaned form, so "Logs" matches a registered "/logs".
			if (!useExternalStorage) {
				return mInternalPaths.contains(finalPath);
			} else {
				return mExternalPaths.contains(finalPath);
			}
		}

		/**
		 * Method to determine if external storage is connected; while does not
		 * necessarily validate that external storage is writable, the loose
		 * notion of connected will be used for our purposes. The state is read
		 * on initialization; once event is received, this will return most
		 * recent event state.
		 * @return true if external storage is connected
		 */
		public boolean isExternalStorageConnected() {
			// Set from Events during init and replaced by each EXTERNAL_STORAGE_AVAILABLE event
			// afterwards.
			return mExternalStorageConnected;
		}

		//! File path getter method

		public File getPathToOfflineLocation(boolean useExternalStorage) {
			File filePath = null;
			if (useExternalStorage) {
				filePath = mExternalFileStorage.getAbsolutePath(mContext);
			} else {
				filePath = mInternalFileStorage.getAbsolutePath(mContext);
			}
			// Create folders with full path if doesn't already exist
			if (filePath != null && !filePath.exists()) {
				filePath.mkdirs();
			}
			return filePath;
		}

		// EventListener interface implementation

		/**
		 * Allow external storage event to update our current references to data
		 */
		@Override
		public void onEventReceived(Events.EventType eventType, Object args) {
			// Keep data current; the only data we care about watching now, is
			// on external storage connected
			if (eventType == Events.EventType.EXTERNAL_STORAGE_AVAILABLE) {
				// The cast requires a Boolean argument; any other type throws ClassCastException,
				// and null throws NullPointerException on unboxing.
				mExternalStorageConnected = (Boolean) args;
			}
		}

		// Private methods

		private void verifyRelativePathOperation(String path) {
			// Rejects path operations before init, since paths tracked without a context could not
			// be resolved.
			if (!mIsInitialized) {
				throw new IllegalStateException(
						"Offline location manager not initialized, cannot perform relative path operation");
			}
			if (TextUtils.isEmpty(path)) {
				// Sandbox identifier MUST be supplied
				throw new IllegalArgumentException("Supplied path cannot be 'null' or empty");
			}
		}

		/**
		 * A duplicate raises IllegalStateException, so each cleaned path is registered at most
		 * once per storage type.
		 */
		private void trackPath(List<String> paths, String finalPath, String storageType) {
			// We have already classified and known where it belongs, find
			// duplicate of location;
			if (paths.contains(finalPath)) {
				throw new IllegalStateException(storageType + " location added as relative path to offline manager"
						+ " must be case-insensitive unique");
			} else {
				// Save relative path, it is unique, as to 'likely' storage
				// type
				paths.add(finalPath);
			}
		}

		/**
		 * Normalizes paths so the duplicate check ignores case and a leading slash: "Logs" and
		 * "/LOGS" both become "/logs", using the default locale's lowercase rules.
		 */
		private String getCleanRelativePath(String path) {
			String finalPath = null;
			// Handle relative path for start character
			if (path.startsWith("/")) {
				finalPath = path.toLowerCase();
			} else {
				finalPath = "/" + path.toLowerCase();
			}
			return finalPath;
		}
	}
}
