package com.meldelix.sdk;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import java.io.File;

/**
 * Provides a mechanism for building absolute storage paths from a relative
 * path and a storage type (Internal or External).
 */
public class PathSpec {

	// Members
	private final String mRelativePath;
	private final StorageType mStorageType;
	private final StorageDirectory mStorageDirectory;

	// Static members
	private static File mInternalFilesDir = null;
	/**
	 * Static caches shared by every PathSpec, holding the first base directory resolved for each
	 * kind. A null result is not cached, so it is looked up again on the next call.
	 */
	private static File mInternalCacheDir = null;
	private static File mExternalFilesDir = null;
	private static File mExternalCacheDir = null;

	/** Shortcut constructor for PathSpec. */
	public PathSpec(String relativePath) {
		// Defaults to external storage and the files directory.
		this(relativePath, StorageType.EXTERNAL, StorageDirectory.FILES);
	}

	/** Shortcut constructor for PathSpec. */
	public PathSpec(String relativePath, StorageType storageType) {
		this(relativePath, storageType, StorageDirectory.FILES);
	}

	/** Shortcut constructor for PathSpec. */
	public PathSpec(String relativePath, StorageDirectory storageDirectory) {
		this(relativePath, StorageType.EXTERNAL, storageDirectory);
	}

	/**
	 * Creates a PathSpec for the given storage type, directory and path.
	 *
	 * @param relativePath The path relative to the storage directory.
	 * @param storageType The type of storage that contains the path.
	 * @param storageDirectory The directory (files or cache) of the storage.
	 */
	public PathSpec(String relativePath, StorageType storageType, StorageDirectory storageDirectory) {
		// Checked in this order: an empty path throws IllegalArgumentException, then a null type
		// or directory throws NullPointerException.
		if (TextUtils.isEmpty(relativePath)) {
			throw new IllegalArgumentException("relativePath == null or empty");
		} else if (storageType == null) {
			throw new NullPointerException("storageType == null");
		} else if (storageDirectory == null) {
			throw new NullPointerException("storageDirectory == null");
		}

		mStorageType = storageType;
		mStorageDirectory = storageDirectory;
		mRelativePath = relativePath;
	}

	/** The type of storage this PathSpec points at. */
	public StorageType getStorageType() {
		return mStorageType;
	}

	/** The type of directory this PathSpec points at. */
	public StorageDirectory getStorageDirectory() {
		return mStorageDirectory;
	}

	/** The relative path for this PathSpec. */
	public String getRelativePath() {
		return mRelativePath;
	}

	/**
	 * Convenience boolean method to determine if the storage type is connected
	 * and is able to be read from
	 * @return boolean yes if storage type is available and can read from
	 */
	public boolean isStorageTypeAvailable() {
		return mStorageType.isAvailable();
	}

	/**
	 * Convenience boolean method to determine if the storage type is writable
	 * @return boolean yes if storage is mounted, rw and is able to write
	 */
	public boolean isStorageTypeWritable() {
		return mStorageType.isWritable();
	}

	/**
	 * Returns the absolute path specified by this PathSpec.
	 *
	 * @param context An Android context used for accessing storage APIs.
	 * @return Returns a File pointing at the absolute path.
	 */
	public File getAbsolutePath(Context context) {
		// Does not create directories. Null when the storage type is unavailable or Android
		// returns no directory. INTERNAL, FILES and "x" gives <filesDir>/x.
		File baseDir = getStorageDirectory(context);
		return baseDir == null ? null : new File(baseDir, mRelativePath);
	}

	/** Gets android directory path for this PathSpec; caches directory paths. */
	protected File getStorageDirectory(Context context) {
		File baseDir = null;
		// External storage counts as available even when mounted read-only, so the returned path
		// may not be writable.
		if (mStorageType.isAvailable()) {
			if (mStorageType == StorageType.INTERNAL) {
				// Internal storage
				if (mStorageDirectory == StorageDirectory.FILES) {
					// Files dir
					if (mInternalFilesDir == null) {
						baseDir = context.getFilesDir();
						mInternalFilesDir = baseDir;
					} else {
						// path location cached, reuse
						baseDir = mInternalFilesDir;
					}
				} else {
					// Cache dir
					if (mInternalCacheDir == null) {
						baseDir = context.getCacheDir();
						mInternalCacheDir = baseDir;
					} else {
						// path location cached, reuse
						baseDir = mInternalCacheDir;
					}
				}
			} else {
				// External storage
				if (mStorageDirectory == StorageDirectory.FILES) {
					// Files dir (@see
					// http://developer.android.com/guide/topics/data/data-storage.html#filesExternal)
					if (mExternalFilesDir == null) {
						// A null type asks Android for the root of this app's external files
						// directory.
						baseDir = context.getExternalFilesDir(null);
						mExternalFilesDir = baseDir;
					} else {
						// path location cached, reuse
						baseDir = mExternalFilesDir;
					}
				} else {
					// Cache dir
					if (mExternalCacheDir == null) {
						baseDir = context.getExternalCacheDir();
						mExternalCacheDir = baseDir;
					} else {
						// path location cached, reuse
						baseDir = mExternalCacheDir;
					}
				}
			}
		}
		return baseDir;
	}

	/**
	 * Compares storage type, directory and relative path. The path comparison is case-sensitive.
	 */
	@Override
	public boolean equals(Object obj) {
		boolean areEqual = true;
		if (obj != this) {
			if (obj == null) {
				areEqual = false;
			} else if (!(obj instanceof PathSpec)) {
				areEqual = false;
			} else {
				// Comparison types should be enough to determine uniqueness
				PathSpec compAgainst = (PathSpec) obj;
				if (compAgainst.mStorageType != mStorageType
						|| compAgainst.mStorageDirectory != mStorageDirectory
						|| !compAgainst.mRelativePath.equals(mRelativePath)) {
					areEqual = false;
				}
			}
		}
		return areEqual;
	}

	@Override
	public int hashCode() {
		// Built from the same three fields as equals, so equal specs always get equal hashes.
		return mStorageType.hashCode() + mStorageDirectory.hashCode() + mRelativePath.hashCode();
	}

	/**
	 * Enum class defining the two different storage types available on Android
	 * devices: Internal and External
	 */
	public static enum StorageType {
		INTERNAL, EXTERNAL;

		/**
		 * Method to check if Storage type is available; Internal will always
		 * return yes. External will check media attachment state for external
		 * storage
		 */
		public boolean isAvailable() {
			// MEDIA_MOUNTED and MEDIA_MOUNTED_READ_ONLY both count as available. isWritable
			// accepts only MEDIA_MOUNTED.
			boolean status = false;
			if (this == INTERNAL) {
				status = true;
			} else {
				String state = Environment.getExternalStorageState();
				if (Environment.MEDIA_MOUNTED.equals(state)) {
					status = true;
				} else
					if (Environment.MEDIA_MOUNTED_READ_ONLY.equals(state)) {
						status = true;
					}
			}
			return status;
		}

		/**
		 * Method to check if Storage type can be written to; Internal will
		 * always return yes. External will check media attachment state for
		 * external read/write storage
		 */
		public boolean isWritable() {
			boolean status = false;
			if (this == INTERNAL) {
				status = true;
			} else {
				String state = Environment.getExternalStorageState();
				if (Environment.MEDIA_MOUNTED.equals(state)) {
					status = true;
				}
			}
			return status;
		}
	};

	public static enum StorageDirectory {
		CACHE, FILES
	};
}
